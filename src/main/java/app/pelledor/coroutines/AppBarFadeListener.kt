/*
 * On each animation frame, the mask picks the target view: 0 casts the fragment to AssetsFragment
 * and uses thirdView, and any other value casts it to ReportsFragment and uses appBarView. In both
 * cases the animated Float sets the background, built by ColorProvider from that value and the
 * given color, and also sets the elevation in pixels.
 */
package app.pelledor.coroutines

import android.animation.ValueAnimator
import android.graphics.Color
import androidx.fragment.app.Fragment
import app.colors.ColorProvider
import app.pelledor.ui.fragments.AssetsFragment
import app.pelledor.ui.fragments.ReportsFragment

// Tints the app bar and raises its elevation as the animated value grows.
class AppBarFadeListener(
    private val fragment: Fragment,
    private val colorProvider: ColorProvider,
    private val color: Int,
    private val mask: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A fragment of the wrong type for the mask throws ClassCastException, and so does an
        // animated value that is not a Float.
        when (mask) {
            0 -> {
	            val tabsFragment = fragment as AssetsFragment
	            val castAlpha = animator.animatedValue as Float
	            tabsFragment.binding.thirdView.let {
		            // A value of exactly 0 clears the background to transparent instead of
		            // applying an overlay at zero strength. For example, 0.5 gives
		            // overlayColor(0.5, color) and an elevation of 0.5.
		            if (castAlpha > 0f) it.setBackgroundColor(colorProvider.overlayColor(castAlpha, color)) else it.setBackgroundColor(Color.TRANSPARENT)
		            it.elevation = castAlpha
	            }
            }
            else -> {
	            val reportsFragment = fragment as ReportsFragment
	            val castAlpha = animator.animatedValue as Float
	            reportsFragment.binding.appBarView.let {
		            if (castAlpha > 0f) it.setBackgroundColor(colorProvider.overlayColor(castAlpha, color)) else it.setBackgroundColor(Color.TRANSPARENT)
		            it.elevation = castAlpha
	            }
            }
        }
    }
}
