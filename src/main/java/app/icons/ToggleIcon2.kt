/*
 * Draws an arc-shaped body with a fill and an outline, four short horizontal lines and a dot. The
 * whole drawing is mirrored left-to-right when direction is non-zero. buildPaths stores the path,
 * line endpoints, dot position and both stroke widths in fields, and drawContent reads them.
 * Because the outline and the lines share strokePaint, drawContent sets its colour and width
 * before each use. buildPaths must run before the first draw.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PathCurves
import app.paint.PaintUtils

/**
 * Outlined arc shape with short line pairs and a small dot, optionally mirrored horizontally.
 */
class ToggleIcon2(
    direction: Int
) : BaseIconDrawable() {

    /** 1.0 for forward, -1.0 for mirrored */
    private val mirrorScale = if (direction == 0) 1f else -1f

    private val arcPath = Path()
    private var outerStroke = 0f
    private var innerStroke = 0f
    /**
     * Because linePoints is lateinit, drawing before the first buildPaths throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linePoints: FloatArray
    private var dotRadius = 0f
    private var dotX = 0f
    private var dotY = 0f

    override fun initPaints() {}

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        PaintUtils.setColor(strokePaint, 0xFFAABBCC)
        strokePaint.strokeWidth = outerStroke
        canvas.save()
        // Scaling x by mirrorScale about the centre flips everything drawn after this point,
        // including the lines and the dot, when mirrorScale is −1.
        canvas.scale(mirrorScale, 1f, centerX, centerY)
        canvas.drawPath(arcPath, fillPaint)
        PathCurves.drawPath(strokePaint, canvas, arcPath, strokePaint)

        PaintUtils.setColor(fillPaint, 0xFF000000)
        PaintUtils.setColor(strokePaint, 0xFF000000)
        // The width is reassigned here because the outer outline and the inner lines share
        // strokePaint.
        strokePaint.strokeWidth = innerStroke
        canvas.drawLines(linePoints, strokePaint)
        canvas.drawCircle(dotX, dotY, dotRadius, fillPaint)
    }

    override fun buildPaths() {
        arcPath.reset()
        val left = size * 0.1f
        val top = size * 0.1f
        val right = size * 0.9f
        val bottom = size * 0.75f
        val arcRect = RectF(left, top, right, bottom)
        // The arc starts at 100° and sweeps 260°, ending at 360°, the oval's rightmost point at
        // (0.9, 0.425) × size. The quadratic then runs to (0.4, 0.85) × size, and close() joins
        // that point back to the arc's start.
        arcPath.arcTo(arcRect, 100f, 260f)
        arcPath.quadTo(right, size * 0.65f, size * 0.4f, size * 0.85f)
        arcPath.close()
        // This moves the whole path down by 2.5% of size, which is 2.5 for size 100.
        arcPath.offset(0f, size * 0.025f)
        outerStroke = size * 0.04f
        innerStroke = size * 0.03f
        // Each segment is four floats (x0, y0, x1, y1). Two segments lie left of centre at x
        // 0.32–0.44 and two lie right at 0.56–0.68, each pair at heights 0.40 and 0.46 of size.
        linePoints = floatArrayOf(
            size * 0.32f, size * 0.4f, size * 0.44f, size * 0.4f,
            size * 0.32f, size * 0.46f, size * 0.44f, size * 0.46f,
            size * 0.56f, size * 0.4f, size * 0.68f, size * 0.4f,
            size * 0.56f, size * 0.46f, size * 0.68f, size * 0.46f
        )
        // drawContent overwrites strokeWidth with outerStroke and innerStroke before every stroke,
        // so this value lasts only until the next draw.
        strokePaint.strokeWidth = size * 0.05f
        dotRadius = size * 0.024f
        dotX = size * 0.5f
        dotY = size * 0.52f
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.07f, size * 0.95f, size * 0.95f)
    }
}
