/*
 * Forwards each frame of a ValueAnimator into one of three fields of a ColorPickerView and redraws
 * the view. The type fixed at construction picks the field, so one listener drives one property.
 */
package animation

import android.animation.ValueAnimator

import app.pelledor.ui.ColorPickerView

class ColorPickerUpdateListener(
    private val colorPickerView: ColorPickerView,
    private val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // Type 0 sets rotationAngle, 1 sets selectProgress, and any other value sets
        // deselectProgress.
        when (type) {
            0 -> {
                colorPickerView.rotationAngle = valueAnimator.animatedValue as Float
                colorPickerView.invalidate()
            }

            1 -> {
                colorPickerView.selectProgress = valueAnimator.animatedValue as Float
                colorPickerView.invalidate()
            }

            else -> {
                colorPickerView.deselectProgress = valueAnimator.animatedValue as Float
                colorPickerView.invalidate()
            }
        }
    }
}
