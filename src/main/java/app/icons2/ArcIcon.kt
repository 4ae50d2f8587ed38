/*
 * Draws a stroked square frame and, inside it, a filled shape whose top-left corner is a concave
 * quarter arc; every coordinate is a fraction of size, so updatePath rebuilds all of them.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class ArcIcon : BaseIconDrawable(Color.WHITE) {
    private val frameRect by lazy { RectF() }
    private val arcPath by lazy { Path() }

    override fun onInit() {
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }

    override fun updatePath() {
        strokePaint!!.strokeWidth = size * 0.05f
        frameRect.set(
            size * 0.17f,
            size * 0.17f,
            size * 0.83f,
            size * 0.83f
        )
        arcPath.reset()
        arcPath.moveTo(size * 0.83f, size * 0.3f)
        arcPath.lineTo(size * 0.55f, size * 0.3f)
        // The oval's 270° point is (0.55, 0.3)·size, where the path already is, so no joining line
        // is added; sweeping -90° ends at (0.3, 0.55)·size.
        arcPath.arcTo(
            RectF(size * 0.3f, size * 0.3f, size * 0.8f, size * 0.8f),
            270f,
            -90f
        )
        arcPath.lineTo(size * 0.3f, size * 0.83f)
        arcPath.lineTo(size * 0.83f, size * 0.83f)
        arcPath.close()
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawRect(frameRect, strokePaint!!)
        canvas.drawPath(arcPath, fillPaint!!)
    }
}
