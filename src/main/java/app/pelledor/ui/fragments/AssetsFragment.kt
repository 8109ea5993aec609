/*
 * Shows the asset list in a RecyclerView, opens an asset's detail screen on tap, and lets rows be
 * dragged to reorder them through MainViewModel.moveAsset. onCreateView inflates the binding and
 * pads the app bar for the system bars. onViewCreated then wires the click listeners, the adapter,
 * drag handling and two coroutines tied to the view's lifecycle, one loading the list and one
 * filling ownerHolder. Scrolling drives updateAppBarElevation, which animates the toolbar between
 * flat and raised using the shared isAppBarElevated, layoutManager and elevationAnimator fields.
 * The companion lets outside helpers reach the view model and this elevation update.
 */
package app.pelledor.ui.fragments

import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.pelledor.adapter.AssetListAdapter

import animation.ListItemAnimator as ItemAnimator
import animation.SwipeCallback

import app.pelledor.MainActivity
import app.model.Asset
import app.pelledor.coroutines.AssetsAddClickListener
import app.pelledor.coroutines.AssetsClickListener
import app.pelledor.coroutines.assetsLoadLauncherCoroutine
import app.pelledor.coroutines.launchAssetsCollectorCoroutine
import app.pelledor.viewmodels.MainViewModel

import com.google.android.material.color.MaterialColors

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import pro.pelledor.R
import pro.pelledor.databinding.FragmentAssetsBinding

import app.util3.AppHelpers

@AndroidEntryPoint
class AssetsFragment : Fragment() {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentAssetsBinding
    /**
     * Built on first access only, by MainViewModel.of with this fragment.
     */
    internal val mainViewModel: MainViewModel by lazy { MainViewModel.of(this) }
    /** The asset count and list that the transfer and adjust dialogs pick from. */
    @JvmField var ownerHolder: Pair<*, *>? = null
    /**
     * Null until onViewCreated runs, and updateAppBarElevation then treats the first visible
     * position as 0.
     */
    private var layoutManager: LinearLayoutManager? = null

    // Elevation state tracking
    private var isAppBarElevated = false
    /**
     * Public so code outside the class can force the raised state; it is ORed with the list
     * position when elevation is decided.
     */
    @JvmField var isListScrolled = false
    /**
     * Kept so a new elevation change can cancel a transition that is still running.
     */
    private var elevationAnimator: ValueAnimator? = null

