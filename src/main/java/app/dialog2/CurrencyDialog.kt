/*
 * Shows a non-cancelable dialog that displays the selected currency and can open a popup list of
 * currencies. onCreate inflates the layout, checks each required child view, wraps them in a
 * ScrollPairBinding, tints the background and writes currencyLabel() into the title view before
 * attaching both click listeners. showCurrencyPopup opens the list under a given anchor view. The
 * title is filled only once in onCreate, so selectedCurrency must hold the wanted value before the
 * dialog is created.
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
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.bindings.ScrollPairBinding
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import app.pelledor.coroutines.HomeCallback
import app.model.Account2
import app.popup.CurrenciesPopup
import state.AssetUiState
import app.util3.AppHelpers
import pro.pelledor.R

class CurrencyDialog(
    val ctx: Context,
    val currencies: AssetUiState?,
    @JvmField
    val onCurrencySelected: HomeCallback
) : BaseDialog(ctx, 0) {
    lateinit var binding: ScrollPairBinding

    var primaryColor: Int = 0

    /**
     * Starting value for the title; replacing it after onCreate does not change the shown label by
     * itself.
     */
    @JvmField var selectedCurrency: Account2 = Account2(
        81,
        2,
        "United States Dollar",
        "USD",
        null,
        false,
        false,
        1,
        2,
        -1
    )

    @JvmSynthetic
    internal suspend fun showCurrencyPopup(anchor: View) {
        // The popup is built even when currencies is null, but it is then dropped without being
        // shown.
        val currenciesPopup = CurrenciesPopup(ctx, CallbackLambda(this, 13))

        if (currencies != null) {
            // The 256 height and the 12 offset below the anchor both go through dpToPx before use.
            currenciesPopup.height = AppHelpers.dpToPx(ctx, 256)

            currenciesPopup.showAsDropDown(anchor, 0, AppHelpers.dpToPx(ctx, 12))

            // Data is submitted after the popup is shown, so the list fills an already visible
            // popup.
            currenciesPopup.adapter.submitData(currencies)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // -2 is WRAP_CONTENT for width and height, so the window takes the layout's size and only
        // its own background shows.
        window?.setLayout(-2, -2)

        val view = LayoutInflater.from(ctx).inflate(R.layout.dialog_primary_curr, null, false)

        // Error raised when a required child view is absent from the layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The cast throws if the layout root is not a ScrollView; the same root fills two binding
        // positions.
        val root = view as ScrollView
        val txtCurrency = ViewBindings.findChildViewById<TextView>(view, R.id.txt_currency)
            ?: throw missingView(R.id.txt_currency)
        val txtPositive = ViewBindings.findChildViewById<TextView>(view, R.id.txt_positive)
            ?: throw missingView(R.id.txt_positive)
        val txtText = ViewBindings.findChildViewById<TextView>(view, R.id.txt_text)
            ?: throw missingView(R.id.txt_text)
        val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
            ?: throw missingView(R.id.txt_title)
        val viewDivider = ViewBindings.findChildViewById<View>(view, R.id.view_divider)
            ?: throw missingView(R.id.view_divider)

        binding = ScrollPairBinding(root, root, txtCurrency, txtPositive, txtText, txtTitle, viewDivider, 1)

        // Back presses and outside touches cannot close the dialog; only code can dismiss it.
        setCancelable(false)

        setContentView(binding.scrollRoot)

        primaryColor = AppHelpers.resolveElevationColor(ctx, 3)

        // SRC_IN keeps the drawable's shape and replaces its colour with primaryColor; a view with
        // no background is left alone.
        binding.scrollView.background?.setColorFilter(PorterDuffColorFilter(primaryColor, PorterDuff.Mode.SRC_IN))

        binding.titleView.text = currencyLabel()

        binding.titleView.setOnClickListener(CurrencyDialogClickListener(this, 0))

        binding.actionView.setOnClickListener(CurrencyDialogClickListener(this, 1))
    }

    /**
     * Example: type 2 with name "Euro" and secondaryName "EUR" gives "Euro (EUR)", and any other
     * type gives just "Euro".
     */
    fun currencyLabel(): CharSequence {
        val stringBuilder = StringBuilder()

        if (selectedCurrency.type == 2) {
            stringBuilder.append(selectedCurrency.name)
            stringBuilder.append(" (")
            stringBuilder.append(selectedCurrency.secondaryName)
            stringBuilder.append(")")
        } else {
            stringBuilder.append(selectedCurrency.name)
        }
        return stringBuilder
    }
}
