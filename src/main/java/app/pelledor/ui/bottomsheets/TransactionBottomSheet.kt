/*
 * Runs a bottom-sheet dialog fragment that creates or edits one transaction. It has a calculator
 * keypad for the amount, a notes field with label suggestions, an asset label, and date and time
 * pickers. Hilt setup in the two onAttach overloads and getContext supplies a themed context.
 * onCreateView binds the layout into a TransactionInputHolder, and onViewCreated attaches listener
 * objects and launches coroutines that call back into this fragment. The working copy lives in
 * transaction, and originalTransaction is compared against it on cancel. refreshViews pushes that
 * state into the views, and saveTransaction inserts or updates through MainViewModel depending on
 * args.isNew.
 */
package app.pelledor.ui.bottomsheets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import app.model.LabelItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.pelledor.adapter.LabelSuggestionAdapter
import app.adapters.TimePickerListener
import app.base.BaseBottomSheetFragment
import app.bindings.TransactionInputHolder
import app.common.AssetPage
import app.common.SheetLambdas
import app.dialog2.ConfirmationDialog
import app.dialog2.DatePickerDialog
import app.pelledor.viewmodels.MainViewModel
import app.handlers.SelectionChangeHandler
import app.jobs.InsertTransactionJob
import app.jobs.UpdateTransactionJob
import app.model.Asset
import app.model.Transaction
import app.popup.AssetsPopup
import app.ui.sheets.AssetFlowLauncher
import app.ui.sheets.BindingFlowLauncher
import app.ui.sheets.FocusChangeDispatcher
import app.ui.sheets.KeypadClickListener
import app.ui.sheets.LabelFlowLauncher
import app.ui.sheets.MultiTextWatcher
import app.ui.sheets.SheetFlowLauncher
import app.ui.sheets.TagInsertClickListener
import app.ui.sheets.TransactionBottomSheetArgs
import app.ui.sheets.EditSheetInjector as TransactionBottomSheetInjector
import app.ui.sheets.TransactionFlowLauncher
import app.ui.sheets.TransactionInputHandler
import app.ui.sheets.TransactionLoadJob
import app.ui.sheets.TransactionSheetAction
import app.ui.sheets.TransactionSheetLambda
import app.ui.sheets.ViewFlowLauncher
import app.util3.AppHelpers
import app.base.ComponentManager as DelayedWorkItem
import app.util2.SharedUtils
import app.pelledor.utils.UiHelpers.hideKeyboard
import app.pelledor.utils.UiHelpers.showMessage as showSnackbar
import calc.engine.Calculator
import calc.engine.NumberToken
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.Preconditions
import kotlinx.coroutines.launch
import pro.pelledor.R
import java.math.BigDecimal
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.regex.Pattern

/**
 * generatedComponent below is the override that satisfies the DelayedWorkItem interface.
 */
class TransactionBottomSheet : BaseBottomSheetFragment(), DelayedWorkItem {

    /**
     * Assigned in onCreateView; onViewCreated, refreshViews and the view helpers read it, so
     * calling any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TransactionInputHolder

    /**
     * Captured in onResume from the sheet's parent view; null until the first resume, and once set
     * it stops later resumes from reconfiguring the behavior.
     */
    var sheetBehavior: BottomSheetBehavior<View>? = null

    // 3. State Variables
    @JvmField
    var account: Asset? = null
    /**
     * Snapshot of the transaction as first shown. onCancel compares it with transaction to decide
     * whether to ask about unsaved changes. For a new transaction it is a separately constructed
     * Transaction with the same field values.
     */
    @JvmField
    var originalTransaction: Transaction? = null
    /**
     * Working copy that the views edit; the notes watcher writes into it on every keystroke. It is
     * null until created or loaded, and saveTransaction, onCancel and refreshViews skip their work
     * while it is null.
     */
    @JvmField
    var transaction: Transaction? = null