    /**
     * The as? cast gives null for any other host activity, so in that case nothing is logged.
     */
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.logScreenView("AssetsFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAssetsBinding.inflate(inflater, container, false)
        // Pads only the app bar by the system bar top inset and returns the insets unchanged, so
        // other views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.appBarLayout.updatePadding(top = systemBars.top)
            insets
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reset elevation state
        isAppBarElevated = false
        // The fragment instance can outlive its view, so both flags are cleared to let a recreated
        // app bar start flat.
        isListScrolled = false

        // Toolbar navigation click listener
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Menu (reorder guide) click listener
        binding.imgMore.setOnClickListener(AssetsClickListener(this, binding.views, 0))

        // Add asset FAB click listener
        binding.fabAdd.setOnClickListener(AssetsAddClickListener(this, 1))

        binding.clAdjust.setOnClickListener(AssetsClickListener(this, binding.views, 2))

        binding.clTransfer.setOnClickListener(AssetsClickListener(this, binding.views, 1))

        // Both callbacks call the update, but it does nothing unless the raised or flat state
        // actually flips.
        binding.rvAssets.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateAppBarElevation()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateAppBarElevation()
            }
        })

        val assetListAdapter = AssetListAdapter(requireContext(), false) { asset ->
            // Only from the list itself, so a second tap during the transition does nothing.
            if (findNavController().currentDestination?.id == R.id.assetsFragment) {
                // Opens the detail screen for an existing asset, passing its assetId with isNew
                // set to false.
                findNavController().navigate(R.id.action_assetsFragment_to_assetFragment, bundleOf("assetId" to asset.assetId, "isNew" to false))
            }
        }

        binding.rvAssets.apply {
            adapter = assetListAdapter
            setItemAnimator(ItemAnimator())
        }
        // Requires the list's layout manager to be a LinearLayoutManager; any other type, or null,
        // makes this cast throw.
        layoutManager = binding.rvAssets.layoutManager as LinearLayoutManager

        // A dropped row takes a pos between its new neighbours: after the target when moved down.
        val swipeCallback = SwipeCallback(0, requireContext()) { (from, to) ->
            val assets = assetListAdapter.snapshot()
            // If either position holds null in the snapshot, the drop is ignored and nothing
            // moves. For example, a drag from 2 to 5 passes true as the last argument, and one
            // from 5 to 2 passes false.
            mainViewModel.moveAsset(assets[from] as Asset? ?: return@SwipeCallback, assets[to] as Asset? ?: return@SwipeCallback, to > from)
        }

        ItemTouchHelper(swipeCallback).attachToRecyclerView(binding.rvAssets)

        // Both jobs run in the view's lifecycle scope, so they are cancelled when the view is
        // destroyed and never touch a stale binding.
        viewLifecycleOwner.lifecycleScope.launch {
            assetsLoadLauncherCoroutine(this@AssetsFragment, assetListAdapter)
        }

        // Keeps the asset count and list for the transfer and adjust dialogs in ownerHolder.
        viewLifecycleOwner.lifecycleScope.launch {
            launchAssetsCollectorCoroutine(this@AssetsFragment)
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Gives code outside the class access to the view model and to the private elevation
         * update.
         */
        @JvmStatic
        fun getViewModel(fragment: AssetsFragment): MainViewModel = fragment.mainViewModel

        @JvmStatic
        fun updateAppBarElevation(fragment: AssetsFragment) = fragment.updateAppBarElevation()
    }

    /**
     * Updates the AppBarLayout elevation based on scroll state
     * Uses smooth animation to fade in/out elevation overlay
     */
    private fun updateAppBarElevation() {
        // Raised when forced or when the first fully visible row is past index 0. A layout manager
        // that is still null counts as 0, and when no row is fully visible the returned position
        // is negative, so both cases stay flat.
        val shouldElevate = isListScrolled || (layoutManager?.findFirstCompletelyVisibleItemPosition() ?: 0) > 0

        // Runs only on a change, so repeated scroll callbacks do not restart the animation.
        if (isAppBarElevated != shouldElevate) {
            isAppBarElevated = shouldElevate

            // Create elevation overlay
            val elevationOverlay = AppHelpers.createElevationOverlay(requireContext())
            // Falls back to transparent when the theme has no colorBackground.
            val surfaceColor = MaterialColors.getColor(
                requireContext(),
                android.R.attr.colorBackground,
                Color.TRANSPARENT
            )

            // Calculate target elevation
            val targetElevation = if (shouldElevate) {
                resources.getDimension(R.dimen.design_appbar_elevation)
            } else {
                0f
            }

            // Starts from the opposite endpoint, either 0 or the app bar elevation dimension.
            val currentElevation = if (shouldElevate) 0f else resources.getDimension(R.dimen.design_appbar_elevation)

            // Animate elevation change
            elevationAnimator?.cancel()
            elevationAnimator = ValueAnimator.ofFloat(currentElevation, targetElevation).apply {
                duration = 150L
                interpolator = LinearInterpolator()
                addUpdateListener { animator ->
                    val animatedValue = animator.animatedValue as Float
                    // Each frame blends the overlay into surfaceColor at the current elevation and
                    // applies the result together with that elevation.
                    val elevationColor = elevationOverlay.compositeOverlayIfNeeded(
                        surfaceColor,
                        animatedValue
                    )
                    binding.toolbar.setBackgroundColor(elevationColor)
                    binding.appBarLayout.elevation = animatedValue
                }
                start()
            }
        }
    }
}
