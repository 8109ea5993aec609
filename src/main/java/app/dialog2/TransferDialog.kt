/*
 * Collects a source asset, a target asset and a positive amount, then hands all three to
 * callbacks. Asset choices arrive through the popup callback in handleClick. Each change of the
 * amount text or of an asset reruns onAmountChanged, which stores the amount in minor units of the
 * source asset's group, or the target's group when no source is set. The confirm button reads
 * fromAsset, toAsset and amount as those two paths left them.
 */
package app.dialog2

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
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.bindings.ScrollFormBinding
import app.pelledor.coroutines.TransferAdjustAction
import app.model.Asset
import app.popup.AssetsPopup
import app.util3.AppHelpers
import com.google.android.material.textfield.TextInputLayout
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlinx.coroutines.launch
import pro.pelledor.R

class TransferDialog(
    private val context: Context,
    val coroutineContext: Pair<*, *>,
    val callbacks: TransferAdjustAction,
) : BaseDialog(context, 0) {

    companion object {
        const val DEFAULT = 0
    }

    lateinit var binding: ScrollFormBinding

    var fromAsset: Asset? = null
    var toAsset: Asset? = null

    /**
     * Amount in minor units; 0 marks no valid amount, which the confirm button refuses.
     */
    var amount: Long = 0L
    var tint: Int = DEFAULT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val rootView = LayoutInflater
        .from(context)
        .inflate(R.layout.dialog_transfer, null, false)

        // Looks up a required child of the inflated layout and fails with its resource name when it is missing.
        fun <T : View> requiredView(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        binding = ScrollFormBinding(
            rootView as ScrollView,
            rootView,
            requiredView(R.id.til_amount),
            requiredView(R.id.txt_amount),
            requiredView(R.id.txt_from),
            requiredView(R.id.txt_negative),
            requiredView(R.id.txt_positive),
            requiredView(R.id.txt_title),
            requiredView(R.id.txt_to),
            requiredView(R.id.view_divider),
        )

        setContentView(binding.scrollRoot)
        tint = AppHelpers.resolveElevationColor(context, 3)
        binding.scrollView.background
        ?.setColorFilter(PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN))

        (binding.firstView as TextInputLayout).editText?.run {
            imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_DONE
            // Without the signed flag the keyboard offers no minus sign, and negative or zero
            // amounts are also rejected in onAmountChanged.
            setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            setOnEditorActionListener(ImeDoneListener(binding, 3))
            doAfterTextChanged { onAmountChanged(it) }
            requestFocus()
        }

        // The source asset's group takes precedence; if neither asset is set yet, the title shows
        // the not-selected text.
        val group
        = fromAsset?.group
        ?: toAsset?.group

        binding.titleView.text = when {
            group != null ->
                AppHelpers.formatAmount(amount, group, true)
            else ->
                context.getString(R.string.assets_not_selected)
        }

        // Both jobs run in the dialog's lifecycleScope and receive the clicked view.
        binding.subtitleView.setOnClickListener { lifecycleScope.launch { monthForwardJob(this@TransferDialog, it) } }
        binding.thirdView.setOnClickListener { lifecycleScope.launch { monthBackwardJob(this@TransferDialog, it) } }
        // Dismisses without calling callbacks.
        binding.captionView.setOnClickListener { dismiss() }
        // Two different assets and a valid amount are needed; otherwise the dialog stays open.
        binding.messageView.setOnClickListener {
            val from = fromAsset
            val to = toAsset
            // The same assetId on both sides counts as no transfer.
            if (from != null && to != null && from.assetId != to.assetId && amount > 0) {
                callbacks.invoke(from, to, amount)
                dismiss()
            }
        }
    }

    internal fun onAmountChanged(s: CharSequence?) {
        val group = fromAsset?.group ?: toAsset?.group
        if (group == null) {
            binding.titleView.text = context.getString(R.string.assets_not_selected)
            (binding.firstView as TextInputLayout).error = null
            return
        }
        // Example with precision 2: "0.005" rounds half up to 0.01, giving 1, the smallest
        // accepted amount; "0.004" rounds to 0.00 and fails the range check.
        val l: Double?
        = s?.toString()?.toBigDecimalOrNull()?.setScale(group.precision, RoundingMode.HALF_UP)?.toDouble()
        val m: Double?
        = l?.times(10.0.pow(group.precision.toDouble()))

        val n: Long?
        = m?.roundToLong()

        // Zero and anything above 999999999999 fail here, as do null results from text that is
        // empty or not a number.
        if (n != null && n in 1L..999999999999L) {
            amount = n
            binding.titleView.text = AppHelpers.formatAmount(n, group, true)
            (binding.firstView as TextInputLayout).error = null
        } else {
            // Resetting to 0 keeps the confirm button from sending an earlier, stale amount.
            amount = 0L
            binding.titleView.text = AppHelpers.formatAmount(0L, group, true)
            (binding.firstView as TextInputLayout).error = context.getString(R.string.error_amount_invalid)
        }
    }

    /**
     * isColor selects which side the picked asset fills: true for fromAsset, false for toAsset.
     */
    internal suspend fun handleClick(view: View, isColor: Boolean) {
        AssetsPopup(context) {
            // The cast throws if the popup passes anything other than an Asset.
            it as Asset
            when {
                isColor ->
                    fromAsset = it
                else ->
                    toAsset = it
            }
            // The chosen asset's name shows in its field, and the amount is read again in its currency.
            (view as android.widget.TextView).text = it.name
            // A change of precision changes the stored amount: "1.5" gives 150 at precision 2 but
            // 2 at precision 0.
            onAmountChanged((binding.firstView as TextInputLayout).editText?.text)
        }.showDropDownAndLoad(coroutineContext, view)
    }
}
