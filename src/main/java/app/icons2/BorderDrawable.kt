/*
 * Strokes a dark grey border inside its bounds. When closed, the shape is a bracket that rises
 * from the bottom, runs along the top and drops back, with short feet out to the sides; otherwise
 * it is one line along the bottom. onBoundsChange works out the stroke from the shorter side and
 * rebuilds the shared path, which draw then strokes.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import kotlin.math.roundToInt

internal class BorderDrawable(
    closed: Boolean
) : Drawable() {

    private val pathHolder by lazy(StrokePathFactory)

    private val closed: Boolean

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = 0xFF333333.toInt()
    }

    init {
        this.closed = closed
    }

    fun getPath() = pathHolder

    override fun draw(canvas: Canvas) {
        canvas.drawPath(getPath(), strokePaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        val width = bounds.width()
        val height = bounds.height()

        val dimension = if (width > height) height else width
        // The inset is 3% of the shorter side, rounded, and never below 1; bounds of 100x60 give
        // 60 * 0.03 = 1.8, rounded to 2.
        var strokeWidth = (dimension.toFloat() * 0.03f).roundToInt()
        if (strokeWidth <= 1) {
            strokeWidth = 1
        }

        // The stroke is twice the inset so that a line centred at the inset reaches the edge: an
        // inset of 2 gives width 4, and the bottom line at y 58 covers 56 to 60.
        strokePaint.strokeWidth = (strokeWidth * 2).toFloat()

        getPath().reset()
        // Closed path: (0, h-s), then up at x = s to the top, along y = s, down at x = w-s, and
        // out to (w, h-s).
        if (closed) {
            getPath().moveTo(0f, (height - strokeWidth).toFloat())
            getPath().lineTo(strokeWidth.toFloat(), (height - strokeWidth).toFloat())
            getPath().lineTo(strokeWidth.toFloat(), strokeWidth.toFloat())
            getPath().lineTo((width - strokeWidth).toFloat(), strokeWidth.toFloat())
            getPath().lineTo((width - strokeWidth).toFloat(), (height - strokeWidth).toFloat())
            getPath().lineTo(width.toFloat(), (height - strokeWidth).toFloat())
        } else {
            getPath().moveTo(0f, (height - strokeWidth).toFloat())
            getPath().lineTo(width.toFloat(), (height - strokeWidth).toFloat())
        }
    }

}
