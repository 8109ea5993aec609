/*
 * Routes ValueAnimator frames by type to a ToggleView's progress, a ThemeColorView's progress, or
 * the alpha of a FadeTarget's view. The target is held as Any and cast on every frame, so a
 * mismatched type and view throws ClassCastException.
 */
package animation

import android.animation.ValueAnimator

import app.pelledor.ui.ThemeColorView
import app.pelledor.ui.ToggleView

import widget.FadeTarget

class ViewUpdateListener(private val view: Any, private val type: Int,) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            1 -> {
                val toggleView = view as ToggleView
                toggleView.progress = valueAnimator.animatedValue as Float
                toggleView.invalidate()
            }

            0 -> {
                val themeColorView = view as ThemeColorView
                themeColorView.progress = valueAnimator.animatedValue as Float
                themeColorView.invalidate()
            }

            else -> {
                val fadeTarget = view as FadeTarget
                val alpha = valueAnimator.animatedValue as Float
                // No invalidate call is needed here because View.setAlpha schedules its own
                // redraw.
                fadeTarget.targetView.setAlpha(alpha)
            }
        }
    }
}
