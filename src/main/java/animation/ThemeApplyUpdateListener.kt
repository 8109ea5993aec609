/*
 * Feeds ValueAnimator frames into a ThemeApplyView's radius or color, then invalidates it so the
 * next draw uses the new value.
 */
package animation

import android.animation.ValueAnimator

import app.pelledor.ui.ThemeApplyView

class ThemeApplyUpdateListener(
    private val themeApplyView: ThemeApplyView, private val type: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            0 -> {
                themeApplyView.radius = valueAnimator.animatedValue as Float
                themeApplyView.invalidate()
            }

            else -> {
                // Any nonzero type needs an Int-valued animator, for example one made with ofArgb.
                themeApplyView.color = valueAnimator.animatedValue as Int
                themeApplyView.invalidate()
            }
        }
    }
}
