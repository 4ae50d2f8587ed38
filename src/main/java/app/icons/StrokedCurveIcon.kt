/*
 * Fills and strokes one curved outline built from fractions of size. The stroke colour is fixed in
 * initPaints and its width set to 0.04 of size in buildPaths. drawContent only reads the path, so
 * buildPaths has to run first for the current size.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import androidx.recyclerview.widget.o_2
import app.paint.PaintUtils
import app.paint.PathCurves

class StrokedCurveIcon : BaseIconDrawable() {

    private val path = Path()
    private val mirrorScale = 1f

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
    }

    override fun buildPaths() {
        path.reset()

        val s = size

        val startX = s * 0.546f
        val startY = s * 0.076f

        path.moveTo(
            startX,
            startY
        )

        // 每次辅助调用都会追加一段曲线,并返回下一段要用的坐标
        val tipX = PathCurves.quadToAndScale(
            s, 0.925f, path,
            PathCurves.quadToAndScale(
                s, 0.854f, path,
                PathCurves.quadToAndScale(
                    s, 0.688f, path,
                    PathCurves.quadToAndScale(
                        s, 0.439f, path,
                        s * 0.507f, s * 0.343f, s * 0.384f,
                        s, 0.267f
                    ),
                    s * 0.549f, s * 0.264f,
                    s, 0.265f
                ),
                s * 0.794f, s * 0.315f,
                s, 0.398f
            ),
            s * 0.939f, s * 0.526f,
            s, 0.744f
        )

        // The four nested helpers run innermost first, each result becoming the first coordinate
        // of the next, and the last result is stored as tipX. The 0.6 helper then runs before
        // o_2.d, which receives the start point startX, startY.
        o_2.d(
            s,
            0.266f,
            path,
            PathCurves.quadToAndScale(
                s, 0.6f, path,
                tipX, s * 0.87f, s * 0.74f,
                s, 0.718f
            ),
            startX,
            startY
        )

        strokePaint.strokeWidth = s * 0.04f
    }

    override fun drawContent(canvas: Canvas) {

        canvas.save()

        canvas.scale(
            mirrorScale,
            1f,
            centerX,
            centerY
        )

        // The fill goes down first so the stroke drawn next sits over its edge.
        canvas.drawPath(path, fillPaint)

        PathCurves.drawPathAndRestore(
            strokePaint,
            canvas,
            path,
            strokePaint
        )
    }

    override fun computeBounds() {
        // At size 100 this rect runs from 20 to 80 across and from 0 to 100 down.
        scratchRect.set(
            size * 0.2f,
            0f,
            size * 0.8f,
            size
        )
    }
}
