/*
 * Draws two mirror-image leaf shapes with a fill, strokes of innerPath clipped to the leaves, and
 * a thin outline. The constructor sets the fill colour and keeps the innerPath colour. buildPaths
 * builds outerPath, innerPath and both stroke widths from size. drawContent reads all of these in
 * three passes, so it must run after buildPaths.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import builders.CurveBuilder
import app.paint.PaintUtils
import app.paint.PathCurves

class LeafIcon5(
    color: Long,
    strokeArgb: Long
) : BaseIconDrawable() {
    private val outerPath = Path()
    private val innerPath = Path()

    private var outerStrokeWidth = 0f
    private var innerStrokeWidth = 0f

    /**
     * Long.toInt keeps the low 32 bits, where the ARGB value sits. The value is kept here because
     * drawContent must set it again before each innerPath pass.
     */
    private val strokeColor = strokeArgb.toInt()

    init {
        fillPaint.color = color.toInt()
    }

    override fun initPaints() {
        strokePaint.apply {
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }

    override fun drawContent(canvas: Canvas) {
        // Pass order matters: the fill goes first, then the clipped innerPath strokes, then the
        // outline, which is drawn last so it lies above both.
        canvas.drawPath(outerPath, fillPaint)

        strokePaint.strokeWidth = outerStrokeWidth
        // This is set on every draw because the outline pass below changes strokePaint's colour.
        strokePaint.color = strokeColor
        canvas.save()
        // Clipping to the leaves keeps the wide innerPath strokes from spilling outside them; the
        // save just before lets that clip be undone.
        canvas.clipPath(outerPath)
        PathCurves.drawPathAndRestore(strokePaint, canvas, innerPath, strokePaint)

        strokePaint.strokeWidth = innerStrokeWidth
        PaintUtils.setColor(strokePaint, 0xFF333333)
        canvas.drawPath(outerPath, strokePaint)
    }

    override fun buildPaths() {

        outerPath.reset()
        val s = size

        // The two closed contours mirror each other about x = 0.5 of size. Each x in the second
        // contour is 1 minus the matching x here (0.395 pairs with 0.605), and the y values are
        // the same, so a change to one leaf needs the matching change to the other.
        outerPath.moveTo(
            0.06f * s,
            0.36f * s
        )

        outerPath.quadTo(
            0.08f * s,
            0.56f * s,
            0.18f * s,
            0.59f * s
        )

        outerPath.quadTo(
            0.28f * s,
            0.62f * s,
            0.36f * s,
            0.74f * s
        )

        outerPath.lineTo(
            0.40f * s,
            0.71f * s
        )

        outerPath.quadTo(
            0.30f * s,
            0.58f * s,
            0.34f * s,
            0.50f * s
        )

        outerPath.quadTo(
            0.395f * s,
            0.37f * s,
            0.30f * s,
            0.45f * s
        )

        outerPath.quadTo(
            0.24f * s,
            0.51f * s,
            0.24f * s,
            0.39f * s
        )

        outerPath.quadTo(
            0.24f * s,
            0.29f * s,
            0.18f * s,
            0.39f * s
        )

        outerPath.quadTo(
            0.15f * s,
            0.44f * s,
            0.11f * s,
            0.32f * s
        )

        outerPath.quadTo(
            0.05f * s,
            0.18f * s,
            0.06f * s,
            0.36f * s
        )

        outerPath.close()

        outerPath.moveTo(
            0.94f * s,
            0.36f * s
        )

        outerPath.quadTo(
            0.92f * s,
            0.56f * s,
            0.82f * s,
            0.59f * s
        )

        outerPath.quadTo(
            0.72f * s,
            0.62f * s,
            0.64f * s,
            0.74f * s
        )

        outerPath.lineTo(
            0.60f * s,
            0.71f * s
        )

        outerPath.quadTo(
            0.70f * s,
            0.58f * s,
            0.66f * s,
            0.50f * s
        )

        outerPath.quadTo(
            0.605f * s,
            0.37f * s,
            0.70f * s,
            0.45f * s
        )

        outerPath.quadTo(
            0.76f * s,
            0.51f * s,
            0.76f * s,
            0.39f * s
        )

        outerPath.quadTo(
            0.76f * s,
            0.29f * s,
            0.82f * s,
            0.39f * s
        )

        outerPath.quadTo(
            0.85f * s,
            0.44f * s,
            0.89f * s,
            0.32f * s
        )

        outerPath.quadTo(
            0.95f * s,
            0.18f * s,
            0.94f * s,
            0.36f * s
        )

        outerPath.close()
        innerPath.reset()

        // 辅助调用先向路径追加一段,再返回下一个坐标
        val veinX = CurveBuilder.moveToAndScale(
            s,
            0.64f,
            innerPath,
            s * 0.35f,
            s,
            0.3f
        )

        // veinY is the y where the right leaf's contour starts; it is reused below for the top of
        // the vertical line and for the start of the final segment.
        val veinY = s * 0.36f

        val stemX = PathCurves.quadToAndScale(
            s,
            0.48f,
            innerPath,
            veinX,
            s * 0.58f,
            veinY,
            s,
            0.24f
        )

        innerPath.moveTo(
            stemX,
            0.43f * s
        )

        innerPath.lineTo(
            stemX,
            veinY
        )

        // Kotlin evaluates the helper argument before lineTo. Whatever the helper appends
        // therefore comes first, and the line runs from where that leaves the path to y 0.26 of
        // size.
        innerPath.lineTo(
            CurveBuilder.moveToAndScale(
                s,
                0.4f,
                innerPath,
                s * 0.15f,
                s,
                0.08f
            ),
            0.26f * s
        )

        // This move and quad retrace the first edge of the right leaf, from (0.94, 0.36) to (0.82,
        // 0.59) of size.
        innerPath.moveTo(
            0.94f * s,
            veinY
        )

        innerPath.quadTo(
            0.92f * s,
            0.56f * s,
            0.82f * s,
            0.59f * s
        )

        // The widths are stored for drawContent; at size 100 the innerPath stroke is 5 wide and
        // the outline 1.
        outerStrokeWidth = s * 0.05f
        innerStrokeWidth = s * 0.01f
    }

    override fun computeBounds() {
        scratchRect.set(
            0f,
            size * 0.24f,
            size,
            size * 0.76f
        )
    }
}
