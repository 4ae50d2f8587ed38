package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import solver.rows.PaintMode

@Suppress("NAME_SHADOWING")
abstract class VectorIconDrawable(tint: Int) : Drawable() {

    protected var width = 0
    protected var height = 0
    protected var size = 0f
    protected var fillPaint: Paint? = null
    protected var strokePaint: Paint? = null
    protected open val paintModes: IntArray
        get() = intArrayOf(1, 2)
    protected var centerX = 0f
    protected var centerY = 0f
    protected var scale = 1f

    protected abstract fun drawShape(canvas: Canvas)
    protected abstract fun updateGeometry()

    protected open fun onInit() {}

    final override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.rotate(0f, centerX, centerY)
        canvas.save()
        canvas.scale(scale, scale, centerX, centerY)
        drawShape(canvas)
        canvas.restore()
        canvas.restore()
    }

    final override fun setAlpha(alpha: Int) {
    }

    final override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("This method is no longer used in graphics optimizations")
    final override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    final override fun onBoundsChange(bounds: Rect) {
        width = bounds.width()
        height = bounds.height()
        size = (if (width > height) height else width).toFloat() * 1f
        centerX = width.toFloat() * 0.5f
        centerY = height.toFloat() * 0.5f
        updateGeometry()
        super.onBoundsChange(bounds)
    }

    init {
        for (mode in paintModes) {
            // Ordinal 0 creates the fill paint, ordinal 1 the stroke paint.
            when (PaintMode.ordinal(mode)) {
                0 -> {
                    fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.FILL
                    }
                    fillPaint!!.color = tint
                }
                1 -> {
                    strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                        style = Paint.Style.STROKE
                    }
                    strokePaint!!.color = tint
                }
            }
        }
        onInit()
    }
}
