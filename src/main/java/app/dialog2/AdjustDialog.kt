/*
 * Lets the user enter a new balance for one asset and previews it in that asset's format. onCreate
 * builds the binding by hand and sets up a signed decimal field whose edits run onBalanceChanged.
 * That method converts the text into a Long scaled by the asset group's precision and stores it in
 * newBalance, or clears it and shows an error. handleClick opens an AssetsPopup for choosing the
 * asset, and asset and newBalance are public fields that other classes read.
 */
package app.dialog2

import app.pelledor.lambdas.CallbackLambda
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.ScrollView
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import app.bindings.RadioSettingsBinding
import app.pelledor.adapter.DispatchClickListener
import app.pelledor.coroutines.TransferAdjustAction
import app.model.Asset
import app.popup.AssetsPopup
import app.util3.AppHelpers
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.roundToLong
import pro.pelledor.R

class AdjustDialog(
        private val context: Context,
        val coroutineContext: Pair<*, *>,
        @JvmField
        val callbacks: TransferAdjustAction,
) : BaseDialog(context, 0) {

    companion object {
        const val DEFAULT = 0

        /** onBalanceChanged under the name the merged CallbackLambda calls. */
        @JvmStatic
        fun onBalanceChanged(dialog: AdjustDialog, s: CharSequence?) = dialog.onBalanceChanged(s)
    }

    /**
     * Set only in onCreate; calling onBalanceChanged before that throws, because this lateinit
     * property is still unset.
     */
    lateinit var binding: RadioSettingsBinding

    @JvmField
    var asset: Asset? = null

    /**
     * Balance in minor units, which is the typed number times 10 to the group's precision; it is
     * null when the text is empty, unparseable or outside ±999999999999.
     */
    @JvmField
    var newBalance: Long? = null
    var tint: Int = DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A colour-0 drawable is fully transparent, so only the layout's own background shows, and
        // the window wraps its content.
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding = LayoutInflater.from(context)
        .inflate(R.layout.dialog_adjust, null, false)
        .let {
            // Looks up a required child of the inflated layout and fails with its resource name when it is missing.
            fun <T : View> requiredView(id: Int): T =
                it.findViewById<T>(id)
                    ?: throw NullPointerException("Missing required view with ID: " + it.resources.getResourceName(id))

            RadioSettingsBinding(
                it as ScrollView,
                requiredView(R.id.item_1),
                requiredView(R.id.item_2),
                requiredView(R.id.radio_group),
                it,
                requiredView(R.id.til_new_balance),
                requiredView(R.id.txt_asset),
                requiredView(R.id.txt_balance),
                requiredView(R.id.txt_negative),
                requiredView(R.id.txt_new_balance),
                requiredView(R.id.txt_positive),
                requiredView(R.id.txt_title),
                requiredView(R.id.view_divider),
            )
        }

        setContentView(binding.root)

        tint = AppHelpers.resolveElevationColor(context, 3)
        // SRC_IN keeps the background's shape and alpha but paints it in the resolved tint.
        binding.fourthView.background
        ?.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))

        (binding.fifthView as TextInputLayout).editText?.run {
            // No fullscreen editor is used, so the dialog stays visible while typing, and the
            // keyboard offers digits, a minus sign and a decimal point.
            imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            setOnEditorActionListener(ImeDoneListener(binding, 0))
            // Each edit recomputes newBalance and the preview from the field's current text.
            doAfterTextChanged { onBalanceChanged(it) }
            requestFocus()
        }

        (binding.thirdView as RadioGroup).check(R.id.item_1)

        binding.sixthView.setOnClickListener(DispatchClickListener(10, this, binding))
        binding.detailView.setOnClickListener(DialogClickListener(this, 0))
        binding.titleView.setOnClickListener(DialogClickListener(this, 1))
    }

    fun onBalanceChanged(s: CharSequence?) {
        val asset: Asset? = this
        .asset
        val group = asset?.group

        // Without an asset there is no precision to parse with, so the preview hides, the error
        // clears and newBalance keeps whatever value it had.
        if (group == null) {
            with(binding) {
                subtitleView.text = context.getString(R.string.asset_not_selected)
                footerView.visibility = View.GONE
                (fifthView as TextInputLayout).error = null
            }
            return
        }

        asset?.let {
            // The subtitle shows the asset's current total, balance plus initBalance.
            binding.subtitleView.text = AppHelpers.formatAmount(it.balance + it.initBalance, group, true)
        }

        // Example with precision 2: "12.345" rounds half up to 12.35, times 100 gives about
        // 1235.0, and roundToLong yields 1235; "abc" or an empty field gives null.
        val balanceDecimal: Double?
        = s?.toString()
        ?.toBigDecimalOrNull()
        ?.setScale(group.precision, RoundingMode.HALF_UP)
        ?.toDouble()

        val n: Double?
        = balanceDecimal?.times(10.0.pow(group.precision.toDouble()))

        val balanceLong: Long?
        = n?.roundToLong()

        // Null, or a value beyond twelve nines in either direction, is rejected; negatives are
        // allowed here, matching the signed input type.
        if (balanceLong != null && balanceLong in -999999999999L..999999999999L) {
            newBalance = balanceLong
            with(binding) {
                footerView.visibility = View.VISIBLE
                (footerView as android.widget.TextView).text = AppHelpers.formatAmount(balanceLong, group, true)
                (fifthView as TextInputLayout).error = null
            }
        } else {
            newBalance = null
            with(binding) {
                footerView.visibility = View.GONE
                (fifthView as TextInputLayout).error = context.getString(R.string.error_amount_invalid)
            }
        }
    }

    /**
     * Shows an AssetsPopup anchored to the clicked view; the selection is reported through
     * CallbackLambda(this, 11), and the suspend load runs with coroutineContext.
     */
    internal suspend fun handleClick(view: View) {
        val popup: AssetsPopup = AssetsPopup(context, CallbackLambda(this, 11))
        popup.showDropDownAndLoad(coroutineContext, view)
    }
}
