/*
 * Runs a screen for creating or editing one asset: its name, notes, color, currency and initial
 * balance. onCreateView builds the binding by hand from required child views, and onViewCreated
 * wires the listeners and loads the asset, either a fresh one or the latest emission of
 * viewModel.observeAsset. Two Asset objects are kept: originalAsset takes every edit, and
 * editableAsset is a snapshot from load time that confirmLeave compares against to decide whether
 * to ask before leaving. saveAsset and confirmLeave both fold the typed initial balance in through
 * withInitBalance before the asset is compared or stored. The currency popup needs both a measured
 * screen height and loaded paging data before it opens.
 */
package app.pelledor.ui.fragments

import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.viewbinding.ViewBindings
import app.pelledor.MainActivity
import app.pelledor.ui.ColorPickerView
import app.pelledor.viewmodels.MainViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import pro.pelledor.databinding.FragmentAssetBinding as CoordinatorDetailBinding
import app.pelledor.coroutines.AssetCurrencyChangeCheck
import app.pelledor.coroutines.AssetFragmentArgs
import app.pelledor.coroutines.deleteAssetCoroutine
import com.google.android.material.textfield.TextInputEditText
import java.math.RoundingMode
import kotlin.math.pow
import kotlin.math.roundToLong
import app.dialog2.ConfirmationDialog
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.Asset
import app.model.Account2 as Currency
import app.popup.CurrenciesPopup as CurrencyPopup
import app.items.AdapterItem
import pro.pelledor.R
import androidx.lifecycle.LifecycleOwner
import app.util3.AppHelpers
import app.util3.AppHelpers as DisplayUtils

@AndroidEntryPoint
class AssetFragment : Fragment() {

    companion object {
        // Read (and unused) by ImeDoneListener's type 4, as R8 left the class's initialisation.
        const val INITIAL_VALUE = 0
    }

    /**
     * Set in onCreateView, so reading it earlier throws because it is lateinit.
     */
    internal lateinit var binding: CoordinatorDetailBinding