    /**
     * Holds the amount expression as a token stack; when editing, refreshViews seeds it once with
     * the stored amount.
     */
    @JvmField
    val calcHistory = Calculator()
    /**
     * Becomes true once refreshViews has written notes, amount colour and toggle state, so later
     * refreshes do not overwrite what the user has typed.
     */
    @JvmField
    var notesBound = false
    /**
     * Becomes true once the calculator has been seeded with an existing transaction's amount;
     * until then refreshViews seeds the calculator instead of formatting txtAmount.
     */
    @JvmField
    var amountBound = false
    /**
     * True while the calculator is shown; toggleCalculator switches to the keyboard and clears it,
     * and showCalculator sets it back.
     */
    @JvmField
    var notesMode = true
    /**
     * Each lazy Int is computed on first use; refreshViews picks errorAmountColor for expenses and
     * this one otherwise.
     */
    @JvmField
    val normalAmountColor = lazy(TransactionSheetAction(this, 3) as () -> Int)
    @JvmField
    val errorAmountColor = lazy(TransactionSheetAction(this, 2) as () -> Int)

    /**
     * Lazily computed Int, evaluated once on first access like the colours above.
     */
    @JvmField
    val defaultSlot = lazy(TransactionSheetAction(this, 0) as () -> Int)
    @JvmField
    val maxSlot = lazy(TransactionSheetAction(this, 1) as () -> Int)
    /**
     * Passed as firstDayOfWeek to the date picker.
     */
    val weekStart by lazy(TransactionSheetAction(this, 8) as () -> Int)
    /**
     * showTimePicker chooses a 12-hour clock when this equals 1, and refreshViews passes it to
     * to12HourTime.
     */
    private val timeFormat by lazy(TransactionSheetAction(this, 6) as () -> Int)
    /**
     * The Pattern taken from SheetLambdas.labelPattern, which refreshViews hands to
     * highlightMatches when it fills the notes text.
     */
    @JvmField
    val amountPattern: Lazy<Pattern> = lazy(SheetLambdas.labelPattern)

    /**
     * Loaded from the "show_label_guide" preference in onViewCreated; showLabelGuide() clears it,
     * so the guide appears at most once per sheet instance.
     */
    private var showLabelGuide = true
    /**
     * Item count and page for the asset popup. showCalcPopup sizes the popup from first and
     * submits second; while this is null the popup is built but never shown.
     */
    @JvmField
    var popupAnchor: Pair<Int, AssetPage>? = null
    @JvmField
    var labelSuggestions: List<LabelItem> = emptyList()
    /**
     * Defaults to purple and is replaced in onAttach(context) from the saved theme preference
     * before onCreate passes it to setStyle.
     */
    private var themeRes: Int = R.style.BottomSheet_Purple_Edit

    // 4. ViewModel & Injection Boilerplate
    val args: TransactionBottomSheetArgs by navArgs()
    /**
     * Created on first access through MainViewModel.of, so it is not touched before a listener or
     * action needs it.
     */
    val viewModel: MainViewModel by lazy { MainViewModel.of(this) }
    /**
     * Themed context that getContext returns whenever it is non-null; onAttach(context) sets it
     * and onDestroyView clears it.
     */
    private var themeWrapper: ContextThemeWrapper? = null
    /**
     * Shared by both onAttach overloads so the component lookup happens once per instance.
     */
    private var injected = false
    /**
     * Created by initInjector from the base context on first need and reused afterwards.
     */
    private var hiltContext: ViewComponentManager.FragmentContextWrapper? = null
    /**
     * When false, getContext returns null as soon as the fragment's own context is gone instead of
     * returning the wrapper.
     */
    private var disableGetContextFix = false

    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully constructed
     * manager.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    companion object {
        // Starting amount of a new transaction, stored on whichever side, income or expense, the
        // arguments select.
        const val DEFAULT_ZERO = 0

        // Returns without doing anything when no account is set. The popup is only positioned and
        // filled when popupAnchor is non-null.
        suspend fun showCalcPopup(sheet: TransactionBottomSheet, view: TextView) {
            if (sheet.account == null) return
            val popup = AssetsPopup(sheet.requireContext(), TransactionSheetLambda(sheet, 0))

            // Dynamic Height Calculation
            sheet.popupAnchor?.let { anchor ->
                val itemCount = anchor.first
                // Each row is 48 dp plus 12 dp of padding, capped at 176 dp. For example, 2 items
                // give 108 dp, 3 give 156 dp, and 4 or more give 176 dp.
                val totalHeightDp = if (itemCount > 3) 176 else (itemCount * 48) + 12
                val popupContext = popup.context
                popup.height = AppHelpers.dpToPx(popupContext, totalHeightDp)

                val location = IntArray(2)
                view.getLocationOnScreen(location)

                // X lines the popup's right edge up with the view's right edge: a view at x 500
                // with width 100 and a popup width of 300 gives x 300. Y sits 12 dp below the
                // view's bottom.
                popup.showAtLocation(
                    view, Gravity.TOP or Gravity.LEFT,
                    location[0] - (popup.popupWidth - view.width), // X Position
                    AppHelpers.dpToPx(popupContext, 12) + location[1] + view.height          // Y Position
                )

                // Data is submitted after the popup is shown, so the adapter fills an already
                // visible list.
                popup.adapter.submitData(anchor.second)
            }
        }
    }

