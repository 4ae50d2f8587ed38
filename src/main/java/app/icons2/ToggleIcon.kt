/*
 * Draws two right triangles on either side of a vertical centre line: the left one is outlined,
 * and the right one is filled and outlined. variant chooses the right triangle's shape and whether
 * the whole figure is turned 90°. updatePath rebuilds the paths, the line points and two stroke
 * widths from size. drawIcon switches strokePaint's width between those two widths while drawing.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

class ToggleIcon(
    private val variant: Int,
) : BaseIconDrawable(
    Color.WHITE
) {

    private val outerLazy = lazy {
        Path()
    }

    private val innerLazy = lazy {
        Path()
    }

    /**
     * Only variant 2 rotates, and variant 2 also takes the else branch below.
     */
    private val rotationDegrees =
        if (variant == 2) 90 else 0

    /**
     * This is set only in updatePath. Reading it in drawIcon before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLinePts: FloatArray
    private var lineWidth: Float = 0f
    private var strokeWidth: Float = 0f

    override fun onInit() {
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }

    override fun updatePath() {
        outerPath.reset()
        outerPath.moveTo(size * 0.40f, size * 0.20f)
        outerPath.lineTo(size * 0.40f, size * 0.80f)
        outerPath.lineTo(size * 0.12f, size * 0.80f)
        outerPath.close()

        innerPath.reset()

        if (variant == 0) {
            innerPath.moveTo(size * 0.60f, size * 0.20f)
            innerPath.lineTo(size * 0.88f, size * 0.20f)
            innerPath.lineTo(size * 0.60f, size * 0.80f)
            innerPath.close()
        } else {
            // This is the mirror of the outer triangle across x = 0.5, with 0.40 becoming 0.60 and
            // 0.12 becoming 0.88. Variant 0 instead puts the right angle at the top.
            innerPath.moveTo(size * 0.60f, size * 0.20f)
            innerPath.lineTo(size * 0.60f, size * 0.80f)
            innerPath.lineTo(size * 0.88f, size * 0.80f)
            innerPath.close()
        }

        mLinePts = floatArrayOf(
            size * 0.50f,
            size * 0.10f,
            size * 0.50f,
            size * 0.90f
        )

        lineWidth = size * 0.06f
        strokeWidth = size * 0.04f
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.save()

        canvas.rotate(
            rotationDegrees.toFloat(),
            centerX,
            centerY
        )

        // The width is set on every draw because the previous draw leaves strokePaint at
        // lineWidth. For example, size 100 gives 4 for the outlines and 6 for the centre line.
        strokePaint!!.strokeWidth = strokeWidth

        canvas.drawPath(
            outerPath,
            strokePaint!!
        )

        // The triangle is filled before its outline is drawn, so the stroke stays visible on top
        // of the fill.
        canvas.drawPath(
            innerPath,
            fillPaint!!
        )

        canvas.drawPath(
            innerPath,
            strokePaint!!
        )

        strokePaint!!.strokeWidth = lineWidth

        canvas.drawLines(
            mLinePts,
            strokePaint!!
        )

        // restore undoes the rotation, but strokePaint keeps lineWidth until the next draw resets
        // it.
        canvas.restore()
    }

    private val outerPath: Path get() = outerLazy.value
    private val innerPath: Path get() = innerLazy.value

}
