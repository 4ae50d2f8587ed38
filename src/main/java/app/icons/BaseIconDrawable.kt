/*
 * Base for square icons that keeps all geometry in the largest centered square that fits the
 * bounds. On a bounds change it stores that square's size, center and offsets, then has the
 * subclass rebuild its paths and content rect. Drawing moves the canvas onto the square, rotates
 * and scales about its center, lets the subclass paint, and restores the canvas. Paints are made
 * in the base constructor from the codes getPaintStyles returns, and initPaints runs right after,
 * before any subclass field initializers.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.paint.PaintUtils
import solver.rows.PaintMode

abstract class BaseIconDrawable : Drawable() {
    var width: Int = 0
    var height: Int = 0
    var size: Float = 0f
    var centerX: Float = 0f
    var centerY: Float = 0f
    var scale: Float = 1f
    var rotation: Int = 0
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    /**
     * Every bounds accessor below returns this one RectF, so they all read and write the same
     * object; it is created on first use.
     */
    val rectCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RectF() }
    private var stroke: Paint? = null
    private var fill: Paint? = null
    // Icon code draws with these without !!: reading a released paint throws, as !! would.
    var strokePaint: Paint get() = stroke!!; set(p) { stroke = p }
    var fillPaint: Paint get() = fill!!; set(p) { fill = p }

    init {
        getPaintStyles().forEach(::createPaint)
        initPaints()
    }

    // 1 creates the fill paint, 2 the stroke paint
    open fun getPaintStyles(): IntArray = intArrayOf(1, 2)

    fun getScratchRect(): RectF = rectCache
    // The one bounds rect, under the names icon code reads it by.
    val scratchRect: RectF @JvmName("scratchRectValue") get() = rectCache
    fun getContentBounds(): RectF = rectCache
    fun boundsRect(): RectF = rectCache
    fun contentRect(): RectF = rectCache

    open fun computeBounds() = updateContentBounds()
    open fun updateContentBounds() {}

    abstract fun buildPaths()

    abstract fun initPaints()

    abstract fun drawContent(canvas: Canvas)

    /**
     * Translating first puts the rotate and scale pivots at the square's center in the square's
     * own coordinates.
     */
    final override fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(offsetX, offsetY)
        canvas.rotate(rotation.toFloat(), centerX, centerY)
        canvas.scale(scale, scale, centerX, centerY)
        drawContent(canvas)
        canvas.restore()
    }

    final override fun onBoundsChange(bounds: Rect) {
        val w = bounds.width()
        width = w
        val h = bounds.height()
        height = h
        // Example: bounds 100×60 give d = 60, offsetX = 20, offsetY = 0 and center (30, 30).
        val d = (if (w > h) h else w) * 1f
        size = d
        offsetX = (w - d) * 0.5f
        offsetY = (h - d) * 0.5f
        centerX = d * 0.5f
        centerY = d * 0.5f
        // Paths are rebuilt before computeBounds, so content bounds can rely on the new size.
        buildPaths()
        computeBounds()
        super.onBoundsChange(bounds)
    }

    /**
     * Alpha and color filters are ignored, and opacity -2 is PixelFormat.TRANSLUCENT.
     */
    final override fun setAlpha(alpha: Int) = Unit
    final override fun setColorFilter(colorFilter: ColorFilter?) = Unit
    final override fun getOpacity(): Int = -2

    private fun createPaint(paintMode: Int) {
        when (PaintMode.ordinal(paintMode)) {
            0 -> {
                fillPaint = Paint(1).apply { style = Paint.Style.FILL }
                PaintUtils.setColor(fillPaint!!, 0xFFFFFFFFL)
            }
            1 -> {
                strokePaint = Paint(1).apply { style = Paint.Style.STROKE }
                PaintUtils.setColor(strokePaint!!, 0xFFFFFFFFL)
            }
        }
    }

    fun releasePaints() {
        when (PaintMode.ordinal(2)) {
            0 -> fill = null
            1 -> stroke = null
        }
    }
}
