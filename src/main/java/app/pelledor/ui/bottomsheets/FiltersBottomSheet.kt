/*
 * Shows a themed bottom sheet for editing filters, with three lists (assets, excluded labels,
 * included labels) that are fed to their adapters and each end in an add row. Attaching reads a
 * theme number from shared preferences, wraps the context in the matching style, and onCreate
 * applies that style to the dialog. onCreateView binds the layout, onViewCreated wires two click
 * targets and starts the filter load, and onStart expands the sheet. getContext returns the themed
 * wrapper from attach until the view is destroyed, then the Hilt component wrapper, which
 * initComponentContext creates once for both onAttach overloads.
 */
package app.pelledor.ui.bottomsheets

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import app.pelledor.adapter.FilterSelectionAdapter
import app.pelledor.viewmodels.MainViewModel
import app.bindings.RadioSettingsBinding
import app.base.ComponentManager as ComponentHolder
import app.base.BaseBottomSheetFragment as BaseBottomSheet
import app.model.AddFilterItem
import app.model.AllLabelsFilterItem
import app.ui.sheets.FiltersApplyClickListener
import app.ui.sheets.FiltersBottomSheetArgs
import app.ui.sheets.SheetInjector as FiltersBottomSheet_Person
import app.ui.sheets.loadFiltersForSheet
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import androidx.viewbinding.ViewBindings

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager

import kotlinx.coroutines.launch

import pro.pelledor.R
import checks.StateChecks
import contextfix.GetContextFix

class FiltersBottomSheet : BaseBottomSheet(), ComponentHolder {

    val mainViewModel by lazy { MainViewModel.of(this) }

    val args: FiltersBottomSheetArgs by navArgs()

    /**
     * Stays null until the first onStart, so the behavior is looked up and configured only once
     * per fragment instance.
     */
    private  var behavior: BottomSheetBehavior<*>? = null

