/*
 * Draws a white shape, one large blob plus four small closed blobs, over a rounded square. The
 * square is filled only when highlighted but is always stroked. buildPaths builds the white shape
 * at 86% of the size, then offsets it to the centre, and adds the square inset 5% per side.
 * Without highlighting, the constructor adds a shadow to both paints.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import androidx.fragment.app.o0_2
import app.paint.PathCurves
import app.paint.PaintUtils

/**
 * An icon showing a white shape of four small blobs around a larger one over a rounded square.
 */
class RoundRectIcon(private val highlighted: Boolean) : BaseIconDrawable() {
    private val outerPath = Path()
    private val roundRectPath = Path()

    init {
        if (!highlighted) {
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000)
            PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xFF000000)
        }
    }

    override fun buildPaths() {
        // s is the reduced edge of the white shape. At size 100, s = 86, and the final offset
        // shifts every subpath by (100 − 86) / 2 = 7 on each axis.
        val s = 0.86f*size
        outerPath.reset()
        outerPath.moveTo(0.5f*s, 0.408f*s)
        outerPath.quadTo(0.417f*s, 0.408f*s, 0.353f*s, 0.546f*s)
        outerPath.quadTo(0.334f*s, 0.592f*s, 0.242f*s, 0.684f*s)
        outerPath.quadTo(0.178f*s, 0.758f*s, 0.27f*s, 0.85f*s)
        outerPath.quadTo(0.344f*s, 0.914f*s, 0.426f*s, 0.84f*s)
        // Only the control x comes from the nested PathCurves.curveControl calls. The innermost
        // call runs first, and its result is an argument to the outer one. The last three
        // arguments are the control y and the end point.
        outerPath.quadTo(
            PathCurves.curveControl(s,
                0.73f, outerPath,
                PathCurves.curveControl(s,
                    0.574f, outerPath,
                    0.5f*s, 0.767f*s, 0.84f*s, s, 0.656f
                ), 0.914f*s, 0.85f*s, s, 0.822f),
            0.758f*s, 0.758f*s, 0.684f*s)

        // The returned value is both the start x and the closing x of the first small blob, so
        // that blob ends where it began.
        val leftX = o0_2.d(outerPath,
            PathCurves.curveControl(s,
                0.647f, outerPath,
                0.666f*s, 0.592f*s, 0.546f*s, s, 0.583f),
            0.408f*s, 0.5f*s, 0.408f*s, s, 0.144f)

        // Each small blob is a closed pair of cubics that starts and ends on one point. The middle
        // two are mirror images about x = 0.5s.
        outerPath.moveTo(leftX, 0.308f*s)
        outerPath.cubicTo(0.245f*s, 0.268f*s, 0.338f*s, 0.498f*s, 0.237f*s, 0.539f*s)
        outerPath.cubicTo(0.135f*s, 0.579f*s, 0.042f*s, 0.349f*s, leftX, 0.308f*s)
        outerPath.close()

        outerPath.moveTo(0.351f*s, 0.134f*s)
        outerPath.cubicTo(0.457f*s, 0.116f*s, 0.501f*s, 0.36f*s, 0.393f*s, 0.379f*s)
        outerPath.cubicTo(0.286f*s, 0.398f*s, 0.242f*s, 0.154f*s, 0.351f*s, 0.134f*s)
        outerPath.close()

        outerPath.moveTo(0.649f*s, 0.134f*s)
        outerPath.cubicTo(0.758f*s, 0.154f*s, 0.714f*s, 0.398f*s, 0.607f*s, 0.379f*s)
        outerPath.cubicTo(0.499f*s, 0.36f*s, 0.543f*s, 0.116f*s, 0.649f*s, 0.134f*s)
        outerPath.close()

        // The control points of this right blob mirror the left blob's, for example 0.958 against
        // 0.042.
        outerPath.moveTo(0.857f*s, 0.308f*s)
        outerPath.cubicTo(0.958f*s, 0.349f*s, 0.865f*s, 0.579f*s, 0.763f*s, 0.539f*s)
        outerPath.cubicTo(0.662f*s, 0.498f*s, 0.755f*s, 0.268f*s, 0.857f*s, 0.308f*s)
        outerPath.close()
        // The offset comes after every subpath is added, so all five pieces move together.
        outerPath.offset((size-s)*0.5f, (size-s)*0.5f)

        roundRectPath.reset()
        // At size 100 the square spans 5 to 95 with a corner radius of 10.
        var filler = RectF(0.05f*size, 0.05f*size, 0.95f*size, 0.95f*size)
        roundRectPath.addRoundRect(filler, 0.1f*size, 0.1f*size, Path.Direction.CCW)

        strokePaint.strokeWidth = 0.04f*size
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        if (highlighted) {
            PaintUtils.setColor(fillPaint, 0xFFF2C600)
            canvas.drawPath(roundRectPath, fillPaint)
        }
        // The stroke is drawn in both states; only the fill depends on highlighted.
        canvas.drawPath(roundRectPath, strokePaint)

        // fillPaint is set back to white after the highlight fill, so the shape never takes the
        // highlight color.
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        canvas.drawPath(outerPath, fillPaint)
    }

    override fun computeBounds() {
        val size = size
        scratchRect.set(0f, 0f, size*1f, size*1f)
    }
}
