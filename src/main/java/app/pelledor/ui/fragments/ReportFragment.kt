/*
 * Shows one report screen. onCreateView inflates the layout, looks up each required child view and
 * fails with the resource name of the first absent one; otherwise it wraps them all in binding.
 * onViewCreated sizes a header area, wires click listeners, starts three coroutines on the view's
 * lifecycle scope and joins the pager to its tabs. reportData, headerData and currencyFormat start
 * null and are not assigned here. moveRange and applyRangeOption act only once reportData is set,
 * and updateViews redraws whatever of the three is present.
 */
package app.pelledor.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import app.pelledor.adapter.DispatchClickListener
import app.pelledor.coroutines.ReportLoadStarter
import app.pelledor.coroutines.ReportTotalsLoader
import app.pelledor.coroutines.ReportFragmentLifecycleLauncher
import app.pelledor.adapter.ReportPagerAdapter

import animation.ListItemAnimator as CustomItemAnimator

import app.pelledor.MainActivity
import app.pelledor.ui.MyAppBarLayout
import app.pelledor.viewmodels.MainViewModel

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import app.bindings.CoordinatorProfileBinding

import app.util3.AppHelpers

import app.pelledor.coroutines.FragmentCallbackHolder
import app.pelledor.coroutines.ReportClickListener
import app.pelledor.coroutines.ReportFragmentArgs
import app.pelledor.coroutines.ReportLambda
import app.pelledor.coroutines.ReportPagerListener

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

import kotlinx.coroutines.launch

import app.model.Account2
import app.model.AssetBalance
import app.model.RangeOption
import app.model.Report

import pro.pelledor.R

import app.pelledor.utils.AppUtils

@AndroidEntryPoint
class ReportFragment : Fragment() {