    /**
     * Matches the else branch in onAttach, so onCreate still has a valid style if no preference
     * maps to another one.
     */
    private var themeResId = R.style.BottomSheet_Purple_View

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // On the first attach componentContext is null and the check passes; a later attach fails
        // if it brings a different activity than the one the wrapper was built from.
        StateChecks.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        // The shared flag stops the component cast from running a second time when both onAttach
        // overloads are called.
        if (!injected) {
            injected = true
            // The component must be able to inject this fragment
            generatedComponent() as FiltersBottomSheet_Person
        }
    }
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            // The component must be able to inject this fragment
            generatedComponent() as FiltersBottomSheet_Person
        }

        val prefs = context.getSharedPreferences("data", android.content.Context.MODE_PRIVATE)
        // Defaults to 2 (purple) when nothing is stored; for example 4 selects the green style,
        // while 0 or 7 fall to the else branch and give purple.
        val selectedTheme = prefs.getInt("app_theme_color", 2)
        themeResId = when (selectedTheme) {
            1 -> R.style.BottomSheet_Pink_View
            2 -> R.style.BottomSheet_Purple_View
            3 -> R.style.BottomSheet_Blue_View
            4 -> R.style.BottomSheet_Green_View
            5 -> R.style.BottomSheet_Yellow_View
            6 -> R.style.BottomSheet_Orange_View
            else -> R.style.BottomSheet_Purple_View
        }
        // getContext returns this wrapper, so views inflated through the fragment's context pick
        // up the chosen style.
        themedContext = ContextThemeWrapper(context, themeResId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Relies on onAttach having already set themeResId, which the fragment lifecycle
        // guarantees before onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, themeResId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_filters, container, false)
        // Binds the layout's views; the id being looked up is reported if it is missing
        var missingId = R.id.cl_action
        run bind@{
            val clAction = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_action) ?: return@bind
            missingId = R.id.rv_assets
            val rvAssets = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_assets) ?: return@bind
            missingId = R.id.rv_labels_excl
            val rvLabelsExcl = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_labels_excl) ?: return@bind
            missingId = R.id.rv_labels_incl
            val rvLabelsIncl = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_labels_incl) ?: return@bind
            missingId = R.id.txt_asset_filters_guide
            val txtAssetFiltersGuide =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_asset_filters_guide) ?: return@bind
            missingId = R.id.txt_cancel
            val txtCancel = ViewBindings.findChildViewById<TextView>(view, R.id.txt_cancel) ?: return@bind
            missingId = R.id.txt_filters_guide
            val txtFiltersGuide = ViewBindings.findChildViewById<TextView>(view, R.id.txt_filters_guide) ?: return@bind
            missingId = R.id.txt_labels_excl_guide
            val txtLabelsExclGuide =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_labels_excl_guide) ?: return@bind
            missingId = R.id.txt_labels_incl_guide
            val txtLabelsInclGuide =
                ViewBindings.findChildViewById<TextView>(view, R.id.txt_labels_incl_guide) ?: return@bind
            missingId = R.id.txt_save
            val txtSave = ViewBindings.findChildViewById<TextView>(view, R.id.txt_save) ?: return@bind
            missingId = R.id.view_divider_1
            val viewDivider1 = ViewBindings.findChildViewById<View>(view, R.id.view_divider_1) ?: return@bind
            missingId = R.id.view_divider_2
            val viewDivider2 = ViewBindings.findChildViewById<View>(view, R.id.view_divider_2) ?: return@bind
            binding = RadioSettingsBinding(
                view as NestedScrollView, clAction, rvAssets, rvLabelsExcl, rvLabelsIncl,
                txtAssetFiltersGuide, txtCancel, txtFiltersGuide, txtLabelsExclGuide, txtLabelsInclGuide,
                txtSave, viewDivider1, viewDivider2
            )
            // run is inline, so this return leaves onCreateView itself; the throw below is reached
            // only when some lookup returned null.
            return binding.root
        }
        // getResourceName gives the full package:type/name form for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the wrapper cleared, getContext falls back to the component context once the view
        // is gone.
        themedContext = null
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with a Hilt context wrapper bound to this fragment, so views it
        // inflates get that wrapper as their context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun onStart() {
        super.onStart()
        // The sheet behavior is set up only once
        if (behavior == null) {
            // The fragment's view sits inside the sheet container, and the behavior is read from
            // that parent.
            behavior = BottomSheetBehavior.from(requireView().parent as View).apply {
                isFitToContents = true
                // Together with the expanded state, the sheet opens at full content height and
                // goes straight to hidden instead of stopping collapsed.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Both listeners take this fragment plus a code, 0 or 1, that tells them which action
            // was clicked; binding must already be set by onCreateView.
            seventhView.setOnClickListener(FiltersApplyClickListener(this@FiltersBottomSheet, 0))
            subtitleView.setOnClickListener(FiltersApplyClickListener(this@FiltersBottomSheet, 1))
        }

        // Launched in the view lifecycle scope, so the load is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { loadFiltersForSheet() }
    }

    // R8's short name of Fragment's getViewLifecycleOwner, as FilterItemClickHandler's lines call it
    fun u(): androidx.lifecycle.LifecycleOwner = viewLifecycleOwner

    override fun getContext(): Context? {
        // The themed wrapper wins while it is set, even before the component wrapper exists.
        if (themedContext != null) return themedContext
        // The component wrapper is returned only while the fragment still has a host context or
        // the recorded flag is set; otherwise the result is null as for a detached fragment.
        if (super.getContext() != null || fragmentContextChecked) {
            initComponentContext()
            return componentContext
        }
        return null
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory with Hilt's fragment factory, which is then used to create
        // view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    fun submitAssetList() {
        // Builds a new list each time with the add row last; two asset items give three rows.
        val list = mutableListOf<Any>().apply {
            addAll(assetItems)
            add(AddFilterItem.INSTANCE)
        }
        assetAdapter.submitList(list)
    }

    fun submitLabelExclList() {
        val list = mutableListOf<Any>().apply {
            addAll(labelExclItems)
            add(AddFilterItem.INSTANCE)
        }
        labelExclAdapter.submitList(list)
    }

    fun submitLabelInclList() {
        val list = mutableListOf<Any>().apply {
            // When includeAllOption is set the all-labels row comes first; two labels then give
            // four rows, all-labels, the two labels and the add row.
            if (includeAllOption) add(AllLabelsFilterItem.INSTANCE)
            addAll(labelInclItems)
            add(AddFilterItem.INSTANCE)
        }
        labelInclAdapter.submitList(list)
    }

    private var injected = false

    private var themedContext: ContextThemeWrapper? = null
    private var componentContext: ViewComponentManager.FragmentContextWrapper? = null

    private var fragmentContextChecked = false

    /**
     * Set in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: RadioSettingsBinding

    lateinit var assetAdapter: FilterSelectionAdapter
    lateinit var labelExclAdapter: FilterSelectionAdapter
    lateinit var labelInclAdapter: FilterSelectionAdapter

    @JvmField
    var assetSelection = Pair(0, emptyList<Any>())
    @JvmField
    var labelInclSelection = Pair(0, emptyList<Any>())
    @JvmField
    var labelExclSelection = Pair(0, emptyList<Any>())

    var assetFilters: List<Any> = emptyList()
    var labelInclFilters: List<Any> = ArrayList()
    var labelExclFilters: List<Any> = ArrayList()

    /**
     * These item lists are changed in place and copied by the submit methods into the list given
     * to each adapter.
     */
    @JvmField
    val assetItems = ArrayList<Any>()
    @JvmField
    val labelInclItems = ArrayList<Any>()
    @JvmField
    val labelExclItems = ArrayList<Any>()

    @JvmField
    var includeAllOption = false

    /**
     * Builds the wrapper from the host context only once and records the context-fix flag at the
     * same moment, so later calls leave both untouched.
     */
    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            fragmentContextChecked = GetContextFix.isDisabled(super.getContext())
        }
    }

    /**
     * Lazy, so one component manager serves this fragment and generatedComponent always asks the
     * same instance.
     */
    val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }
}
