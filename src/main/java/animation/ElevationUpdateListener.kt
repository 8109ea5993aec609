/*
 * Copies each animated Float into a view's elevation while a ValueAnimator runs. Every branch does
 * the same whatever the type, and the animator must produce Float values or the cast throws
 * ClassCastException.
 */
package animation

import android.animation.ValueAnimator
import android.view.View

class ElevationUpdateListener(private val view: View, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            1 -> {
                view.setElevation(valueAnimator.animatedValue as Float)
            }

            2 -> {
                view.setElevation(valueAnimator.animatedValue as Float)
            }

            0 -> {
                view.setElevation(valueAnimator.animatedValue as Float)
            }

            else -> {
                view.setElevation(valueAnimator.animatedValue as Float)
            }
        }
    }
}