    // --- OVERRIDES ---

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val w = hiltContext
        // Fails when an existing wrapper belongs to a different activity, which happens when the
        // fragment is re-attached to a new activity.
        Preconditions.checkState(w == null || FragmentComponentManager.findActivity(w) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        // The wrapper must exist before the component is requested, because getContext may already
        // be asked for it.
        initInjector()
        if (!injected) {
            injected = true
            generatedComponent() as TransactionBottomSheetInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initInjector()
        if (!injected) {
            injected = true
            generatedComponent() as TransactionBottomSheetInjector
        }
        // Theming
        val prefs = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // Maps the stored theme number to a sheet style; 2 and any unlisted value fall back to
        // purple, and 4, for example, selects green.
        themeRes = when (prefs.getInt("app_theme_color", 2)) {
            1 -> R.style.BottomSheet_Pink_Edit
            3 -> R.style.BottomSheet_Blue_Edit
            4 -> R.style.BottomSheet_Green_Edit
            5 -> R.style.BottomSheet_Yellow_Edit
            6 -> R.style.BottomSheet_Orange_Edit
            else -> R.style.BottomSheet_Purple_Edit
        }
        // getContext prefers this wrapper, so every view inflated from this fragment's context
        // picks up the chosen style.
        themeWrapper = ContextThemeWrapper(context, themeRes)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only before the dialog is created, and it relies on themeRes
        // already set by onAttach.
        setStyle(DialogFragment.STYLE_NORMAL, themeRes)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the sheet's dialog places the view.
        val view = inflater.inflate(R.layout.bottom_sheet_transaction, container, false)

        // Manual binding: the first missing child view aborts with its resource name
        fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The root cast throws ClassCastException if the layout root is not a NestedScrollView,
        // and each find throws with the resource name of the first missing id.
        binding = TransactionInputHolder(
            root = view as NestedScrollView,
            clCalc = find(R.id.cl_calc),
            edtNotes = find(R.id.edt_notes),
            imgCalcNotes = find(R.id.img_calc_notes),
            imgCloseSuggestions = find(R.id.img_close_suggestions),
            imgDate = find(R.id.img_date),
            imgDelete = find(R.id.img_delete),
            imgDoneEqual = find(R.id.img_done_equal),
            imgPerson = find(R.id.img_person),
            imgRemove = find(R.id.img_remove),
            imgTag = find(R.id.img_tag),
            imgTime = find(R.id.img_time),
            rvLabelSuggestions = find(R.id.rv_label_suggestions),
            toggleView = find(R.id.toggle_view),
            txtAmount = find(R.id.txt_amount),
            txtAsset = find(R.id.txt_asset),
            txtCalc = find(R.id.txt_calc),
            txtDate = find(R.id.txt_date),
            txtDecimalSeparator = find(R.id.txt_decimal_separator),
            txtDiv = find(R.id.txt_div),
            txtMinus = find(R.id.txt_minus),
            txtMul = find(R.id.txt_mul),
            txtNeg = find(R.id.txt_neg),
            txtNum0 = find(R.id.txt_num_0),
            txtNum1 = find(R.id.txt_num_1),
            txtNum2 = find(R.id.txt_num_2),
            txtNum3 = find(R.id.txt_num_3),
            txtNum4 = find(R.id.txt_num_4),
            txtNum5 = find(R.id.txt_num_5),
            txtNum6 = find(R.id.txt_num_6),
            txtNum7 = find(R.id.txt_num_7),
            txtNum8 = find(R.id.txt_num_8),
            txtNum9 = find(R.id.txt_num_9),
            txtPar = find(R.id.txt_par),
            txtPercent = find(R.id.txt_percent),
            txtPlus = find(R.id.txt_plus),
            txtSave = find(R.id.txt_save),
            txtTime = find(R.id.txt_time),
            viewGap = find<View>(R.id.view_gap)
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the view is gone, getContext falls back to the Hilt wrapper instead of the themed
        // one.
        themeWrapper = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val base = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater in the Hilt wrapper lets views inflated by this fragment receive
        // injection.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this))
    }

    override fun onResume() {
        super.onResume()
        // BottomSheetBehavior.from throws if the parent view has no such behavior; doing this in
        // onResume ensures the dialog has placed the view in its sheet container.
        if (sheetBehavior == null) {
            val parentView = requireView().parent as View
            val behavior = BottomSheetBehavior.from(parentView).apply {
                // The sheet opens fully expanded and skips the collapsed state when dragged down.
                isFitToContents = true
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            sheetBehavior = behavior
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding

        // 1. Setup Listeners & Watchers
        b.edtNotes.setOnFocusChangeListener(FocusChangeDispatcher(this, 0))
        // Writes every edit straight into the working transaction; a null Editable stores null
        // notes.
        b.edtNotes.doAfterTextChanged { transaction?.notes = it?.toString() }
        b.edtNotes.addTextChangedListener(MultiTextWatcher(0, this, b))

        // One input handler serves the suggestion adapter, and the same handler type later drives
        // the income or expense toggle.
        val inputHandler = TransactionInputHandler(this, b)
        val suggestionAdapter = LabelSuggestionAdapter(inputHandler)
        b.rvLabelSuggestions.adapter = suggestionAdapter
        // Disabling item animation lets suggestion lists swap without change animations as the
        // user types.
        b.rvLabelSuggestions.itemAnimator = null

        b.edtNotes.onSelectionChanged = SelectionChangeHandler(this, b, suggestionAdapter, 1)
        // Clearing focus keeps the soft keyboard closed at first, matching notesMode starting
        // true.
        b.edtNotes.clearFocus()

        // 2. Button & Toggle Click Listeners
        b.txtAmount.setOnClickListener(KeypadClickListener(this, 9))
        b.txtAsset.setOnClickListener(TagInsertClickListener(this, b, 1))
        // Delete is offered only when editing an existing transaction.
        b.imgDelete.visibility = if (!args.isNew) View.VISIBLE else View.GONE
        b.imgDelete.setOnClickListener(KeypadClickListener(this, 23))
        b.imgPerson.setOnClickListener(TagInsertClickListener(b, this, 2))
        b.imgTag.setOnClickListener(TagInsertClickListener(b, this, 3))
        b.imgDate.setOnClickListener(KeypadClickListener(this, 24))
        b.txtDate.setOnClickListener(KeypadClickListener(this, 25))
        b.imgTime.setOnClickListener(KeypadClickListener(this, 26))
        b.txtTime.setOnClickListener(KeypadClickListener(this, 27))
        b.imgCalcNotes.setOnClickListener(KeypadClickListener(this, 0))
        b.txtSave.setOnClickListener(KeypadClickListener(this, 1))
        b.imgCloseSuggestions.setOnClickListener(TagInsertClickListener(this, b, 0))
        // Keypad codes: 2 to 8 are operators, 10 is equals, 11 is remove, 12 to 21 are digits
        // where the code is the digit plus 12 (7 gives 19), and 22 is the decimal separator.
        b.txtPlus.setOnClickListener(KeypadClickListener(this, 2))

        b.txtMinus.setOnClickListener(KeypadClickListener(this, 3))
        b.txtMul.setOnClickListener(KeypadClickListener(this, 4))
        b.txtDiv.setOnClickListener(KeypadClickListener(this, 5))
        b.txtPercent.setOnClickListener(KeypadClickListener(this, 6))
        b.txtPar.setOnClickListener(KeypadClickListener(this, 7))
        b.txtNeg.setOnClickListener(KeypadClickListener(this, 8))
        b.imgDoneEqual.setOnClickListener(KeypadClickListener(this, 10))
        b.imgRemove.setOnClickListener(KeypadClickListener(this, 11))
        b.txtNum0.setOnClickListener(KeypadClickListener(this, 12))
        b.txtNum1.setOnClickListener(KeypadClickListener(this, 13))
        b.txtNum2.setOnClickListener(KeypadClickListener(this, 14))
        b.txtNum3.setOnClickListener(KeypadClickListener(this, 15))
        b.txtNum4.setOnClickListener(KeypadClickListener(this, 16))
        b.txtNum5.setOnClickListener(KeypadClickListener(this, 17))
        b.txtNum6.setOnClickListener(KeypadClickListener(this, 18))
        b.txtNum7.setOnClickListener(KeypadClickListener(this, 19))
        b.txtNum8.setOnClickListener(KeypadClickListener(this, 20))
        b.txtNum9.setOnClickListener(KeypadClickListener(this, 21))
        b.txtDecimalSeparator.setOnClickListener(KeypadClickListener(this, 22))

        // 3. Start collection jobs
        lifecycleScope.launch(block = TransactionFlowLauncher(this, b))
        lifecycleScope.launch(block = BindingFlowLauncher(this, b))
        lifecycleScope.launch(block = SheetFlowLauncher(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ViewFlowLauncher(this))

        // 4. Initial transaction state: a fresh one, or load the existing one
        if (args.isNew) {
            // New transaction: id -1, the current time as epoch millis in the system zone, and the
            // amount starting at zero.
            val assetId = args.assetId
            val nowMillis = LocalDateTime.now().atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli()
            // Only one side is set. When isExpense is true, income is null and expense is 0;
            // otherwise it is the reverse.
            val income = if (args.isExpense) null else DEFAULT_ZERO.toLong()
            val expense = if (args.isExpense) DEFAULT_ZERO.toLong() else null
            val created = Transaction(-1, assetId, nowMillis, income, expense, null)
            transaction = created
            // Built as a second object from the same fields, so later edits to transaction's
            // fields do not change this snapshot.
            val copy = Transaction(-1, created.assetId, created.time, created.income, created.expense, created.notes)
            copy.labels = created.labels
            originalTransaction = copy
            notesBound = false
            amountBound = false
            // Nothing needs to load for a new transaction, so the views are filled at once; the
            // existing-transaction path fills them after TransactionLoadJob runs.
            refreshViews()
        } else {
            viewLifecycleOwner.lifecycleScope.launch(block = TransactionLoadJob(this))
        }

        // 5. Static UI Setup
        showLabelGuide = viewModel.preferences.sharedPreferences.getBoolean("show_label_guide", true)
        viewLifecycleOwner.lifecycleScope.launch(block = LabelFlowLauncher(this))
        viewLifecycleOwner.lifecycleScope.launch(block = AssetFlowLauncher(this))
    }

    // --- BOILERPLATE (INJECTION & VM) ---

    override fun generatedComponent(): Any {
        // Double-checked locking: only the first caller under the lock creates the manager, and
        // later calls skip the lock.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initInjector() {
        if (hiltContext == null) {
            val baseContext = super.getContext()
            hiltContext = FragmentComponentManager.createContextWrapper(baseContext, this) as ViewComponentManager.FragmentContextWrapper
            // Read once, together with creating the wrapper, from the fragment's base context.
            disableGetContextFix = SharedUtils.shouldDisableFragmentGetContextFix(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Order matters: the themed wrapper wins, then a missing base context yields null unless
        // the fix is disabled, and otherwise the Hilt wrapper is returned.
        if (themeWrapper != null) return themeWrapper
        if (super.getContext() == null && !disableGetContextFix) return null
        initInjector()
        return hiltContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory with Hilt's so view models requested through this fragment can
        // be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    // --- ACTIONS ---

    fun saveTransaction(keepOpen: Boolean) {
        val t = transaction ?: return
        // An invalid transaction shows a snackbar anchored above the save button and leaves the
        // sheet open.
        if (!t.isValid()) {
            showSnackbar(binding.root, getString(R.string.error_amount_not_positive), binding.txtSave)
            return
        }
        // Blank notes are stored as null rather than as whitespace.
        if (t.notes?.isBlank() == true) t.notes = null

        if (args.isNew) {
            val vm = viewModel
            // The job runs in the view model's scope, so it keeps running after popBackStack
            // destroys this fragment.
            vm.viewModelScope.launch(block = InsertTransactionJob(t, vm))
        } else {
            val vm = viewModel
            vm.viewModelScope.launch(block = UpdateTransactionJob(t, vm))
        }
        // When keepOpen is true the sheet stays open after saving.
        if (!keepOpen) {
            findNavController().popBackStack()
        }
    }

    fun showSelectionDialog() {
        val selectionDialog = DatePickerDialog(
            ctx = requireContext(),
            firstDayOfWeek = weekStart,
            onDateSelected = TransactionSheetLambda(this, 1) as (LocalDate) -> Unit
        )
        selectionDialog.show()
    }

    fun showTimePicker() {
        // The picker starts at the current clock time, not at the transaction's stored time.
        val now = LocalDateTime.now()
        val initialHour = now.hour
        val initialMinute = now.minute % 60

        // The time_format setting: 1 gives a 12-hour clock, 2 a 24-hour one.
        val clockFormat = if (timeFormat == 1) TimeFormat.CLOCK_12H else TimeFormat.CLOCK_24H

        val materialTimePicker = MaterialTimePicker.Builder().setTimeFormat(clockFormat)
            .setHour(initialHour).setMinute(initialMinute % 60).build()

        val listener = TimePickerListener(9, this, materialTimePicker)

        materialTimePicker.addOnPositiveButtonClickListener(listener)

        // Shown through childFragmentManager under the tag "time_picker", so it is tied to this
        // sheet.
        materialTimePicker.show(childFragmentManager, "time_picker")
    }

    override fun onCancel(dialog: DialogInterface) {
        val currentNotes = transaction?.notes
        // Blank notes are set to null first, the same way saveTransaction normalises them.
        if (currentNotes != null && currentNotes.isBlank()) {
            transaction?.notes = null
        }

        // The prompt is shown only for a new transaction or for an existing one that differs from
        // its snapshot under Transaction's equality.
        if (!(args.isNew || transaction != originalTransaction)) return
        val t = transaction ?: return
        // Invalid transactions are discarded without asking.
        if (!t.isValid()) return

        val dialog = ConfirmationDialog(
            requireContext(),
            getString(if (args.isNew) R.string.new_transaction else R.string.update_transaction),
            SpannedString.valueOf(getString(R.string.leave_without_saving)),
            getString(R.string.save),
            getString(R.string.leave),
            false, null, TransactionSheetAction(this, 5), 96
        )
        dialog.show()
    }

    // --- STANDARD VIEW LOGIC ---

    fun toggleCalculator() {
        // In notes mode the calculator is hidden and the notes field is focused with the soft
        // keyboard; otherwise the keyboard is closed first.
        if (notesMode) {
            // Hide the calculator and open the keyboard for the notes
            binding.imgCalcNotes.setImageResource(R.drawable.ic_calc)
            binding.txtCalc.visibility = View.GONE
            binding.clCalc.visibility = View.GONE
            binding.edtNotes.requestFocus()
            (binding.edtNotes.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(binding.edtNotes, InputMethodManager.SHOW_IMPLICIT)
            notesMode = false
        } else {
            // Close the keyboard; the calculator comes back after a short delay
            binding.imgCalcNotes.setImageResource(R.drawable.ic_notes)
            hideKeyboard(binding.edtNotes)
            binding.edtNotes.clearFocus()
            // The runnable is posted to run 250 ms later on txtCalc, giving the keyboard time to
            // close before the calculator takes its space.
            binding.txtCalc.postDelayed(androidx.activity.b_2(this, 11), 250)
        }
    }

    /** Brings the calculator back once the keyboard has closed. */
    fun showCalculator() {
        binding.txtCalc.visibility = View.VISIBLE
        binding.clCalc.visibility = View.VISIBLE
        notesMode = true
    }

    /**
     * With true, the suggestion list and its close button become visible and the six action views
     * become INVISIBLE, keeping their layout space; false reverses this. Returns the binding so
     * callers can chain on it.
     */
    fun setCalcVisibility(gone: Boolean): TransactionInputHolder {
        val v1 = if (gone) View.VISIBLE else View.INVISIBLE
        val v2 = if (gone) View.INVISIBLE else View.VISIBLE
        binding.rvLabelSuggestions.visibility = v1
        binding.imgCloseSuggestions.visibility = v1
        binding.imgPerson.visibility = v2
        binding.imgTag.visibility = v2
        binding.imgDate.visibility = v2
        binding.imgTime.visibility = v2
        binding.imgCalcNotes.visibility = v2
        binding.txtSave.visibility = v2
        return binding
    }

    fun showLabelGuide() {
        // Clearing the flag before building the dialog means the guide appears at most once per
        // sheet instance.
        if (!showLabelGuide) return
        showLabelGuide = false

        val context = requireContext()
        val title = getString(R.string.label_guide_title)
        val spannable = SpannableStringBuilder(getString(R.string.label_guide_text))

        // Only the first occurrence of each marker character is coloured. The text must contain
        // all three characters, because indexOf returns -1 when one is missing.
        val handleIndex = spannable.indexOf('@')
        val tagIndex = spannable.indexOf('#')
        val valueIndex = spannable.indexOf('_')

        spannable.setSpan(
            ForegroundColorSpan(AppHelpers.resolveThemeColor(requireContext(), R.attr.colorExpense)),
            handleIndex, handleIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(AppHelpers.resolveThemeColor(requireContext(), R.attr.colorExpense)),
            tagIndex, tagIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(AppHelpers.resolveThemeColor(requireContext(), R.attr.colorExpense)),
            valueIndex, valueIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val dialog: Dialog = ConfirmationDialog(
            context,
            title,
            spannable,
            getString(R.string.ok),
            getString(R.string.do_not_show_again),
            false, TransactionSheetAction(this, 7),
            SheetLambdas.guideOk, 32
        )
        // The dialog cannot be cancelled, so the user must choose one of its two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }

    fun refreshViews(): TransactionInputHolder {
        val b = binding
        val t = transaction
        val asset = account

        val displayAmount = b.txtAmount
        // Notes, amount colour and toggle are written only on the first refresh that has a
        // transaction; later refreshes leave the user's input untouched.
        if (t != null && !notesBound) {
            val notes = t.notes
            b.edtNotes.setText(notes?.let { n ->
                AppHelpers.highlightMatches(n, requireContext(), amountPattern.value, t.labels, false)
            })
            b.edtNotes.setSelection(b.edtNotes.length())
            displayAmount.setTextColor(if (t.isExpense()) errorAmountColor.value else normalAmountColor.value)

            // True when the transaction is not an expense, giving toggle progress 0; an expense
            // gives progress 1.
            val expense = !t.isExpense()
            val inputHandler = TransactionInputHandler(b, this)
            b.toggleView.onToggled = inputHandler as (Boolean) -> Unit
            b.toggleView.progress = if (expense) 0f else 1f
            b.toggleView.invalidate()
            notesBound = true
        }

        if (t != null && asset != null) {
            // When editing, the stored amount in minor units is divided by 10 to the power of the
            // currency precision. For example, 12345 at precision 2 becomes "123.45", and 1000
            // becomes "10.0", which stripTrailingZeros and toPlainString turn into "10".
            if (!args.isNew && !amountBound) {
                // Seed the calculator with the stored amount in major units
                val amount = t.amount().toDouble()
                // Throws if the asset has no group.
                val currency = asset.group!!
                val value = (amount / Math.pow(10.0, currency.precision.toDouble())).toString()
                val charSequence = BigDecimal(value).stripTrailingZeros().toPlainString()
                // The calculator is cleared and given a single number token, so the loaded amount
                // replaces any earlier expression.
                calcHistory.clear()
                calcHistory.tokens.push(NumberToken(charSequence))
                calcHistory.refresh()
                amountBound = true
            } else {
                // New transactions, and existing ones after seeding, show the formatted amount
                // from the transaction instead.
                displayAmount.text = AppHelpers.formatAmount(t.amount(), asset.group!!, true)
            }
        }

        if (asset != null) {
            b.txtAsset.text = asset.name
        }

        val current = transaction
        // The stored epoch millis are converted in the device's zone for both date and time.
        val datetime = current?.let {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(it.time), ZoneId.systemDefault())
        }
        val localDate = datetime?.toLocalDate()

        val dateString = run {
            if (localDate == null) return@run null
            // The year is left out of the date when it matches the current year.
            val isCurrentYear = localDate.year == LocalDate.now().year
            localDate.format(DateTimeFormatter.ofPattern(if (isCurrentYear) "MMM d" else "MMM d, yyyy", Locale.ENGLISH))
        }
        b.txtDate.text = dateString
        val timeString = datetime?.format(DateTimeFormatter.ofPattern("HH:mm", Locale.ENGLISH))
        // The time is first formatted as 24-hour HH:mm, then converted according to the timeFormat
        // setting.
        val timeResult = AppHelpers.to12HourTime(timeFormat, timeString)
        b.txtTime.text = timeResult
        return b
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    fun s(resId: Int): String = getString(resId)
}
