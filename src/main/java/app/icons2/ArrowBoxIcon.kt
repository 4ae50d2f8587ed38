/*
 * Draws a square outline split by a vertical center line and two half-width horizontal lines, plus
 * two filled arrowheads pointing toward each other in the upper-left quarter. updatePath builds
 * all geometry from size, and drawIcon uses the one stroke paint in two colors, recoloring it
 * before each stroke.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class ArrowBoxIcon : BaseIconDrawable(Color.WHITE) {
    private val arrowPath by lazy { Path() }
    private val boxRect by lazy { RectF() }
    private val crossPath by lazy { Path() }

    /**
     * White at alpha 85 of 255, about one third opaque; used only for the box outline.
     */
    var overlayColor: Int = Color.argb(
        85,
        Color.red(Color.WHITE),
        Color.green(Color.WHITE),
        Color.blue(Color.WHITE)
    )

    override fun onInit() {
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }

    override fun updatePath() {
        strokePaint!!.strokeWidth = size * 0.05f
        arrowPath.reset()
        arrowPath.moveTo(size * 0.325f, size * 0.42f)
        arrowPath.lineTo(size * 0.225f, size * 0.27f)
        arrowPath.lineTo(size * 0.325f, size * 0.3f)
        arrowPath.lineTo(size * 0.425f, size * 0.27f)
        arrowPath.close()

        // The second arrowhead mirrors the first about y = 0.45·size: its tip at 0.48 points up,
        // while the first one's tip at 0.42 points down.
        arrowPath.moveTo(size * 0.325f, size * 0.48f)
        arrowPath.lineTo(size * 0.225f, size * 0.63f)
        arrowPath.lineTo(size * 0.325f, size * 0.6f)
        arrowPath.lineTo(size * 0.425f, size * 0.63f)
        arrowPath.close()
        boxRect.set(0.15f * size, 0.15f * size, 0.85f * size, 0.85f * size)
        crossPath.reset()
        crossPath.moveTo(0.5f * size, 0.15f * size)
        crossPath.lineTo(0.5f * size, 0.85f * size)
        crossPath.moveTo(0.5f * size, 0.6f * size)
        crossPath.lineTo(0.85f * size, 0.6f * size)
        crossPath.moveTo(0.5f * size, 0.45f * size)
        crossPath.lineTo(0.15f * size, 0.45f * size)
    }

    override fun drawIcon(canvas: Canvas) {
        // The stroke color must be reset on every draw because the previous draw left it at
        // overlayColor.
        strokePaint!!.color = fillPaint!!.color
        canvas.drawPath(crossPath, strokePaint!!)
        strokePaint!!.color = overlayColor
        canvas.drawRect(boxRect, strokePaint!!)
        canvas.drawPath(arrowPath, fillPaint!!)
    }


}
