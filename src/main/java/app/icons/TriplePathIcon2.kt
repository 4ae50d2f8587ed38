/*
 * Draws two mirrored outer shapes, filled white over a light stroke, each with a colored inner
 * shape. All outer subpaths share outerPath and all inner ones share innerPath, so each kind is
 * painted by one call. The left halves use literal coordinates. The right halves mirror them about
 * x = 0.5 of size, with several x values coming from PathCurves.curveControl calls that receive
 * the path.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.o0_2
import app.paint.PathCurves
import app.paint.PaintUtils

/**
 * An icon showing two mirrored shapes, filled white and outlined, with colored inner shapes.
 */
class TriplePathIcon2 : BaseIconDrawable() {
    private val outerPath = Path()
    private val innerPath = Path()

    override fun buildPaths() {
        val size = size
        outerPath.reset()
        // The left outer shape is four quadratics from (0.43, 0.8) up to near (0.15, 0.25) and
        // back down. close joins its end at (0.39, 0.82) to the start.
        outerPath.moveTo(0.43f*size, 0.8f*size)
        outerPath.quadTo(0.39f*size, 0.4f*size, 0.235f*size, 0.230f*size)
        outerPath.quadTo(0.12f*size, 0.095f*size, 0.150f*size, 0.25f*size)
        outerPath.quadTo(0.170f*size, 0.32f*size, 0.160f*size, 0.435f*size)
        outerPath.quadTo(0.135f*size, 0.625f*size, 0.39f*size, 0.82f*size)
        outerPath.close()
        // The right outer shape starts at 0.57 = 1 − 0.43. The x values passed in, such as 0.610
        // for 0.39, are mirrored, while the y values equal the left shape's.
        outerPath.moveTo(0.57f*size, 0.8f*size)
        // The innermost curveControl call runs first, and each result becomes an argument of the
        // call around it. Only the outermost result is used, as the control x. The remaining
        // arguments are the control y 0.625 and the end point (0.610, 0.82).
        outerPath.quadTo(
            PathCurves.curveControl(size, 0.84f, outerPath,
                PathCurves.curveControl(size, 0.85f, outerPath,
                    PathCurves.curveControl(size, 0.765f, outerPath,
                        0.610f*size, 0.4f*size, 0.230f*size, size, 0.88f),
                    0.095f*size, 0.25f*size, size, 0.83f),
                0.32f*size, 0.435f*size, size, 0.865f),
            0.625f*size, 0.610f*size, 0.82f*size
        )
        outerPath.close()

        innerPath.reset()
        innerPath.moveTo(0.39f*size, 0.71f*size)
        innerPath.quadTo(0.35f*size, 0.43f*size, 0.225f*size, 0.28f*size)
        innerPath.quadTo(0.17f*size, 0.2f*size, 0.2f*size, 0.32f*size)
        innerPath.quadTo(0.21f*size, 0.37f*size, 0.21f*size, 0.47f*size)
        innerPath.quadTo(0.21f*size, 0.57f*size, 0.33f*size, 0.72f*size)
        // Computed while innerPath still ends on the left inner shape; its result is passed later
        // as the control y of the right inner shape's last curve.
        val lowerControlY = o0_2.c(size, 0.81f, innerPath, 0.405f*size, 0.39f*size, 0.71f*size)
        innerPath.moveTo(0.61f*size, 0.71f*size)
        val upperControlX = PathCurves.curveControl(size, 0.775f, innerPath,
            0.65f*size, 0.43f*size, 0.28f*size, size, 0.83f)
        // sideX serves as both the control x and the end x of the next curve, so that segment runs
        // at a single x, like the left shape's segment at x = 0.21.
        val sideX = PathCurves.curveControl(size, 0.8f, innerPath,
            upperControlX, 0.2f*size, 0.32f*size, size, 0.79f)
        innerPath.quadTo(sideX, 0.37f*size, sideX, 0.47f*size)
        innerPath.quadTo(
            PathCurves.curveControl(size, 0.67f, innerPath,
                sideX, 0.57f*size, 0.72f*size, size, 0.595f),
            lowerControlY, 0.61f*size, 0.71f*size
        )
        innerPath.close()
        // The stroke is 1% of size, so 1 unit at size 100.
        strokePaint.strokeWidth = 0.01f*size
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFFE3E3E3)
    }

    override fun drawContent(canvas: Canvas) {
        // The stroke goes down before the white fill, so only its outer half shows around the
        // shapes.
        canvas.drawPath(outerPath, strokePaint)
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        canvas.drawPath(outerPath, fillPaint)
        PaintUtils.setColor(fillPaint, 0xFFF3A0E2)
        // The inner shapes are filled but never stroked.
        canvas.drawPath(innerPath, fillPaint)
    }

    override fun computeBounds() {
        val size = size
        // At size 100 the bounds span 10 to 90 across and 15 to 85 down.
        scratchRect.set(0.1f*size, 0.15f*size, 0.9f*size, 0.85f*size)
    }
}
