/*
 * Draws an outlined figure from three traced paths, a closed body, a two-part cut path and a crest
 * path, and can mirror it left to right. buildPaths traces every path in fractions of size. It
 * relies on PathCurves, PathSteps and other helpers that receive the path and return a value used
 * as a coordinate of a later segment, so the calls must stay in their written order. drawContent
 * fills and strokes each path with the same paints inside one scaled canvas state.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.p0_2
import androidx.recyclerview.widget.o_2
import app.graphics.PathSteps
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

/**
 * Only facing == 1 gives mirror -1. Any other value, including 0, draws the figure unflipped.
 */
class MirroredPathIcon(facing: Int) : BaseIconDrawable() {
    private val bodyPath = Path()
    private val cutPath = Path()
    private val crestPath = Path()

    // -1 flips the icon horizontally around its center
    private val mirror = if (facing == 1) -1 else 1

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 4282803614L)
    }

    override fun buildPaths() {
        bodyPath.reset()
        bodyPath.moveTo(0.27f * size, 0.58f * size)
        bodyPath.quadTo(0.28f * size, 0.43f * size, 0.27f * size, 0.34f * size)
        // Arguments are evaluated before quadTo runs, with the innermost helper first. So anything
        // the nested uc.a and appendCurve calls add to bodyPath is added before this curve.
        bodyPath.quadTo(
            PathCurves.appendCurve(size, 0.055f, bodyPath, uc.a(size, 0.135f, bodyPath, 0.245f * size, size, 0.24f), 0.07f * size, 0.28f * size, size, 0.335f),
            0.045f * size, 0.34f * size, 0.1f * size,
        )
        bodyPath.lineTo(0.41f * size, 0.41f * size)
        // backX is the control x of the next curve and also the end x of the tail curve further
        // down, so both depend on this one helper result.
        val backX = PathCurves.appendCurve(
            size, 0.05f, bodyPath,
            uc.a(size, 0.085f, bodyPath, PathSteps.appendStep(size, 0.44f, bodyPath, 0.425f * size, 0.42f * size, 0.41f * size, size, 0.545f), size, 0.565f),
            0.04f * size, 0.605f * size, size, 0.64f,
        )
        bodyPath.quadTo(backX, 0.06f * size, 0.63f * size, 0.11f * size)
        bodyPath.lineTo(0.57f * size, 0.43f * size)
        val tailX = uc.a(size, 0.76f, bodyPath, uc.a(size, 0.5f, bodyPath, 0.785f * size, size, 0.755f), size, 0.74f)
        bodyPath.quadTo(tailX, 0.85f * size, backX, 0.93f * size)
        bodyPath.lineTo(0.33f * size, 0.93f * size)
        o_2.d(
            size, 0.685f, bodyPath,
            PathCurves.appendCurve(size, 0.715f, bodyPath, 0.21f * size, 0.75f * size, 0.205f * size, size, 0.2f),
            0.27f * size, 0.58f * size,
        )

        // cutPath has two subpaths: the first is closed, and the second starts at cutX, a value
        // returned while the first was being traced.
        cutPath.reset()
        cutPath.moveTo(0.52f * size, 0.485f * size)
        val cutX = PathCurves.appendCurve(size, 0.57f, cutPath, 0.48f * size, 0.53f * size, 0.52f * size, size, 0.56f)
        cutPath.quadTo(cutX, 0.59f * size, 0.61f * size, 0.55f * size)
        cutPath.lineTo(0.735f * size, 0.415f * size)
        cutPath.quadTo(
            PathCurves.appendCurve(size, 0.325f, cutPath, 0.78f * size, 0.37f * size, 0.735f * size, size, 0.685f),
            0.29f * size, 0.63f * size, 0.36f * size,
        )
        cutPath.close()
        cutPath.moveTo(cutX, 0.6f * size)
        cutPath.quadTo(
            0.59f * size,
            PathCurves.appendCurve(size, 0.675f, cutPath, 0.535f * size, 0.655f * size, 0.555f * size, size, 0.7f),
            0.64f * size, 0.66f * size,
        )
        cutPath.lineTo(0.765f * size, 0.55f * size)
        p0_2.i(
            size, 0.475f, cutPath,
            PathCurves.appendCurve(size, 0.45f, cutPath, 0.82f * size, 0.485f * size, 0.77f * size, size, 0.74f),
            0.415f * size, 0.68f * size,
        )

        crestPath.reset()
        crestPath.moveTo(0.27f * size, 0.58f * size)
        val crestX = uc.a(size, 0.55f, crestPath, 0.335f * size, size, 0.395f)
        crestPath.quadTo(crestX, 0.515f * size, 0.44f * size, 0.52f * size)
        crestPath.lineTo(0.52f * size, 0.52f * size)
        crestPath.quadTo(
            PathCurves.appendCurve(
                size, 0.69f, crestPath,
                PathCurves.appendCurve(size, 0.56f, crestPath, 0.57f * size, 0.525f * size, 0.58f * size, size, 0.605f),
                0.635f * size, 0.41f * size, size, 0.36f,
            ),
            0.74f * size, 0.32f * size, 0.77f * size,
        )

        strokePaint!!.strokeWidth = 0.04f * size
    }

    override fun computeBounds() {
        // The horizontal bounds, 0.17 to 0.83 of size, are symmetric about 0.5·size.
        boundsRect().set(0.17f * size, 0.0f * size, 0.83f * size, size)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // Scaling x by mirror around (centerX, centerY) flips the drawing in place. With mirror
        // equal to 1 the scale changes nothing.
        canvas.scale(mirror.toFloat(), 1.0f, centerX, centerY)
        canvas.drawPath(bodyPath, fillPaint!!)
        canvas.drawPath(bodyPath, strokePaint!!)
        canvas.drawPath(cutPath, fillPaint!!)
        canvas.drawPath(cutPath, strokePaint!!)
        canvas.drawPath(crestPath, fillPaint!!)
        PathCurves.drawAndRestore(strokePaint, canvas, crestPath, strokePaint)
    }
}