    /**
     * The working asset: the text watchers and the color picker write into it directly, and it is
     * what gets saved.
     */
    @JvmField internal var originalAsset: Asset? = null
    /**
     * The load-time snapshot. It is only read by confirmLeave to detect unsaved changes.
     */
    private var editableAsset: Asset? = null
    internal val viewModel: MainViewModel by lazy { MainViewModel.of(this) }
    /**
     * Stops populateViews from rewriting the inputs after the first fill. Each new load resets it
     * to false.
     */
    private var fieldsPopulated = false
    internal val args: AssetFragmentArgs by lazy { AssetFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Stays -1 until the first global layout, and showCurrencyPopup does nothing while it is not
     * positive.
     */
    private var screenHeight = -1
    /**
     * The latest currency list from viewModel.currencies, or null until the first emission.
     */
    private var currencyPagingData: PagingData<AdapterItem>? = null

    @Inject
    lateinit var prefs: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the back press is routed to
        // confirmLeave only while this fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            confirmLeave()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_asset, container, false)

        // Looks up a required child view and reports the missing resource by name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val appBarLayout = requireChild<AppBarLayout>(R.id.app_bar_layout)
        val clCurrency = requireChild<ConstraintLayout>(R.id.cl_currency)
        val colorPicker = requireChild<ColorPickerView>(R.id.color_picker)
        val coordinator = view as CoordinatorLayout
        val imgMore = requireChild<ImageView>(R.id.img_more)
        val nestedScrollView = requireChild<NestedScrollView>(R.id.nested_scroll_view)
        val tilName = requireChild<TextInputLayout>(R.id.til_name)
        val tilNotes = requireChild<TextInputLayout>(R.id.til_notes)
        val toolbar = requireChild<MaterialToolbar>(R.id.toolbar)
        val txtCancel = requireChild<TextView>(R.id.txt_cancel)
        // Looked up only to fail early if the view is absent. It is not passed to the binding.
        requireChild<TextView>(R.id.txt_currency)
        val txtCurrencyValue = requireChild<TextView>(R.id.txt_currency_value)
        val txtSave = requireChild<TextView>(R.id.txt_save)

        // The coordinator is passed twice because the root view is also the coordinator field.
        binding = CoordinatorDetailBinding(
            coordinator, appBarLayout, clCurrency, colorPicker, coordinator, imgMore,
            nestedScrollView, tilName, tilNotes, toolbar, txtCancel, txtCurrencyValue, txtSave
        )

        // Returning CONSUMED stops the insets from being dispatched to the child views.
        ViewCompat.setOnApplyWindowInsetsListener(coordinator) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setCurrentScreen("AssetFragment")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.tilName as TextInputLayout).editText?.apply {
            imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_DONE
            setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            // Returning true for Done consumes the action, so focus is cleared instead of the
            // keyboard's default handling; other actions fall through.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    (binding.tilName as TextInputLayout).clearFocus()
                    true
                } else {
                    false
                }
            }
            // populateViews' setText also fires this, writing the loaded name back unchanged.
            doAfterTextChanged { text ->
                originalAsset?.name = text.toString()
            }
        }
        (binding.tilNotes as TextInputLayout).editText?.apply {
            // A cleared notes field writes an empty string here, which confirmLeave and saveAsset
            // turn back into null.
            doAfterTextChanged { text ->
                originalAsset?.notes = text.toString()
            }
        }

        (binding.toolbar as MaterialToolbar).setNavigationOnClickListener {
            confirmLeave()
        }
        (binding.toolbar as MaterialToolbar).title = getString(
            if (args.isNew) {
                R.string.new_asset
            } else {
                R.string.update_asset
            }
        )

        val popupMenuListener = View.OnClickListener {
            PopupMenu(requireContext(), binding.imgMore).apply {
                menu.add(R.string.delete)
                setOnMenuItemClickListener {
                    // With no loaded asset, nothing is deleted. The delete leaves the screen only
                    // when it succeeds; a refusal shows its message.
                    originalAsset?.let { asset -> viewLifecycleOwner.lifecycleScope.launch { deleteAssetCoroutine(this@AssetFragment, asset) } }
                    true
                }
            }.show()
        }
        binding.imgMore.apply {
            setOnClickListener(popupMenuListener)
            // A new asset has nothing to delete, so the menu button is hidden.
            visibility = if (args.isNew) View.GONE else View.VISIBLE
        }

        val coordinator = binding.coordinator as CoordinatorLayout
        val scrollViewGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed on the first call, so only the first measured height is kept.
                coordinator.viewTreeObserver.removeOnGlobalLayoutListener(this)
                screenHeight = coordinator.height
            }
        }
        coordinator.viewTreeObserver.addOnGlobalLayoutListener(
            scrollViewGlobalLayoutListener
        )

        binding.clCurrency.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                showCurrencyPopup(binding.clCurrency)
            }
        }

        binding.txtCancel.setOnClickListener { confirmLeave() }
        binding.txtSave.setOnClickListener { saveAsset() }

        if (args.isNew) {
            // A new asset starts with this fixed currency group; choosing another currency goes
            // through AssetCurrencyChangeCheck.
            val group = Currency(81, 2, "United States Dollar", "USD", "$", false, false, 1, 2, -1)
            // The fields are assetId -1, an empty name, no notes, a random color index from 1 to
            // 20, and zero initial balance, balance and transaction count.
            originalAsset = Asset(
                -1,
                group.currencyId,
                "",
                null,
                (1..20).random(),
                0L, 0L, 0
            )
            originalAsset?.group = group
            // The snapshot is taken before any edit, so for a new asset confirmLeave always sees
            // args.isNew anyway.
            editableAsset = originalAsset!!.copy().also { it.group = originalAsset!!.group }
            fieldsPopulated = false
            populateViews()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission replaces both the working asset and the snapshot and resets
                // fieldsPopulated, so the inputs are refilled from the stored asset.
                viewModel.observeAsset(args.assetId).collect { asset ->
                    originalAsset = asset as Asset?
                    editableAsset = originalAsset?.copy()?.also { it.group = originalAsset?.group }
                    fieldsPopulated = false
                    populateViews()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currencies.collectLatest { pagingData ->
                currencyPagingData = pagingData
            }
        }
    }

    private suspend fun showCurrencyPopup(anchor: ConstraintLayout) {
        // Before the first layout, or before any currency data has arrived, a tap does nothing.
        if (screenHeight > 0) {
            // The choice goes through the currency-change guard before it is taken.
            val popup = CurrencyPopup(requireContext()) { currency ->
                viewLifecycleOwner.lifecycleScope.launch { AssetCurrencyChangeCheck(this@AssetFragment, currency as Currency) }
            }
            val pagingData = currencyPagingData
            val height = screenHeight
            if (pagingData != null) {
                val location = IntArray(2)
                anchor.getLocationOnScreen(location)
                val top = location[1]
                // An anchor with a non-positive top, such as one not yet placed on screen, gets no
                // popup.
                if (top > 0) {
                    val context = popup.context
                    // Fill the space below the anchor, but never shrink below a minimum height
                    popup.height = max(
                        height - top - DisplayUtils.dpToPx(context, 24),
                        DisplayUtils.dpToPx(context, 192)
                    )
                    popup.showAsDropDown(anchor, DisplayUtils.dpToPx(context, 24), 0)
                    // Submitted after showing. This suspends for as long as submitData runs,
                    // inside the coroutine launched by the click.
                    popup.adapter.submitData(pagingData)
                }
            }
        }
    }

    fun populateViews() {
        binding.apply {
            if (originalAsset != null) {
                if (!fieldsPopulated) {
                    (tilName as TextInputLayout).editText?.setText(originalAsset?.name)
                    (tilNotes as TextInputLayout).editText?.setText(originalAsset?.notes)
                    // The balance field is filled only when the asset has a currency group, since
                    // formatting needs it.
                    originalAsset?.let { asset -> asset.group?.let { initBalanceField().setText(AppHelpers.formatAmount(asset.initBalance, it, false)) } }
                    (colorPicker as ColorPickerView).apply {
                        onColorSelected = { color: Int ->
                            originalAsset?.color = color
                        }
                        // An asset without a color selects index 1.
                        selectedIndex = originalAsset?.color ?: 1
                        invalidate()
                    }
                    fieldsPopulated = true
                }
                // Runs on every call, even after the fields have been filled, so the currency
                // label follows changes to the group. Example: type 2 with name "Euro" and
                // secondaryName "EUR" shows "Euro (EUR)".
                originalAsset?.group?.let { accountGroup ->
                    val text = StringBuilder()
                    if (accountGroup.type == 2) {
                        text.append(accountGroup.name)
                        text.append(" (")
                        text.append(accountGroup.secondaryName)
                        text.append(")")
                    } else {
                        text.append(accountGroup.name)
                    }
                    txtCurrencyValue.text = text
                }
            }
        }
    }

    private fun confirmLeave() {
        // Blank notes are stored as null
        originalAsset?.let {
            // Normalized first so that a notes field that was emptied compares equal to a snapshot
            // holding null.
            if (it.notes.isNullOrBlank()) it.notes = null
        }
        // Compares with Asset's own equality after folding in the typed balance. A new asset
        // always takes this branch.
        if (args.isNew || originalAsset?.let { withInitBalance(it) } != editableAsset) {
            // With a blank name there is nothing savable, so the screen is left without asking.
            if (!originalAsset?.name.isNullOrBlank()) {
                // The two callbacks either pop the back stack or run saveAsset; the dialog decides
                // which button triggers which.
                ConfirmationDialog(
                    requireContext(),
                    getString(
                        if (args.isNew) {
                            R.string.new_asset
                        } else {
                            R.string.update_asset
                        }
                    ),
                    SpannedString.valueOf(getString(R.string.leave_without_saving)),
                    getString(R.string.save),
                    getString(R.string.leave),
                    false,
                    {
                        findNavController().popBackStack()
                    },
                    {
                        saveAsset()
                    },
                    0
                ).show()
                // Returns so that the pop below does not run while the dialog is showing.
                return
            }
        }
        findNavController().popBackStack()
    }

    private fun saveAsset() {
        originalAsset?.run {
            // A blank name saves nothing and keeps the screen open.
            if (!this.name.isNullOrBlank()) {
                if (this.notes.isNullOrBlank()) this.notes = null
                if (args.isNew) {
                    // Both paths store the asset with the typed initial balance, not the working
                    // object itself.
                    viewModel.addAsset(withInitBalance(this))
                }
                else viewModel.updateAsset(withInitBalance(this))
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Looked up on the root each time rather than through the binding; the !! throws if the layout
     * lacks the field.
     */
    private fun initBalanceField(): TextInputEditText = binding.root.findViewById<TextInputEditText>(R.id.edt_init_balance)!!

    /**
     * The asset with the initial balance typed in its field, in minor units of its currency (e.g.
     * "12.5" with 2 decimals gives 1250); an empty or unreadable field keeps the asset's own.
     */
    private fun withInitBalance(asset: Asset): Asset {
        // A missing group falls back to 2 decimals.
        val precision = asset.group?.precision ?: 2
        // Everything except digits, dots and minus signs is stripped first. Example: "$1,234.567"
        // becomes "1234.567", is rounded half-up to 1234.57, and with precision 2 gives 123457. An
        // empty or unparsable result returns the asset unchanged.
        val typed = initBalanceField().text?.toString()?.replace(Regex("[^0-9.\\-]"), "")?.toBigDecimalOrNull()
            ?.setScale(precision, RoundingMode.HALF_UP)?.toDouble()?.times(10.0.pow(precision))?.roundToLong()
            ?: return asset
        // A new Asset is built, so the working asset itself keeps its old initial balance; the
        // group is carried over by reference.
        return Asset(asset.assetId, asset.currencyId, asset.name, asset.notes, asset.color, typed, asset.balance, asset.transactionCount)
            .also { it.group = asset.group }
    }

    // R8's short name of Fragment's getViewLifecycleOwner, as the merged ActionLambda calls it
    fun u(): LifecycleOwner = viewLifecycleOwner
}

/** A copy with every field, the currency group included. */
private fun Asset.copy(): Asset =
    Asset(assetId, currencyId, name, notes, color, initBalance, balance, transactionCount).also { it.group = group }
