package animation

import android.animation.ValueAnimator

import app.pelledor.ui.ThemeColorView

/** Grows the selected colour's square on the theme screen (ViewUpdateListener's type 0). */
class ThemeColorUpdateListener(private val view: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val themeColorView = view as ThemeColorView
        themeColorView.progress = valueAnimator.animatedValue as Float
        themeColorView.invalidate()
    }
}
