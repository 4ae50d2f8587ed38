/*
 * Draws an icon as a square tile with a shape on top, using the paints and size from
 * BaseIconDrawable. updatePath sizes the centred square and the stroke widths. For a positive
 * shapeType it takes the shape from the subclass's buildPath; otherwise it uses a built-in
 * two-polygon path. drawIcon then paints these at the computed offset.
 */
package app.view.shape

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import app.icons2.BaseIconDrawable
import app.math.MathUtils

abstract class ShapeDrawable(
    val shapeType: Int,
    val shapeSize: Int,
    val fillColor: Int,
    val strokeColor: Int
) : BaseIconDrawable(-1) {

    /**
     * Order matters: the square is filled with strokeColor, the shape goes over it in fillColor,
     * and the thick border goes last so nothing covers it.
     */
    override fun drawIcon(canvas: Canvas) {
        canvas.translate(offsetX, offsetY)

        with(strokePaint!!) {
            strokeWidth = this@ShapeDrawable.strokeWidth
            color = strokeColor
        }
        fillPaint!!.color = strokeColor
        canvas.drawRect(rect, fillPaint!!)
        fillPaint!!.color = fillColor
        // A positive shapeType needs buildPath to have set circlePath, or the !! here throws.
        if (shapeType > 0) {
            canvas.drawPath(circlePath!!, fillPaint!!)
            canvas.drawPath(circlePath!!, strokePaint!!)
        } else {
            canvas.drawPath(path!!, fillPaint!!)
        }

        strokePaint!!.strokeWidth = strokeWidthLarge
        canvas.drawRect(rect, this.strokePaint!!)
    }

    override fun updatePath() {
        val size = this.size
        // Square covering 77% of the icon, centred
        val squareSize = MathUtils.roundToInt(size * 0.77f)
        // At size 100, squareSize is 77 and both offsets are 11.5. drawIcon shifts everything by
        // that amount, the built-in path included.
        offsetX = (size - squareSize) * 0.5f
        offsetY = (size - squareSize) * 0.5f
        rect.set(0, 0, squareSize, squareSize)
        if (shapeType > 0) {
            path = null
            buildPath()
        } else {
            circlePath = null
            path = (path ?: Path()).apply {
                reset()
                moveTo(size * 0.275f, size * 0.328f)
                lineTo(size * 0.669f, size * 0.397f)
                lineTo(size * 0.616f, size * 0.693f)
                lineTo(size * 0.223f, size * 0.623f)
                close()
                moveTo(size * 0.098f, size * 0.161f)
                lineTo(size * 0.485f, size * 0.057f)
                lineTo(size * 0.563f, size * 0.347f)
                lineTo(size * 0.54f, size * 0.353f)
                lineTo(size * 0.257f, size * 0.303f)
                lineTo(size * 0.236f, size * 0.435f)
                lineTo(size * 0.176f, size * 0.45f)
                close()
            }
        }

        // The thin stroke outlines the shape and the thick one frames the square: 2 and 5 at size
        // 100.
        strokeWidth = size * 0.02f
        strokeWidthLarge = size * 0.05f
    }

    abstract fun buildPath()

    private val rectHolder = lazy { Rect() }
    protected val rect: Rect get() = rectHolder.value
    private var path: Path? = null
    var circlePath: Path? = null
    private var strokeWidth: Float = 0f
    private var strokeWidthLarge: Float = 0f
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
}
