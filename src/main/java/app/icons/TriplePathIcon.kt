/*
 * Fills a body shape, then strokes a partial outline and a few accent lines over it, from paths
 * that buildPaths rebuilds for the current size. Each curve helper appends to the path it is given
 * and returns an x that the next call takes as its start, so the calls must stay in order. The
 * detail path repeats the body's first six steps with the same arguments. Its stroke therefore
 * follows that part of the body's edge, but it stays open instead of closing.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.paint.PaintUtils
import curves.CurveBuilder
import geometry.CurveMath
import app.paint.PathCurves

class TriplePathIcon : BaseIconDrawable() {
    private val bodyPath = Path()
    private val detailPath = Path()
    private val accentPath = Path()

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(bodyPath, fillPaint!!)
        canvas.drawPath(detailPath, strokePaint!!)
        canvas.drawPath(accentPath, strokePaint!!)
    }

    override fun buildPaths() {
        bodyPath.reset()
        var cursorX = CurveBuilder.buildCurve(size, 0.615f, bodyPath, size * 0.335f, size, 0.21f)
        cursorX = PathCurves.curveTo(size, 0.53f, bodyPath, cursorX, size * 0.6f, size * 0.175f, size, 0.135f)
        cursorX = PathCurves.curveTo(size, 0.34f, bodyPath, cursorX, size * 0.385f, size * 0.27f, size, 0.26f)
        cursorX = PathCurves.curveTo(size, 0.22f, bodyPath, cursorX, size * 0.11f, size * 0.47f, size, 0.625f)
        cursorX = CurveMath.curveStep(size, 0.705f, bodyPath, cursorX, size * 0.05f, size * 0.27f, size, 0.94f)
        cursorX = PathCurves.curveTo(size, 0.5f, bodyPath, cursorX, size * 0.315f, size * 0.83f, size, 0.78f)
        // The last helper's return value gives the x at y 0.85 of size. The path then runs left to
        // x 0.405 at the same height, and close joins it back to the start.
        bodyPath.lineTo(PathCurves.curveTo(size, 0.605f, bodyPath, cursorX, size * 0.57f, size * 0.685f, size, 0.61f), size * 0.85f)
        bodyPath.lineTo(size * 0.405f, size * 0.85f)
        bodyPath.close()

        detailPath.reset()
        // This call reassigns cursorX, so no value carries over from the body path.
        cursorX = CurveBuilder.buildCurve(size, 0.615f, detailPath, size * 0.335f, size, 0.21f)
        cursorX = PathCurves.curveTo(size, 0.53f, detailPath, cursorX, size * 0.6f, size * 0.175f, size, 0.135f)
        cursorX = PathCurves.curveTo(size, 0.34f, detailPath, cursorX, size * 0.385f, size * 0.27f, size, 0.26f)
        cursorX = PathCurves.curveTo(size, 0.22f, detailPath, cursorX, size * 0.11f, size * 0.47f, size, 0.625f)
        cursorX = CurveMath.curveStep(size, 0.705f, detailPath, cursorX, size * 0.05f, size * 0.27f, size, 0.94f)
        cursorX = PathCurves.curveTo(size, 0.5f, detailPath, cursorX, size * 0.315f, size * 0.83f, size, 0.78f)
        detailPath.quadTo(cursorX, size * 0.57f, size * 0.685f, size * 0.605f)

        accentPath.reset()
        accentPath.moveTo(size * 0.425f, size * 0.85f)
        accentPath.lineTo(size * 0.345f, size * 0.6f)
        accentPath.moveTo(size * 0.59f, size * 0.85f)
        accentPath.lineTo(size * 0.67f, size * 0.59f)
        // buildCurve receives accentPath and is evaluated before lineTo, so anything it appends
        // comes before this final line.
        accentPath.lineTo(CurveBuilder.buildCurve(size, 0.8f, accentPath, size * 0.5f, size, 0.51f), size * 0.575f)
        strokePaint!!.strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f)
    }

    override fun initPaints() {
        strokePaint!!.strokeCap = Paint.Cap.ROUND
        PaintUtils.setColor(strokePaint!!, 4281545523L)
    }
}
