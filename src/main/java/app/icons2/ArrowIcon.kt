/*
 * Draws a chevron arrow centred in the icon as two stacked fills: first a copy shifted down by one
 * unit, then the main shape on top of it, which gives an offset edge. updatePath rebuilds the
 * shared arrowPath. drawArrowLayer colours that path and rotates it about the centre by an angle
 * chosen from variant.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import app.paint.PathCurves

class ArrowIcon : BaseIconDrawable(-1) {

    private val arrowPath: Path by lazy { Path() }

    val variant: Int = 4

    override fun drawIcon(canvas: Canvas) {
        // Variant 4 takes the first branch: a black layer at offset 1 is drawn first, then a white
        // layer at 0 is drawn over it.
        when (variant) {
            3, 4, 5, 6 -> {
                drawArrowLayer(canvas, 1f, 0xFF000000.toInt())
                drawArrowLayer(canvas, 0f, Color.WHITE)
            }
            7, 8, 9, 10 -> {
                drawArrowLayer(canvas, 1f, Color.WHITE)
                drawArrowLayer(canvas, 0f, -0x222223)
            }
        }
    }

    override fun updatePath() {
        arrowPath.reset()
        arrowPath.moveTo(centerX - 0.2f * size, centerY + 0.1f * size)
        arrowPath.lineTo(centerX - 0.1f * size, centerY + 0.1f * size)
        arrowPath.lineTo(centerX, centerY)
        arrowPath.lineTo(centerX + 0.1f * size, centerY + 0.1f * size)
        arrowPath.lineTo(centerX + 0.2f * size, centerY + 0.1f * size)
        arrowPath.lineTo(centerX, centerY - 0.1f * size)
        arrowPath.close()
    }

    fun drawArrowLayer(
        canvas: Canvas,
        sh: Float,
        color:
        Int,
    ) {
        // For variant 4 the chevron, whose tip sits above the centre, turns 180° so that it points
        // down.
        val rot = when (variant) {
            4, 8 -> 180f
            5, 9 -> -90f
            6, 10 -> 90f
            else -> 0f
        }
        fillPaint!!.color = color
        canvas.save()
        canvas.translate(0f, sh)
        canvas.rotate(rot, centerX, centerY)
        PathCurves.drawPath(fillPaint, canvas, arrowPath, fillPaint)
    }
}
