/*
 * Draws two mirrored closed shapes, filled with fillPaint's colour, with a thick line in the
 * constructor colour clipped to their interior and a thin dark outline on top. buildPaths computes
 * both paths and both stroke widths from size. drawContent paints the fill, then the clipped line,
 * then the outline, retuning the shared strokePaint between passes.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

class WaveIcon(color: Long) : BaseIconDrawable() {
    private val outerPath = Path()
    private val innerPath = Path()

    /**
     * Narrowing the Long to Int keeps its low 32 bits, which is the ARGB colour int for a literal
     * written with an alpha byte.
     */
    private val color = color.toInt()

    init {
        fillPaint!!.color = 0xFFAA0000.toInt()
    }

    private var innerStrokeWidth = 0f
    private var outerStrokeWidth = 0f

    override fun initPaints() {
        strokePaint!!.apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    override fun computeBounds() {
        rectCache.set(
            size * 0.13f,
            size * 0.33f,
            size * 0.87f,
            size * 0.67f,
        )
    }

    override fun drawContent(canvas: Canvas) {
        // Draw main wave
        canvas.drawPath(outerPath, fillPaint!!)

        // Draw inner lines clipped to the shape
        strokePaint!!.strokeWidth = innerStrokeWidth
        strokePaint!!.color = color

        canvas.save()
        // Clipping to outerPath trims the line, 5% of size wide, to the shapes' interior. With
        // size 100, only the inner half of the 5 px stroke shows where it runs along an edge.
        canvas.clipPath(outerPath)
        canvas.drawPath(innerPath, strokePaint!!)
        canvas.restore()

        // Draw dark outline
        strokePaint!!.strokeWidth = outerStrokeWidth
        strokePaint!!.setColor(0xFF333333.toInt())
        canvas.drawPath(outerPath, strokePaint!!)
    }

    override fun buildPaths() {
        // Create main wave
        outerPath.reset()
        outerPath.moveTo(size * 0.23f, size * 0.35f)
        outerPath.quadTo(
            size * 0.095f,
            size * 0.45f,
            size * 0.19f,
            size * 0.64f,
        )
        outerPath.quadTo(
            size * 0.23f,
            size * 0.7f,
            size * 0.32f,
            size * 0.6f,
        )
        outerPath.quadTo(
            size * 0.375f,
            size * 0.535f,
            size * 0.295f,
            size * 0.52f,
        )
        outerPath.quadTo(
            size * 0.18f,
            size * 0.47f,
            size * 0.23f,
            size * 0.35f,
        )
        // The right contour mirrors the left one about x = 0.5: each x is 1 minus its partner, for
        // example 0.23 and 0.77, or 0.095 and 0.905.
        outerPath.moveTo(
            size * 0.77f,
            size * 0.35f,
        )
        outerPath.quadTo(
            size * 0.905f,
            size * 0.45f,
            size * 0.81f,
            size * 0.64f,
        )
        outerPath.quadTo(
            size * 0.77f,
            size * 0.7f,
            size * 0.68f,
            size * 0.6f,
        )
        outerPath.quadTo(
            size * 0.625f,
            size * 0.535f,
            size * 0.705f,
            size * 0.52f,
        )
        outerPath.quadTo(
            size * 0.82f,
            size * 0.47f,
            size * 0.77f,
            size * 0.35f,
        )
        outerPath.close()

        // Create inner lines
        innerPath.reset()
        // The left line repeats the final curve of the left contour. The right line takes its own
        // curve from (0.77, 0.35) to (0.83, 0.56) instead of mirroring the left.
        innerPath.moveTo(
            size * 0.295f,
            size * 0.52f,
        )
        innerPath.quadTo(
            size * 0.18f,
            size * 0.47f,
            size * 0.23f,
            size * 0.35f,
        )
        innerPath.moveTo(
            size * 0.77f,
            size * 0.35f,
        )
        innerPath.quadTo(
            size * 0.88f,
            size * 0.43f,
            size * 0.83f,
            size * 0.56f,
        )

        innerStrokeWidth = size * 0.05f
        outerStrokeWidth = size * 0.01f
    }
}
