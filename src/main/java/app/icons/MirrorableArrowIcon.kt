/*
 * Draws one closed outline, filled and then stroked, that can be flipped left to right. buildPaths
 * traces the contour from fractions of size through a chain of helper calls and sets the stroke
 * width. drawContent mirrors the canvas about the centre when asked, so both directions share one
 * path.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc
import curves.CurveMath
import app.paint.PathCurves

class MirrorableArrowIcon(
    direction: Int
) : BaseIconDrawable() {

    private val path = Path()

    /**
     * Only direction 1 keeps the drawing as built; any other value, 0 included, gives -1 and a
     * horizontal flip.
     */
    private val mirrorScale = if (direction == 1) {
        1f
    } else {
        -1f
    }

    override fun initPaints() {
        PaintUtils.setColor(strokePaint, 0xFF46659E)
    }

    override fun buildPaths() {
        path.reset()

        val s = size

        val startX = s * 0.18f
        val startY = s * 0.38f
        // This start point is also where the final quadTo ends, so close adds no visible segment.
        path.moveTo(startX, startY)

        // 辅助调用先向路径追加一段曲线,再返回下一个坐标
        val hookX = PathCurves.quadToAndScale(
            s, 0.215f, path,
            s * 0.22f, s * 0.28f, s * 0.16f,
            s, 0.09f
        )
        val hookY = s * 0.125f
        path.quadTo(hookX, 0.115f * s, 0.19f * s, hookY)

        val notch = s * 0.135f
        path.quadTo(
            PathCurves.quadToAndScale(
                s, 0.24f, path,
                s * 0.29f, notch, s * 0.32f,
                s, 0.37f
            ),
            0.35f * s,
            0.49f * s,
            0.275f * s
        )

        path.lineTo(0.77f * s, hookY)

        val crestX = PathCurves.quadToAndScale(
            s, 0.11f, path,
            s * 0.86f, s * 0.07f, s * 0.895f,
            s, 0.93f
        )
        // crest is reused later as a coordinate, in the base call and in the nested 0.65 helper,
        // so these results must be computed in this order.
        val crest = PathCurves.quadToAndScale(
            s, 0.225f, path,
            crestX, s * 0.17f, s * 0.83f,
            s, 0.67f
        )
        val bend = uc.a(s, 0.33f, path, crest, s, 0.715f)
        val ridge = PathCurves.quadToAndScale(
            s, 0.405f, path,
            bend, s * 0.36f, s * 0.69f,
            s, 0.68f
        )
        val outerX = s * 0.7f
        val lobe = PathCurves.quadToAndScale(
            s, 0.46f, path,
            ridge, s * 0.43f, outerX,
            s, 0.725f
        )
        val lobeY = s * 0.52f
        path.quadTo(lobe, 0.485f * s, bend, lobeY)

        val tail = PathCurves.quadToAndScale(
            s, 0.585f, path,
            outerX, s * 0.56f, lobe,
            s, 0.755f
        )
        val tailY = s * 0.615f
        val base = CurveMath.quadAndScale(
            s, 0.71f, path,
            tail, tailY, crest,
            s, 0.575f
        )
        val baseY = s * 0.785f
        path.quadTo(base, baseY, lobeY, baseY)

        val rim = PathCurves.quadToAndScale(
            s, 0.85f, path,
            s * 0.455f, baseY, s * 0.42f,
            s, 0.355f
        )
        // Arguments are evaluated innermost first: the two uc.a calls, then the 0.65 and 0.5
        // helpers, and only then this quadTo. Whatever they append lands on path in that order,
        // before the curve back to the start.
        path.quadTo(
            notch,
            PathCurves.quadToAndScale(
                s, 0.5f, path,
                PathCurves.quadToAndScale(
                    s, 0.65f, path,
                    uc.a(s, 0.75f, path, uc.a(s, 0.94f, path, rim, s, 0.08f), s, 0.13f),
                    crest,
                    startX,
                    s, 0.155f
                ),
                tailY,
                s * 0.145f,
                s, 0.445f
            ),
            startX,
            startY
        )

        path.close()

        strokePaint.strokeWidth = s * 0.04f
    }

    override fun drawContent(canvas: Canvas) {

        canvas.save()

        // Scaling x by -1 about centerX maps x to 2·centerX − x, so a point 10 left of the centre
        // lands 10 right of it; y is unchanged.
        canvas.scale(
            mirrorScale,
            1f,
            centerX,
            centerY
        )

        canvas.drawPath(
            path,
            fillPaint
        )

        // The fill goes first so this stroke lies on top of its edge.
        PathCurves.drawPathAndRestore(
            strokePaint,
            canvas,
            path,
            strokePaint
        )
    }

    override fun computeBounds() {

        scratchRect.set(
            0f,
            0f,
            size,
            size
        )
    }
}
