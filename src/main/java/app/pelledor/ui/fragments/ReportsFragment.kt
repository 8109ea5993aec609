/*
 * Shows a paged list of reports in a RecyclerView under a collapsing app bar. It feeds the adapter
 * from the view model's reports flow and maps the adapter's refresh load state onto a progress
 * indicator, a retry row and an empty-list row. Both the list's scroll callback and the app bar's
 * state listener call setHeaderVisibility. That method compares the wanted scrolled state with the
 * isStatusBarShown and isAppBarElevated flags, then animates a status bar backdrop's height and
 * the app bar's overlay background colour. onViewCreated resets those flags and captures
 * layoutManager; until then the header logic treats the list as being at its top.
 */
package app.pelledor.ui.fragments

import app.pelledor.adapter.ReportAdapter
import app.pelledor.coroutines.ReportsFragmentRef
import app.ui.sheets.ActionClickListener
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pelledor.MainActivity
import app.pelledor.ui.MyAppBarLayout
import app.pelledor.viewmodels.MainViewModel
import com.google.android.material.color.MaterialColors as ThemeColors
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentReportsBinding
import utils.setHeight
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import animation.ListItemAnimator
import pro.pelledor.R
import javax.inject.Inject
import theme.ElevationUtils

@AndroidEntryPoint
class ReportsFragment : Fragment() {
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Resolved on first access rather than when the fragment is constructed.
     */
    val viewModel by lazy { MainViewModel.of(this) }
    private lateinit var binding: FragmentReportsBinding
    /**
     * Stays null until onViewCreated captures the list's manager; setHeaderVisibility then falls
     * back to position DEFAULT_INDEX.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Both flags record the state the last animation was started toward, not where the animation
     * currently is.
     */
    private var isAppBarElevated = false
    private var isStatusBarShown = false
    @JvmField var userScrolled = false
    /**
     * Kept so that a newer animation can cancel one still running before replacing it.
     */
    private var appBarElevationAnimator: ValueAnimator? = null
    private var statusBarAnimator: ValueAnimator? = null
    /**
     * Looks up the platform dimension by name; if it is not found the value is 0f, and the
     * backdrop then animates between 0 and 0.
     */
    private val statusBarHeight by lazy {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) resources.getDimension(resourceId) else 0f
    }
    companion object {
        /** The header's backdrop and elevation for the current scroll (the merged CallbackLambda's case 18). */
        @JvmStatic
        fun refreshToolbar(fragment: ReportsFragment) = setHeaderVisibility(fragment)

        /** The fragment's view model, as the merged ActionLambda and the dialogs' handler read it. */
        @JvmStatic
        fun getViewModel(fragment: ReportsFragment): MainViewModel = fragment.viewModel

        // Shows the status bar backdrop and elevates the app bar once the list is no longer at its top.
        private fun setHeaderVisibility(fragment: ReportsFragment) {
            // binding is lateinit, so calling this before onCreateView throws.
            val binding = fragment.binding
            // If no item is fully visible, the manager returns -1 (NO_POSITION), which does not
            // count as scrolled. Example: a first fully visible item of 3 counts as scrolled,
            // while 0 counts only if the app bar is collapsed.
            val firstVisiblePosition =
                fragment.layoutManager?.findFirstCompletelyVisibleItemPosition() ?: DEFAULT_INDEX
            
            val isScrolled = fragment.userScrolled || firstVisiblePosition > DEFAULT_INDEX
            val statusBarView = binding.viewStatusBar
            val currentlyVisible = fragment.isStatusBarShown
            
            // Animate only when the wanted state differs from the state the backdrop last animated
            // toward, so repeated scroll callbacks don't restart the animation.
            if (isScrolled != currentlyVisible) {
                val statusBarHeight = fragment.statusBarHeight
                // With a 72px status bar, showing runs 0 to 72 and hiding runs 72 to 0, over 150
                // ms.
                val startHeight = if (isScrolled) DEFAULT_INDEX.toFloat() else statusBarHeight.toFloat()
                val endHeight = if (isScrolled) statusBarHeight.toFloat() else DEFAULT_INDEX.toFloat()
                
                // Cancelling also fires the old animator's end listener. A half-finished hide
                // therefore sets the view gone just before the new show's start listener makes it
                // visible again.
                fragment.statusBarAnimator?.cancel()
                // The flag flips now, not at the end, so scroll callbacks arriving mid-animation
                // see no change and start nothing.
                fragment.isStatusBarShown = isScrolled
                fragment.statusBarAnimator = ValueAnimator.ofFloat(startHeight, endHeight)
                fragment.statusBarAnimator?.apply {
                    duration = 150
                    interpolator = LinearInterpolator()
                    addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue as Float
                        // The float is truncated to whole pixels.
                        statusBarView.layoutParams.height = animatedValue.toInt()
                        statusBarView.requestLayout()
                    }
                    doOnStart {
                        // On a show, the backdrop is made visible at height 0 first, so it grows
                        // in instead of flashing at its old height.
                        if (isScrolled) {
                            statusBarView.apply {
                                isVisible = true
                                layoutParams.height = DEFAULT_INDEX
                                requestLayout()
                            }
                        }
                    }
                    doOnEnd {
                        // On a hide, the view goes GONE only after the shrink reaches 0.
                        if (!isScrolled) statusBarView.isVisible = false
                    }
                    start()
                }
            }
            
            // Tracked apart from the backdrop, so each part animates only when its own state
            // changes.
            if (fragment.isAppBarElevated != isScrolled) {
                val overlayProvider = ElevationUtils.getOverlayProvider(fragment.requireContext())
                // Falls back to colour 0 if the theme does not resolve colorBackground.
                val backgroundColor = ThemeColors.getColor(fragment.requireContext(), android.R.attr.colorBackground, 0)
                val defaultElevation = fragment.resources.getDimension(R.dimen.design_appbar_elevation)
                val elevationStart = if (isScrolled) DEFAULT_INDEX.toFloat() else defaultElevation
                val elevationEnd = if (isScrolled) defaultElevation else DEFAULT_INDEX.toFloat()
                
                fragment.appBarElevationAnimator?.cancel()
                fragment.appBarElevationAnimator = ValueAnimator.ofFloat(elevationStart, elevationEnd)
                fragment.appBarElevationAnimator?.apply {
                    duration = 150
                    interpolator = LinearInterpolator()
                    addUpdateListener { animation ->
                        val animatedValue = animation.animatedValue as Float
                        // The background colour is recomputed for each animated elevation value,
                        // fading between flat and raised.
                        fragment.binding.appBarLayout.setBackgroundColor(
                            overlayProvider.compositeOverlayIfNeeded(backgroundColor, animatedValue),
                        )
                    }
                    start()
                }
                
                fragment.isAppBarElevated = isScrolled
            }
        }

        /**
         * Serves both as the list's top position and as the zero height and zero elevation.
         */
        const val DEFAULT_INDEX = 0
    }
    
    override fun onResume() {
        // The screen is logged only when the host is a MainActivity; the safe cast skips logging
        // otherwise.
        super.onResume()
        (activity as? MainActivity)?.logScreenView("ReportsFragment")
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentReportsBinding.inflate(inflater, container, false)
        // The navigation bar's bottom inset pads the list so its last rows can scroll clear of the
        // bar. Returning the insets unconsumed lets child views see them too.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            binding.rvReports.updatePadding(
                bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
            )
            insets
        }
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment can outlive its view, for example on the back stack. A new view starts with
        // the backdrop hidden and the app bar flat, so the flags must match that.
        this.isAppBarElevated = false
        this.isStatusBarShown = false
        this.userScrolled = false
        // The header takes a third of the screen height; for example, 2400px gives 792px.
        binding.viewHeader.setHeight(
            (requireContext().resources.displayMetrics.heightPixels * 0.33).toInt()
        )
        binding.fabAdd.setOnClickListener(ActionClickListener(this, 6))
        binding.rvReports.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // Runs on every scroll event; the flag checks inside keep repeated calls from
                    // restarting animations.
                    setHeaderVisibility(this@ReportsFragment)
                }
            },
        )
        val reportRecyclerAdapter = ReportAdapter(requireContext(), ReportsFragmentRef(this))
        binding.rvReports.apply {
            adapter = reportRecyclerAdapter
            itemAnimator = ListItemAnimator()
            // Inside apply, layoutManager is the RecyclerView's own manager; the cast throws if it
            // is not a LinearLayoutManager.
            this@ReportsFragment.layoutManager = layoutManager as LinearLayoutManager
        }
        // Retrying reloads the paged data through the adapter.
        binding.llRetry.setOnClickListener { reportRecyclerAdapter.refresh() }
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished submitData when newer PagingData arrives; the
            // scope ends with the view.
            viewModel.reports.collectLatest { reportRecyclerAdapter.submitData(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            reportRecyclerAdapter.loadStateFlow.collectLatest { loadStates ->
                val refresh = loadStates.refresh
                // Only the refresh state drives these rows. An Error shows retry, and a NotLoading
                // state with zero items shows the empty-list row.
                binding.progressIndicator.isVisible = refresh is LoadState.Loading
                binding.llRetry.isVisible = refresh is LoadState.Error
                binding.llEmptyList.isVisible =
                    refresh is LoadState.NotLoading && reportRecyclerAdapter.itemCount == 0
            }
        }
        // Any state other than 1 clears userScrolled, so the header is then driven by list
        // position alone.
        binding.appBarLayout.setOnStateChangeListener { changedState ->
            userScrolled = changedState == 1 // collapsed
            setHeaderVisibility(this)
        }
    }

    // R8's short names of Fragment's getters, as the lines that call this class use them
    fun V(): android.content.Context = requireContext()
    fun s(resId: Int): String = getString(resId)
    fun u(): androidx.lifecycle.LifecycleOwner = viewLifecycleOwner
}
