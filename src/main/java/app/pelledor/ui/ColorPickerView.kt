/*
 * Draws a centered grid of twenty theme colors as rounded squares and lets a tap pick one by its
 * 1-based index. onMeasure picks the column count and height from the width. onDraw and
 * onTouchEvent derive the same grid offset from that column count, so drawing and hit-testing
 * agree. A tap reports the index, then starts chained animators: the whole grid blends toward the
 * picked color while that cell spins, and the spin's end starts a fade back to each cell's own
 * color. The animator listeners edit the shared selectedIndex, useCheckIcon and progress fields
 * that onDraw reads on every frame.
 */
package app.pelledor.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import android.animation.ArgbEvaluator as ColorEvaluator
import pro.pelledor.R
import com.google.android.material.color.MaterialColors
import app.util3.AppHelpers

class ColorPickerView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    private companion object {
        private const val MAX_COLOR_COUNT = 20
        private const val MIN_COLUMN_COUNT = 4
        private const val MAX_COLUMN_COUNT = 10
        private const val DEFAULT_FLAG = 0

        private const val SPIN_DURATION = 1200L
        private const val SELECT_DURATION = 800L
        private const val FADE_DURATION = 400L
    }

    @JvmField
    var onColorSelected: ((Int) -> Unit)? = null

    /**
     * Palette position i is drawn in cell i and reported as index i + 1. The drawing loop reads
     * all MAX_COLOR_COUNT entries, so the array must keep twenty colors.
     */
    private val colorPalette = arrayOf(
        MaterialColors.getColor(this, R.attr.colorCustom1),
        MaterialColors.getColor(this, R.attr.colorCustom2),
        MaterialColors.getColor(this, R.attr.colorCustom3),
        MaterialColors.getColor(this, R.attr.colorCustom4),
        MaterialColors.getColor(this, R.attr.colorCustom5),
        MaterialColors.getColor(this, R.attr.colorCustom6),
        MaterialColors.getColor(this, R.attr.colorCustom7),
        MaterialColors.getColor(this, R.attr.colorCustom8),
        MaterialColors.getColor(this, R.attr.colorCustom9),
        MaterialColors.getColor(this, R.attr.colorCustom10),
        MaterialColors.getColor(this, R.attr.colorCustom11),
        MaterialColors.getColor(this, R.attr.colorCustom12),
        MaterialColors.getColor(this, R.attr.colorCustom13),
        MaterialColors.getColor(this, R.attr.colorCustom14),
        MaterialColors.getColor(this, R.attr.colorCustom15),
        MaterialColors.getColor(this, R.attr.colorCustom16),
        MaterialColors.getColor(this, R.attr.colorCustom17),
        MaterialColors.getColor(this, R.attr.colorCustom18),
        MaterialColors.getColor(this, R.attr.colorCustom19),
        MaterialColors.getColor(this, R.attr.colorCustom20),
    )

    /**
     * itemPadding is half the 16dp gap, so each cell sits centered in its cellStride slot with
     * that padding on every side.
     */
    private val itemSize = AppHelpers.dpToPx(context, 42)
    private val itemPadding = AppHelpers.dpToPx(context, 16) / 2
    private val cellStride = itemSize + AppHelpers.dpToPx(context, 16)

    /**
     * Set by the latest onMeasure and read by both onDraw and onTouchEvent, which keeps the drawn
     * grid and the touch mapping identical.
     */
    private var columnCount = MIN_COLUMN_COUNT

    // 1-based index of the selected color, -1 when nothing is selected
    @JvmField
    var selectedIndex = -1
    /**
     * False from a tap until the fade ends, and during that time the animated drawable is shown on
     * the selected cell instead of the static check icon.
     */
    private var useCheckIcon = true
    /**
     * Each of these holds -1 while its effect is off, and onDraw treats any non-negative value as
     * active. rotationAngle is never reset after a spin, but only the cell at selectedIndex - 1 is
     * rotated, and once the fade ends selectedIndex is 0, which matches no cell.
     */
    private var rotationAngle = -1f
    private var selectProgress = -1f
    private var deselectProgress = -1f

    private val colorEvaluator = ColorEvaluator()
    private val selectAnimDrawable = AnimatedVectorDrawableCompat.create(context, R.drawable.avd_color_select)
    private val checkIcon = ContextCompat.getDrawable(context, R.drawable.ic_color_selected)

    /**
     * Eight equal radii give one x/y pair per corner. This single drawable is recolored and
     * re-bounded for every cell in onDraw.
     */
    private val cellBackground: GradientDrawable = GradientDrawable().apply {
        val radius = context.resources.displayMetrics.density * 16.8f
        cornerRadii = floatArrayOf(
            radius, radius, radius, radius,
            radius, radius, radius, radius,
        )
    }

    /**
     * The overshoot interpolator carries the angle past 360 before it settles, and the last value
     * stays in rotationAngle.
     */
    private val spinAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = SPIN_DURATION
        interpolator = OvershootInterpolator()
        addUpdateListener { animator ->
            rotationAngle = animator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Drives the flood of every cell toward the picked color. At 800 ms it ends before the 1200 ms
     * spin that starts on the same tap.
     */
    private val selectAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = SELECT_DURATION
        interpolator = DecelerateInterpolator()
        addUpdateListener { animator ->
            selectProgress = animator.animatedValue as Float
            invalidate()
        }
    }

    private val fadeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = FADE_DURATION
        interpolator = AccelerateInterpolator()
        addUpdateListener { animator ->
            deselectProgress = animator.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Spin end clears selectProgress, sets deselectProgress to 1 and restarts the fade. Fade end
     * sets selectedIndex to DEFAULT_FLAG (0), restores the check icon and clears deselectProgress.
     * ValueAnimator.cancel also fires onEnd, so cancelling a running spin still runs this chain.
     */
    init {
        spinAnimator.addListener(
            onEnd = {
                selectProgress = -1f
                deselectProgress = 1f
                fadeAnimator.cancel()
                fadeAnimator.start()
            },
        )

        selectAnimator.addListener(
            onEnd = { selectProgress = -1f },
        )

        fadeAnimator.addListener(
            onEnd = {
                selectedIndex = DEFAULT_FLAG
                useCheckIcon = true
                deselectProgress = -1f
            },
        )
    }

    override fun onDraw(canvas: Canvas) {
        // left edge of the centered grid
        val offsetX = width / 2 - (columnCount * cellStride) / 2

        for (i in 0..<MAX_COLOR_COUNT) {
            val col = i % columnCount
            val row = i / columnCount

            // With selectProgress 0.5, cell i gets the ARGB midpoint of its own color and the
            // selected color, while the selected cell blends with itself and stays unchanged. Both
            // blended branches index colorPalette[selectedIndex - 1], so they rely on
            // selectedIndex being 1..20 whenever either progress is non-negative; the tap handler
            // sets it before starting the animators.
            val fillColor = when {
                selectProgress >= 0f -> colorEvaluator.evaluate(
                    selectProgress,
                    colorPalette[i],
                    colorPalette[selectedIndex - 1],
                ) as Int

                deselectProgress >= 0f -> colorEvaluator.evaluate(
                    deselectProgress,
                    colorPalette[selectedIndex - 1],
                    colorPalette[i],
                ) as Int

                else -> colorPalette[i]
            }
            cellBackground.setColor(fillColor)

            // Suppose a 400 px width, itemSize 42, stride 58 and padding 8. Then onMeasure picks 6
            // columns and offsetX = 200 - 174 = 26, so cell 7 (col 1, row 1) spans 92..134 by
            // 66..108.
            val left = offsetX + col * cellStride + itemPadding
            val top = row * cellStride + itemPadding
            val right = left + itemSize
            val bottom = top + itemSize
            cellBackground.setBounds(left, top, right, bottom)

            if (rotationAngle >= 0f && i == selectedIndex - 1) {
                // rotate the selected cell around the center of its grid slot
                val cx = cellStride / 2f + (col * cellStride + offsetX)
                // For that cell the pivot is (29 + 58 + 26, 29 + 58) = (113, 87), the exact center
                // of its bounds, so it spins in place. restoreToCount in finally keeps the
                // rotation from reaching later cells.
                val cy = cellStride / 2f + row * cellStride
                val saveCount = canvas.save()
                canvas.rotate(rotationAngle, cx, cy)
                try {
                    cellBackground.draw(canvas)
                } finally {
                    canvas.restoreToCount(saveCount)
                }
            } else {
                cellBackground.draw(canvas)
            }

            if (i == selectedIndex - 1) {
                if (useCheckIcon) {
                    // The icon is inset by itemPadding again, so it keeps the same margin inside
                    // the cell that the cell keeps inside its slot.
                    checkIcon?.setBounds(
                        left + itemPadding,
                        top + itemPadding,
                        right - itemPadding,
                        bottom - itemPadding,
                    )
                    checkIcon?.draw(canvas)
                } else {
                    // The view is redrawn on every animator update, and each redraw paints this
                    // drawable's current frame.
                    selectAnimDrawable?.setBounds(
                        left + itemPadding,
                        top + itemPadding,
                        right - itemPadding,
                        bottom - itemPadding,
                    )
                    selectAnimDrawable?.draw(canvas)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = MeasureSpec.getSize(widthMeasureSpec)
        // At 400 px, 400 / 58 gives 6 columns. A width under four strides matches nothing and
        // falls back to 4, so the grid is wider than the view and offsetX goes negative.
        val maxColumns = availableWidth / cellStride

        // largest column count between 10 and 4 that fits the width
        columnCount = (MIN_COLUMN_COUNT..MAX_COLUMN_COUNT).reversed()
            .firstOrNull { maxColumns >= it } ?: MIN_COLUMN_COUNT

        val totalWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Ceiling division: 6 columns give 3 + 1 = 4 rows, while 4, 5 or 10 columns divide 20
        // exactly.
        val rows = MAX_COLOR_COUNT / columnCount + if (MAX_COLOR_COUNT % columnCount != 0) 1 else 0
        val totalHeight = rows * cellStride

        // Width always takes the spec size whatever its mode; only the height is resolved against
        // its spec.
        setMeasuredDimension(
            totalWidth,
            View.resolveSize(totalHeight, heightMeasureSpec),
        )
    }

    /**
     * Every event except an out-of-range ACTION_UP returns true, so the view consumes ACTION_DOWN
     * and receives the later ACTION_UP.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val offsetX = width / 2 - (columnCount * cellStride) / 2
            if (event.x < offsetX || event.x > width - offsetX) {
                return false
            }

            // Touches in the gaps between cells count for the slot that contains them. In the
            // layout above, (100, 70) gives col 74 / 58 = 1, row 1 and index 6 + 1 + 1 = 8, the
            // cell drawn at i = 7. Slots past the last color, such as row 3 col 2 giving 21, fail
            // the range check and do nothing.
            val col = ((event.x - offsetX) / cellStride).toInt()
            val row = (event.y / cellStride).toInt()
            val index = row * columnCount + col + 1

            if (index in 1..MAX_COLOR_COUNT) {
                // The callback gets the 1-based index before any animator state changes.
                onColorSelected?.invoke(index)
                // Cancelling a running spin starts the fade, whose end would clear the new
                // selection mid-pass; so both end here, before the selection is set.
                spinAnimator.cancel()
                fadeAnimator.cancel()
                selectedIndex = index
                useCheckIcon = false
                deselectProgress = -1f

                spinAnimator.start()
                // Cancelling first runs the end listener, which sets selectProgress to -1. Then
                // start sets it back to 0, so a repeat tap restarts the flood from the beginning.
                selectAnimator.cancel()
                selectAnimator.start()
                // Stopping before starting rewinds the animated drawable so it plays from its
                // start on each tap.
                selectAnimDrawable?.stop()
                selectAnimDrawable?.start()
            }
        }

        return true
    }
}
