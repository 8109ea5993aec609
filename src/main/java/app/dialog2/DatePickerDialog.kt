/*
 * Lets the user pick a day from a pager of months covering the years 2000 to 2099, shown in a
 * transparent, wrap-content dialog. onCreate builds the binding, attaches a MonthAdapter to the
 * pager and registers a page callback, then calls setDate to show the starting date. setDate is
 * the single path that stores date, rewrites the caption, moves the pager and tells the adapter
 * which day is selected. shiftMonth and swipes both go through it, and both need onCreate to have
 * run first, because they use the lateinit binding and monthAdapter.
 */
package app.dialog2

import app.pelledor.lambdas.CallbackLambda
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import animation.ListItemAnimator as MonthItemAnimator
import app.bindings.ScrollFormBinding
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import app.pelledor.adapter.MonthAdapter
import java.time.YearMonth
import app.util3.AppHelpers
import pro.pelledor.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class DatePickerDialog(
    val ctx: Context,
    val firstDayOfWeek: Int,
    title: String? = null,
    date: LocalDate = LocalDate.now(),
    positiveActionText: String = ctx.getString(R.string.done),
    val onDateSelected: (LocalDate) -> Unit
) : BaseDialog(ctx, 0) {
    lateinit var binding: ScrollFormBinding
    lateinit var monthAdapter: MonthAdapter

    /**
     * After construction only setDate writes this, and it stores only years 2000 to 2099.
     */
    var date: LocalDate

    val positiveActionText: String

    val title: String?

    init {
        this.date = date
        this.positiveActionText = positiveActionText
        this.title = title
    }

    /** As the Java callers build it: a title and the callback, today and "Done" (R8's default mask 24). */
    constructor(ctx: Context, firstDayOfWeek: Int, title: String?, onDateSelected: (LocalDate) -> Unit, defaults: Int) :
        this(ctx, firstDayOfWeek, title, onDateSelected = onDateSelected)

    /**
     * From day 15, a forward step moves into the next month. The result is today's day if that
     * month is the current one, otherwise day 1. Either day exists in the target month, so
     * withDayOfMonth cannot throw. A step outside 2000..2099 is dropped by setDate.
     */
    fun shiftMonth(forward: Boolean) {
        val shifted = if (forward) {
            date.plusMonths(1)
        } else {
            date.minusMonths(1)
        }

        val now = LocalDate.now()

        // Keeps today's day when landing on the current month, otherwise the first day
        val day = if (now.year == shifted.year && now.monthValue == shifted.monthValue) {
            now.dayOfMonth
        } else {
            1
        }

        setDate(
            date = shifted.withDayOfMonth(day), animate = true
        )
    }

    /**
     * Years outside 2000..2099 are ignored with no change. This keeps the page index computed
     * below between 0 and 1199.
     */
    fun setDate(date: LocalDate, animate: Boolean) {
        if (date.year !in 2000..2099) return

        // Stored before the pager moves, so the onPageSelected this triggers sees the same month
        // and does not call setDate again.
        this.date = date

        // Dates in the current year show only the full month name, and other years show the short
        // name plus the year. ENGLISH keeps the names independent of the device language.
        binding.captionView.text = this.date.format(
            DateTimeFormatter.ofPattern(
                if (this.date.year != LocalDate.now().year) {
                    "MMM yyyy"
                } else {
                    "MMMM"
                },
                Locale.ENGLISH
            )
        )

        // Page index counts months since January 2000
        (binding.thirdView as ViewPager2).setCurrentItem(
            (this.date.year - 2000).times(12).plus(this.date.monthValue.minus(1)),
            animate
        )

        // Every page is redrawn so the highlight moves even on pages that are already bound.
        monthAdapter.selectedDate = this.date
        monthAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        window?.setLayout(-2, -2)

        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_date_picker, null, false)

        // Error raised when a required child view is absent from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val imgNext = ViewBindings.findChildViewById<ImageView>(view, R.id.img_next)
            ?: throw missingView(R.id.img_next)
        val imgPrevious = ViewBindings.findChildViewById<ImageView>(view, R.id.img_previous)
            ?: throw missingView(R.id.img_previous)
        // The cast throws if the layout root is not a ScrollView; the root fills two binding
        // positions.
        val root = view as ScrollView
        val txtCancel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_cancel)
            ?: throw missingView(R.id.txt_cancel)
        val txtDone = ViewBindings.findChildViewById<TextView>(view, R.id.txt_done)
            ?: throw missingView(R.id.txt_done)
        val txtMonth = ViewBindings.findChildViewById<TextView>(view, R.id.txt_month)
            ?: throw missingView(R.id.txt_month)
        val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
            ?: throw missingView(R.id.txt_title)
        val viewDivider = ViewBindings.findChildViewById<View>(view, R.id.view_divider)
            ?: throw missingView(R.id.view_divider)
        val vpMonths = ViewBindings.findChildViewById<ViewPager2>(view, R.id.vp_months)
            ?: throw missingView(R.id.vp_months)

        binding = ScrollFormBinding(
            root, imgNext, imgPrevious, root, txtCancel, txtDone, txtMonth, txtTitle, viewDivider, vpMonths
        )

        setContentView(root)

        val co = AppHelpers.resolveElevationColor(ctx, 3)

        // The same tint colour is used by the month adapter and, below, by the dialog background.
        monthAdapter = MonthAdapter(co, CallbackLambda(this, 12))

        // Set before the adapter is attached to the pager, so pages bound later use it.
        monthAdapter.firstDayOfWeek = firstDayOfWeek

        (binding.thirdView as ViewPager2).adapter = monthAdapter

        (((binding.thirdView as ViewPager2).getChildAt(0) as RecyclerView)).itemAnimator = MonthItemAnimator()

        (((binding.thirdView as ViewPager2).getChildAt(0) as RecyclerView)).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // A month paged to by swiping becomes the date's month: today in the current month, else its first day.
        (binding.thirdView as ViewPager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Inverse of the index in setDate: position 40 gives year 2000 + 3 and month 40 %
                // 12 + 1 = 5.
                val month = YearMonth.of(2000 + position / 12, position % 12 + 1)
                // Pages reached through setDate already match date and are skipped, which prevents
                // a loop of setDate calls.
                if (month != YearMonth.from(date)) {
                    val now = LocalDate.now()
                    setDate(if (YearMonth.from(now) == month) now else month.atDay(1), animate = false)
                }
            }
        })

        // The four views share one listener class, told apart by kinds 0 to 3.
        binding.secondView.setOnClickListener(EditableDialogClickListener(this, 0))

        binding.firstView.setOnClickListener(EditableDialogClickListener(this, 1))

        binding.titleView.setOnClickListener(EditableDialogClickListener(this, 2))

        binding.subtitleView.setOnClickListener(EditableDialogClickListener(this, 3))


        // A starting year outside 2000..2099 leaves the caption as inflated and the pager at
        // position 0.
        setDate(date, animate = false)

        binding.scrollView.background?.setColorFilter(PorterDuffColorFilter(co, PorterDuff.Mode.SRC_IN))

        // Defaults to the done string when the caller gives no text.
        binding.subtitleView.text = positiveActionText

        title?.also {
            binding.messageView.text = it
        }

        // A null title hides both this view and extraView, and a non-null one shows both.
        binding.messageView.visibility = if (title != null) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.extraView.visibility = if (title != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
