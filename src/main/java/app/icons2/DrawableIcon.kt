/*
 * Strokes two outlines and draws a TintedIcon over them. updatePath sizes and places the drawable
 * and rebuilds the paths from size, and onDrawIcon draws the paths, then the drawable at offset.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import app.math.MathUtils
import app.paint.PathCurves

class DrawableIcon : BaseIconDrawable(-1) {

    private val drawable by lazy { TintedIcon() }

    private val offset by lazy { PointF() }

    private val bodyPath by lazy { Path() }

    private val basePath by lazy { Path() }

    override fun getPaintTypes(): IntArray = intArrayOf(2)

    override fun onDrawIcon(canvas: Canvas) {
        canvas.drawPath(basePath, strokePaint!!)
        PathCurves.drawPathAndSave(strokePaint, canvas, bodyPath, strokePaint)

        // This method makes no save of its own, so restore undoes this translate only through a
        // save made before this point.
        canvas.translate(offset.x, offset.y)

        drawable.draw(canvas)

        canvas.restore()
    }

    override fun updatePath() {
        // At size 100 the drawable is 60 square and offset is (20, 36), which centers it
        // horizontally.
        val drawableSize = MathUtils.round(size * 0.6f)

        drawable.setBounds(0, 0, drawableSize, drawableSize)

        offset.set((size - drawableSize) * 0.5f, size * 0.36f)

        with(bodyPath) {
            reset()
            // At size 100 the open ends stop at x 30 and x 70, on y 77.
            moveTo(size * 0.3f, size * 0.77f)
            lineTo(size * 0.13f, size * 0.77f)
            lineTo(size * 0.09f, size * 0.27f)
            lineTo(size * 0.38f, size * 0.27f)
            lineTo(size * 0.45f, size * 0.35f)
            lineTo(size * 0.91f, size * 0.35f)
            lineTo(size * 0.87f, size * 0.77f)
            lineTo(size * 0.7f, size * 0.77f)
        }

        with(basePath) {
            reset()
            moveTo(size * 0.15f, size * 0.27f)
            lineTo(size * 0.15f, size * 0.19f)
            lineTo(size * 0.85f, size * 0.19f)
            lineTo(size * 0.85f, size * 0.35f)
        }

        strokePaint!!.strokeWidth = size * 0.04f
    }

}
