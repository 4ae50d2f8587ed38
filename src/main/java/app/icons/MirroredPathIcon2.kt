/*
 * Draws three paths in one possibly mirrored canvas frame: a body outline, an oval and a detail
 * outline. The body and detail paths are each drawn with fillPaint and then strokePaint, and the
 * oval is filled and then handed with strokePaint to a painting helper. For variant 1 the canvas
 * is flipped horizontally about the drawable's center, so one set of coordinates serves both
 * orientations. buildPaths rebuilds all three paths from fractions of size, and several
 * coordinates come from curve helper calls that also receive the path being built.
 */
package app.icons

import app.paint.PaintUtils
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class MirroredPathIcon2(variant: Int) : BaseIconDrawable() {
    private val bodyPath = Path()
    private val ovalPath = Path()
    private val detailPath = Path()
    // Variant 1 is drawn mirrored horizontally
    private val mirrorScale = if (variant == 1) -1f else 1f

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // Scaling x by -1 about centerX maps x to 2 * centerX - x: with centerX 50, a point at 10
        // lands at 90, while a mirrorScale of 1 leaves every point in place.
        canvas.scale(mirrorScale, 1f, centerX, centerY)
        canvas.drawPath(bodyPath, fillPaint!!)
        canvas.drawPath(bodyPath, strokePaint!!)
        canvas.drawPath(detailPath, fillPaint!!)
        canvas.drawPath(detailPath, strokePaint!!)
        canvas.drawPath(ovalPath, fillPaint!!)
        app.paint.PathCurves.drawPaintedPathAlt(strokePaint, canvas, ovalPath, strokePaint)
    }

    override fun buildPaths() {
        bodyPath.reset()
        val s = size
        val startControlY = app.curves.CurveBuilder.curveCoord(s, 0.33f, bodyPath, 0.18f * s, s, 0.465f)
        bodyPath.quadTo(0.18f * s, startControlY, 0.14f * s, 0.55f * s)
        bodyPath.quadTo(0.1f * s, 0.64f * s, 0.22f * s, 0.77f * s)
        bodyPath.quadTo(0.32f * s, 0.88f * s, 0.415f * s, 0.83f * s)
        val cornerX = app.paint.PathCurves.curveValue(s, 0.795f, bodyPath, 0.495f * s, 0.77f * s, 0.55f * s, s, 0.685f)
        bodyPath.lineTo(app.geometry.CurveMath.curveValue(s, 0.585f, bodyPath, cornerX, 0.83f * s, cornerX, s, 0.48f), 0.38f * s)
        bodyPath.close()
        ovalPath.reset()
        // At size 100 the oval spans x 8 to 40 and y 16 to 44, in the upper left before any
        // mirroring.
        ovalPath.addOval(RectF(0.08f * s, 0.16f * s, 0.4f * s, 0.44f * s), Path.Direction.CCW)
        detailPath.reset()
        detailPath.moveTo(0.365f * s, 0.294f * s)
        val firstX = app.paint.PathCurves.curveValue(s, 0.295f, detailPath, 0.45f * s, 0.24f * s, 0.505f * s, s, 0.56f)
        val controlX = app.paint.PathCurves.curveValue(s, 0.38f, detailPath,
            app.paint.PathCurves.curveValue(s, 0.36f, detailPath, app.paint.PathCurves.curveValue(s, 0.335f, detailPath, firstX, 0.35f * s, 0.625f * s, s, 0.7f), 0.315f * s, 0.745f * s,
                s, 0.77f), 0.39f * s, 0.81f * s, s, 0.908f)
        val controlY = app.paint.PathCurves.curveValue(s, 0.48f, detailPath, controlX, 0.352f * s, controlX, s, 0.82f)
        detailPath.quadTo(controlX, controlY, 0.74f * s, 0.68f * s)
        // This lineTo and the next go out to a point and come back to the same spot, which leaves
        // a single stroked spur inside the outline; the same pattern repeats at x 0.552.
        detailPath.lineTo(0.75f * s, 0.5f * s)
        detailPath.lineTo(0.74f * s, 0.68f * s)
        detailPath.quadTo(0.63f * s, 0.75f * s, 0.552f * s, 0.68f * s)
        detailPath.lineTo(0.552f * s, 0.5f * s)
        detailPath.lineTo(0.552f * s, 0.68f * s)
        detailPath.quadTo(0.35f * s, 0.68f * s, app.paint.PathCurves.curveValue(s, 0.715f, detailPath, 0.45f * s, 0.75f * s, 0.4f * s, s, 0.348f), 0.66f * s)
        detailPath.lineTo(0.34f * s, 0.294f * s)
        detailPath.close()
        strokePaint!!.setStrokeWidth(0.04f * s)
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFF46659E)
    }

    override fun computeBounds() {
        scratchRect.set(0.05f * size, 0.1f * size, 0.95f * size, 0.9f * size)
    }
}
