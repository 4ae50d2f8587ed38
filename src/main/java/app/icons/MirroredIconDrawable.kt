/*
 * Draws an outline with a two-part inner detail and can flip it horizontally. direction is 1 when
 * the constructor receives 1 and -1 for any other value, and drawContent scales x by it about the
 * center. buildPaths rebuilds both paths and the stroke width from size. The outline is drawn
 * filled and then stroked, and the detail is drawn the same way.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.curves.CurveMath
import app.paint.PathCurves
import app.shapes.CurveBuilder
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class MirroredIconDrawable(mirrorDirection: Int) : BaseIconDrawable() {
    private val outlinePath = Path()
    private val detailPath = Path()
    private val direction = if (mirrorDirection == 1) 1 else -1

    override fun initPaints() {
        // This runs from the base constructor before this class's own fields are initialized, so
        // it may touch only base paints.
        PaintUtils.setColor(strokePaint!!, 0xFF46659EL)
    }

    override fun buildPaths() {
        val d = size
        outlinePath.reset()
        // inset comes back from the builder and is reused as a coordinate in several later curves.
        val inset = CurveBuilder.moveAndScale(d, 0.235f, outlinePath, d * 0.11f, d, 0.1f)
        outlinePath.quadTo(inset, d * 0.16f, d * 0.15f, d * 0.15f)
        outlinePath.quadTo(d * 0.205f, d * 0.15f, d * 0.22f, d * 0.22f)
        outlinePath.lineTo(d * 0.26f, d * 0.45f)
        outlinePath.lineTo(d * 0.55f, d * 0.45f)
        outlinePath.lineTo(d * 0.62f, d * 0.15f)
        val shoulder = CurveMath.quadAndScale(d, 0.67f, outlinePath, d * 0.625f, inset, inset, d, 0.72f)
        // Nested calls are evaluated innermost first, so any segments they add to outlinePath come
        // before those of the calls that enclose them.
        val tail = PathCurves.quadAndScale(
            d, 0.82f, outlinePath,
            PathCurves.quadAndScale(
                d, 0.63f, outlinePath,
                PathCurves.quadAndScale(
                    d, 0.46f, outlinePath,
                    PathCurves.quadAndScale(
                        d, 0.39f, outlinePath,
                        uc.a(d, 0.5f, outlinePath, PathCurves.quadAndScale(d, 0.175f, outlinePath, shoulder, inset, shoulder, d, 0.7f), d, 0.78f),
                        d * 0.38f, d * 0.865f, d, 0.96f
                    ),
                    d * 0.4f, d * 0.88f, d, 0.83f
                ),
                d * 0.52f, d * 0.8f, d, 0.76f
            ),
            d * 0.77f, d * 0.69f, d, 0.65f
        )
        // tail is this curve's control x and also the end y of the next curve.
        outlinePath.quadTo(tail, d * 0.85f, d * 0.6f, d * 0.9f)
        outlinePath.quadTo(
            CurveMath.quadAndScale(
                d, 0.23f, outlinePath,
                PathCurves.quadAndScale(
                    d, 0.92f, outlinePath,
                    PathCurves.quadAndScale(d, 0.925f, outlinePath, d * 0.55f, d * 0.94f, d * 0.48f, d, 0.42f),
                    d * 0.91f, d * 0.33f, d, 0.27f
                ),
                d * 0.93f, d * 0.9f, d, 0.18f
            ),
            d * 0.85f, d * 0.14f, tail
        )
        outlinePath.close()
        detailPath.reset()
        // The detail is two closed, rounded sections that share the edge at x = 0.4·size. At size
        // 100 the first spans x 26 to 40 and the second x 40 to 55, both covering y 40 to 70.
        detailPath.moveTo(d * 0.26f, d * 0.48f)
        detailPath.quadTo(d * 0.26f, d * 0.4f, d * 0.33f, d * 0.4f)
        detailPath.quadTo(d * 0.4f, d * 0.4f, d * 0.4f, d * 0.48f)
        detailPath.lineTo(d * 0.4f, d * 0.65f)
        detailPath.quadTo(d * 0.4f, d * 0.7f, d * 0.33f, d * 0.7f)
        detailPath.quadTo(d * 0.26f, d * 0.7f, d * 0.26f, d * 0.65f)
        detailPath.close()
        detailPath.moveTo(d * 0.4f, d * 0.48f)
        detailPath.quadTo(d * 0.4f, d * 0.4f, d * 0.47f, d * 0.4f)
        detailPath.quadTo(d * 0.55f, d * 0.4f, d * 0.55f, d * 0.48f)
        detailPath.lineTo(d * 0.54f, d * 0.65f)
        detailPath.quadTo(d * 0.535f, d * 0.7f, d * 0.47f, d * 0.7f)
        detailPath.quadTo(d * 0.4f, d * 0.7f, d * 0.4f, d * 0.65f)
        detailPath.close()
        // The stroke width scales with the icon, e.g. 4 px at size 100.
        strokePaint!!.setStrokeWidth(d * 0.04f)
    }

    override fun computeBounds() {
        val d = size
        // Content bounds span the full square from (0, 0) to (size, size).
        getScratchRect().set(d * 0f, 0f * d, d, d)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // A factor of -1 mirrors the drawing about centerX within its own square, while 1 leaves
        // it unchanged.
        canvas.scale(direction.toFloat(), 1f, centerX, centerY)
        // Fill comes before stroke so that the stroke stays visible over the fill's edge.
        canvas.drawPath(outlinePath, fillPaint!!)
        canvas.drawPath(outlinePath, strokePaint!!)
        canvas.drawPath(detailPath, fillPaint!!)
        PathCurves.drawAndRestore(strokePaint, canvas, detailPath, strokePaint)
    }
}
