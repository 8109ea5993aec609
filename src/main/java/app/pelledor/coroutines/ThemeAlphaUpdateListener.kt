/*
 * Fades the app bar's background as a ValueAnimator runs. Each update multiplies the animated
 * Float by 255 and sets the result as the alpha of the bar root's background.
 */
package app.pelledor.coroutines

import android.animation.ValueAnimator
import app.bindings.AppBarBinding

class ThemeAlphaUpdateListener(private val binding: AppBarBinding, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val background = binding.root.background
                if (background != null) {
                    // Example: an animated value of 0.5 gives (0.5 * 255).toInt() = 127. A null
                    // background is skipped, and every kind applies the same rule.
                    background.alpha = (valueAnimator.animatedValue as Float * 255).toInt()
                }
            }
            else -> {
                val background = binding.root.background
                if (background != null) {
                    background.alpha = (valueAnimator.animatedValue as Float * 255).toInt()
                }
            }
        }
    }
}