    /**
     * Assigned only inside onCreateView, after every lookup succeeds. Reading it earlier throws
     * UninitializedPropertyAccessException, so onViewCreated and updateViews rely on onCreateView
     * having returned normally.
     */
    lateinit var binding: CoordinatorProfileBinding
    /**
     * Created on first access rather than at construction, so the first reader decides when
     * MainViewModel.of runs.
     */
    val mainViewModel: MainViewModel by lazy { MainViewModel.of(this) }
    /**
     * Read lazily from the fragment's arguments; args.reportId keys both the pager adapter and
     * each period reload.
     */
    val args: ReportFragmentArgs by navArgs()
    /**
     * Computed once, on first read; updateViews passes it to AppUtils.computeDateRange.
     */
    @Suppress("UNCHECKED_CAST")
    val initialPosition: Int by lazy(
        ReportLambda(this, 1) as () -> Int,
    )
    @JvmField
    var reportData: Report? = null
    @JvmField
    var headerData: AssetBalance? = null
    @JvmField
    var currencyFormat: Account2? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_report, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.app_bar_layout
        // The block leaves at the first lookup that returns null, through return@run, and
        // missingId still holds that view's id. Finishing the block returns the root directly, so
        // the code after it runs only when a lookup failed.
        run {
            val appBarLayout =
                ViewBindings.findChildViewById<MyAppBarLayout>(view, R.id.app_bar_layout) ?: return@run
            missingId = R.id.cl_accu
            val accuLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_accu) ?: return@run
            missingId = R.id.cl_range
            val rangeLayout =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_range) ?: return@run
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar)
                    ?: return@run
            // The root itself must be a CoordinatorLayout; if it is not, this cast throws
            // ClassCastException instead of the missing-view message.
            val coordinator = view as CoordinatorLayout
            missingId = R.id.fab_filters
            val fabFilters =
                ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.fab_filters) ?: return@run
            missingId = R.id.img_more
            val moreView = ViewBindings.findChildViewById<ImageView>(view, R.id.img_more) ?: return@run
            missingId = R.id.img_range_backward
            val rangeBackwardView =
                ViewBindings.findChildViewById<ImageView>(view, R.id.img_range_backward) ?: return@run
            missingId = R.id.img_range_forward
            val rangeForwardView =
                ViewBindings.findChildViewById<ImageView>(view, R.id.img_range_forward) ?: return@run
            missingId = R.id.img_rename
            val renameView = ViewBindings.findChildViewById<ImageView>(view, R.id.img_rename) ?: return@run
            missingId = R.id.tab_layout
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar) ?: return@run
            missingId = R.id.txt_balance
            val balanceText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_balance) ?: return@run
            missingId = R.id.txt_expense
            // Still required: if txt_expense is absent, creation fails with its name, even though
            // no reference to it is kept.
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_expense) ?: return@run
            missingId = R.id.txt_expense_value
            val expenseValueText =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_expense_value) ?: return@run
            missingId = R.id.txt_header
            val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_header) ?: return@run
            missingId = R.id.txt_income
            val incomeText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_income) ?: return@run
            missingId = R.id.txt_income_value
            val incomeValueText =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_income_value) ?: return@run
            missingId = R.id.txt_range_text
            val rangeText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_range_text) ?: return@run
            missingId = R.id.txt_range_value
            val rangeValueText =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_range_value) ?: return@run
            missingId = R.id.txt_sum
            val sumText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_sum) ?: return@run
            missingId = R.id.txt_sum_value
            val sumValueText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_sum_value) ?: return@run
            missingId = R.id.view_header
            val headerContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, R.id.view_header) ?: return@run
            missingId = R.id.view_pager
            val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager) ?: return@run

            // The coordinator is passed twice, as first and sixth argument. The constructor's
            // parameter order decides which binding property each view becomes, so reordering
            // arguments of the same type, such as the TextViews, swaps views without any error.
            binding = CoordinatorProfileBinding(
                coordinator, appBarLayout, accuLayout,
                rangeLayout, collapsingToolbar, coordinator, fabFilters,
                moreView, rangeBackwardView, rangeForwardView, renameView, tabLayout,
                toolbar, balanceText, expenseValueText, headerText, incomeText,
                incomeValueText, rangeText, rangeValueText, sumText, sumValueText,
                headerContainer, viewPager
            )
            ViewCompat.setOnApplyWindowInsetsListener(coordinator, ReportPagerListener(this))
            return binding.root
        }
        // getResourceName returns the package:type/entry form, for example
        // pro.pelledor:id/txt_sum, which makes the message name the exact view.
        val resourceName = view.resources.getResourceName(missingId)
        // NullPointerException matches the null lookup that ended the block.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Logs a screen view on every resume, including returns from other screens, but only when the
     * host is MainActivity.
     */
    override fun onResume() {
        super.onResume()
        // activity is null while the fragment is detached; the is check fails for null as well as
        // for other hosts, so nothing is logged then.
        val activity = this.activity
        if (activity is MainActivity) {
            activity.logScreenView("ReportFragment")
        }
    }

    /**
     * Runs after onCreateView has returned, so binding is set. Below, the pager's adapter is set
     * before the tab mediator attaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // A third of the screen height in pixels, as a Double. For example, 2400 px gives 792.0,
        // and toInt below truncates it to 792.
        var height = resources.displayMetrics.heightPixels.times(0.33)
        binding.footerContainer.updateLayoutParams {
            this.height = height.toInt()
        }

        // Six controls each get a ReportClickListener built with this fragment and an index from 0
        // to 5. contentLayout instead gets a DispatchClickListener that also receives the binding.
        binding.toolbar.setNavigationOnClickListener(
            ReportClickListener(this, 0)
        )
        binding.fourthView.setOnClickListener(
            ReportClickListener(this, 1)
        )
        binding.firstIcon.setOnClickListener(
            ReportClickListener(
                this, 2
            )
        )
        binding.contentLayout.setOnClickListener(DispatchClickListener(21, this, binding))
        binding.thirdIcon.setOnClickListener(
            ReportClickListener(this, 3)
        )
        binding.secondIcon.setOnClickListener(
            ReportClickListener(this, 4)
        )
        binding.fabView.setOnClickListener(
            ReportClickListener(this, 5))

        // All three launches use viewLifecycleOwner's scope, so they are cancelled when the view
        // is destroyed and started again for each new view, not tied to the fragment's longer
        // life.
        viewLifecycleOwner.lifecycleScope.launch {
            // ReportLoadStarter is constructed and then invoked within the coroutine.
            ReportLoadStarter(this@ReportFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ReportTotalsLoader(this@ReportFragment)()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            ReportFragmentLifecycleLauncher(this@ReportFragment)
        }
        // The cast fails at runtime if the binding holds anything but a ViewPager2 in pagerView.
        val viewPager = binding.pagerView as ViewPager2
        viewPager.adapter = ReportPagerAdapter(args.reportId, this)
        // Keeps two pages on each side of the current one created, so swiping to a neighbour does
        // not rebuild it.
        viewPager.offscreenPageLimit = 2
        // ViewPager2's first child is its internal RecyclerView; it is cast so the custom item
        // animator can be installed on it.
        viewPager.getChildAt(0).let {
            it as RecyclerView
            it.itemAnimator = CustomItemAnimator()
        }
        // Turns off the edge glow on that RecyclerView at the first and last page.
        viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val tabLayout = binding.frameContainer as TabLayout
        // attach() needs the adapter set above, or it throws. The mediator creates one tab per
        // adapter item and lets ReportPagerListener set up each tab.
        TabLayoutMediator(tabLayout, viewPager, ReportPagerListener(this)).attach()
        (binding.appBar as MyAppBarLayout).setOnStateChangeListener(FragmentCallbackHolder(binding, this, 2))
    }

    // Shifts the current range by one period; a custom range (type 0) moves by its own length in days
    fun moveRange(direction: Int) {
        // Nothing happens until reportData is set.
        val report = reportData ?: return
        val rangeOption = report.toRangeOption()
        // Custom range example: start day 1 and end day 7, at the same clock time, give diff 6.
        // Direction 1 then shifts both ends by 7 days, to day 8 and day 14, and direction -1
        // shifts them to day -6 and day 0. The extra 1 makes the new range begin the day after the
        // old end instead of on it.
        if (rangeOption.autoRange == 0) {
            val start = LocalDateTime.ofInstant(Instant.ofEpochMilli(rangeOption.rangeStart), ZoneId.systemDefault())
            val end = LocalDateTime.ofInstant(Instant.ofEpochMilli(rangeOption.rangeEnd), ZoneId.systemDefault())
            // DAYS.between counts whole 24-hour spans, so day 1 00:00 to day 7 23:59 still gives
            // 6. abs keeps the step size positive even if the end is earlier than the start.
            val diff = Math.abs(ChronoUnit.DAYS.between(start, end))
            rangeOption.rangeStart = start.plusDays(direction * diff + direction * 1)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            rangeOption.rangeEnd = end.plusDays(direction * diff + direction * 1)
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } else {
            // Preset ranges keep their start and end fields and only move autoRangeOffset by
            // direction.
            rangeOption.autoRangeOffset += direction
        }
        // Sends the edited option on to be loaded.
        applyRangeOption(rangeOption)
    }

    /**
     * Entry point for any new range. It asks the view model to load the period for this report id
     * with the report's labels, and does nothing while reportData is null.
     */
    fun applyRangeOption(rangeOption: RangeOption) {
        val report = reportData ?: return
        mainViewModel.loadPeriod(args.reportId, rangeOption, report.allLabels)
    }

    companion object {
        const val ZERO = 0
        const val defaultPosition = 0

        // Fills the header with the balance, the report totals and the current date range
        @JvmStatic
        fun updateViews(fragment: ReportFragment) {
            val binding = fragment.binding

            // Without the account no amount is written, though the names and dates below still
            // update.
            val account = fragment.currencyFormat

            val reportData1 = fragment.reportData

            val balance1 = fragment.headerData
            // The shown balance is balance plus initBalance; for example, 150 and 50 show as 200,
            // formatted for the account.
            if (account != null && balance1 != null)
                binding.label1.text = AppHelpers.formatAmount((balance1.balance + balance1.initBalance), account, true)
            if (reportData1 != null) {
                binding.toolbar.title = reportData1.name
                binding.label3.text = reportData1.name
                if (account != null) {
                    binding.label5.text = AppHelpers.formatAmount(reportData1.income, account, true)
                    binding.label2.text = AppHelpers.formatAmount(reportData1.expense, account, true)

                    (binding.detailView as TextView).text = AppHelpers.formatAmount(
                        (reportData1.income - reportData1.expense),
                        account,
                        true
                    )
                }
                val con = reportData1.toRangeOption()

                val accumulator1 = StringBuilder()
                // The pair's first and second values are read below as the start and end in epoch
                // milliseconds, turned into local date-times in the device zone.
                val con1 = AppUtils.computeDateRange(con, fragment.initialPosition)
                val localDateTime =
                    java.time.LocalDateTime.ofInstant(
                        java.time.Instant.ofEpochMilli(con1.first),
                        ZoneId.systemDefault()
                    )
                val localDateTime2 =
                    java.time.LocalDateTime.ofInstant(
                        java.time.Instant.ofEpochMilli(con1.second),
                        ZoneId.systemDefault()
                    )

                val formatter: DateTimeFormatter
                // Each end gets its own pattern, and the year appears only for a date outside the
                // current year. A range crossing into the current year therefore shows the year on
                // its start only.
                if (localDateTime.year == java.time.LocalDate.now().year) {
                    // Locale.ENGLISH fixes the month names whatever the device language is.
                    formatter = DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH);
                } else {
                    formatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);
                }
                val formatter2: DateTimeFormatter
                if (localDateTime2.year == java.time.LocalDate.now().year) {
                    formatter2 = DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH);
                } else {
                    formatter2 = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.ENGLISH);
                }
                val startDateValue = localDateTime.format(formatter)
                val endDateValue = localDateTime2.format(formatter2)

                var openDate = startDateValue
                var closeDate = endDateValue
                accumulator1.append(openDate)
                // When both ends format the same, as for a single-day range, only one date is
                // shown. Because formatted strings are compared, two different times on the same
                // day also collapse to one date.
                if (openDate != closeDate) {
                    accumulator1.append(" - ").append(closeDate)
                }

                binding.label7.text = accumulator1
                // Receives the range option itself, not the pair computed with initialPosition.
                binding.label6.text = AppUtils.getRelativeDateText(con, fragment.requireContext())
            }
        }
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    fun V(): android.content.Context = requireContext()
    fun s(resId: Int): String = getString(resId)
}
