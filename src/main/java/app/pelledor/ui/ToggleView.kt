/*
 * Draws a vertical two-state switch, with an income label in the upper half and an expense label
 * in the lower half, both rotated to read bottom to top. A rounded thumb sits behind the active
 * label. One progress value from 0 (income) to 1 (expense) drives the thumb position and three
 * color blends in onDraw. A tap on the inactive half calls animateTo, which animates progress and
 * notifies onToggled. onLayout stores the size that onDraw measures from.
 */
package app.pelledor.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.animation.ArgbEvaluator as ColorEvaluator
import pro.pelledor.R
import app.util3.AppHelpers
import kotlin.math.abs

class ToggleView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    private companion object {
        private const val DEFAULT_FLAG = 0
        private const val ANIM_DURATION = 250L
    }

    /**
     * animateTo calls this with true for income as the animation starts, not when it ends.
     */
    var onToggled: ((Boolean) -> Unit)? = null

    private val backgroundColor = AppHelpers.resolveThemeColor(context, android.R.attr.colorBackground)
    private val incomeColor = AppHelpers.resolveThemeColor(context, R.attr.colorIncome)
    private val expenseColor = AppHelpers.resolveThemeColor(context, R.attr.colorExpense)

    private val incomeLabel = context.getString(R.string.income)
    private val expenseLabel = context.getString(R.string.expense)

    private val horizontalPadding = AppHelpers.dpToPx(context, 8)
    private val thumbSize = AppHelpers.dpToPx(context, 20)
    private val labelGap = 12f * context.resources.displayMetrics.density

    private val textPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimensionPixelSize(R.dimen.toggle_text_size).toFloat()
        typeface = resources.getFont(R.font.noto_medium)
    }

    private val colorEvaluator = ColorEvaluator()
    /**
     * These stay 0 until the first layout that reports a change, and onDraw takes every position
     * from them.
     */
    private var viewWidth = DEFAULT_FLAG
    private var viewHeight = DEFAULT_FLAG

    // 0 = income selected, 1 = expense selected
    var progress = 0f

    /**
     * animateTo sets the float range on each call instead of here.
     */
    private val progressAnimator = ValueAnimator().apply {
        duration = ANIM_DURATION
        interpolator = DecelerateInterpolator()
        addUpdateListener { animator ->
            progress = animator.animatedValue as Float
            invalidate()
        }
    }

    fun animateTo(isIncome: Boolean) {
        // The animation always runs from the opposite extreme to the target, not from the current
        // progress, so animateTo(true) runs 1 -> 0. A reversal mid-animation therefore jumps to
        // that extreme first.
        progressAnimator.setFloatValues(
            if (isIncome) 1f else 0f,
            if (isIncome) 0f else 1f,
        )
        // Cancelling before starting stops any running pass so the new range takes over.
        progressAnimator.cancel()
        progressAnimator.start()
        onToggled?.invoke(isIncome)
    }

    override fun onDraw(canvas: Canvas) {
        val paint = textPaint
        // labelHalfHeight is half the text line height. Because the labels are rotated, that
        // height lies horizontally and sets the thumb's half width together with
        // horizontalPadding. Subtracting baselineOffset, the midpoint of ascent and descent,
        // centers the text on its anchor point.
        val labelHalfHeight = (paint.descent() - paint.ascent()) / 2f
        val baselineOffset = (paint.ascent() + paint.descent()) / 2f

        val centerX = viewWidth / 2f
        val labelTopY = viewHeight / 4f + labelGap
        val labelBottomY = viewHeight / 2f + viewHeight / 4f - labelGap

        val thumbColor = colorEvaluator.evaluate(
            progress, incomeColor, expenseColor,
        ) as Int

        // At progress 0 the income label takes the background color over the income-colored thumb,
        // and the expense label shows in expense color. At 1 the roles swap.
        val leftColor = colorEvaluator.evaluate(
            progress, backgroundColor, incomeColor,
        ) as Int

        val rightColor = colorEvaluator.evaluate(
            progress, expenseColor, backgroundColor,
        ) as Int

        // thumb slides from the upper half to the lower half as progress goes 0 -> 1
        val thumbTopEnd = viewHeight / 2f - thumbSize * 2f
        // Take viewHeight 400, thumbSize 40 and labelGap 24. Then thumbTopEnd = 120 serves as
        // thumb height and corner radius, the start is 64 and the travel is 16 * 2 + 120 = 152.
        // The thumb spans 64..184 at progress 0 and 216..336 at 1, centered on labelTopY 124 and
        // labelBottomY 276.
        val thumbTopStart = thumbSize + labelGap
        val thumbTop = thumbTopStart + (abs(thumbSize - labelGap) * 2 + thumbTopEnd) * progress
        val thumbBottom = thumbTop + thumbTopEnd

        paint.color = thumbColor
        canvas.drawRoundRect(
            centerX - labelHalfHeight - horizontalPadding,
            thumbTop,
            centerX + labelHalfHeight + horizontalPadding,
            thumbBottom,
            thumbTopEnd,
            thumbTopEnd,
            paint,
        )

        val localSaveCount = canvas.save()
        // Rotating -90 about the label's own anchor turns the text without moving it. Restoring in
        // finally keeps the rotation off the next label.
        canvas.rotate(-90f, centerX, labelTopY)
        try {
            paint.color = leftColor
            canvas.drawText(incomeLabel, centerX, labelTopY - baselineOffset, paint)
        } finally {
            canvas.restoreToCount(localSaveCount)
        }

        val localSaveCount2 = canvas.save()
        canvas.rotate(-90f, centerX, labelBottomY)
        try {
            paint.color = rightColor
            canvas.drawText(expenseLabel, centerX, labelBottomY - baselineOffset, paint)
        } finally {
            canvas.restoreToCount(localSaveCount2)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Size is stored only when layout reports a change; otherwise the stored values stay as
        // they were.
        if (!changed) {
            return
        }
        viewWidth = right - left
        viewHeight = bottom - top
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            when {
                // The upper half selects income and the lower half expense, but only from the
                // exact opposite end value. Taps on the active half, or during an animation when
                // progress is fractional, are ignored. height / 2 is integer division.
                event.y < height / 2 && progress == 1f -> animateTo(true)
                event.y >= height / 2 && progress == 0f -> animateTo(false)
            }
        }
        // Returning true for every event consumes ACTION_DOWN, so the later ACTION_UP still
        // arrives here.
        return true
    }
}
