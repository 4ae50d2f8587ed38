/*
 * Draws one path, traced by a chain of segment helper calls, that can be flipped horizontally: the
 * constructor picks the mirror factor, buildPaths fills the path and sets the stroke width from
 * size, and drawContent scales about the centre by that factor before filling the path and passing
 * it to PathCurves.drawCurve.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.fragment.app.p0_2
import app.curves.CurveBuilder
import app.geometry.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class MirroredIcon : BaseIconDrawable {

    private val mirror: Int
    private val path = Path()

    constructor(side: Int) {
        // Side 0 keeps the drawing as built; any other value yields -1, which maps a point at
        // centerX + 10 to centerX - 10.
        mirror = if (side == 0) 1 else -1
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.scale(mirror.toFloat(), 1f, centerX, centerY)
        canvas.drawPath(path, fillPaint!!)
        PathCurves.drawCurve(strokePaint, canvas, path, strokePaint)
    }

    override fun buildPaths() {
        path.reset()
        val start = CurveBuilder.begin(size, 0.108f, path, size * 0.814f, size, 0.647f)
        val mid = size * 0.548f
        // Each call receives the previous call's result and returns the value for the next, so
        // reordering them changes which values link up; mid and shoulder are each passed to two
        // calls, so changing either moves both.
        val step1 = PathCurves.addSegment(size, 0.158f, path, start, size * 0.174f, mid, size, 0.443f)
        val step2 = PathCurves.addSegment(size, 0.259f, path, step1, size * 0.144f, size * 0.483f, size, 0.518f)
        val step3 = PathCurves.addSegment(size, 0.441f, path, step2, size * 0.36f, size * 0.238f, size, 0.115f)
        val step4 = PathCurves.addSegment(size, 0.628f, path, step3, size * 0.498f, size * 0.194f, size, 0.256f)
        val step5 = PathCurves.addSegment(size, 0.798f, path, step4, size * 0.725f, size * 0.097f, size, 0.146f)
        val step6 = uc.a(size, 0.878f, path, step5, size, 0.396f)
        val shoulder = size * 0.319f
        val step7 = PathCurves.addSegment(size, 0.656f, path, step6, size * 0.81f, shoulder, size, 0.234f)
        val step8 = PathCurves.addSegment(size, 0.481f, path, step7, size * 0.543f, size * 0.39f, size, 0.433f)
        val step9 = CurveMath.addSegment(size, 0.558f, path, mid, step8, shoulder, size, 0.549f)
        val step10 = PathCurves.addSegment(size, 0.24f, path, step9, size * 0.224f, size * 0.666f, size, 0.776f)
        p0_2.i(size, 0.16f, path, step10, size * 0.242f, size * 0.87f)
        strokePaint!!.strokeWidth = size * 0.02f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFF25A0DE)
        PaintUtils.setColor(strokePaint!!, 0xFF2F5791)
    }
}
