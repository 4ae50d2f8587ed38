/*
 * Draws a star badge as a rounded square frame with a filled star over it, both scaled from size.
 * When outlined is false, init gives both paints a shadow layer and the frame is only stroked.
 * When it is true, the frame is also filled before it is stroked.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.outline.PathMoves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc

class StarBadgeIcon(private val outlined: Boolean) : BaseIconDrawable() {

    private val framePath = Path()
    private val starPath = Path()

    init {
        if (!outlined) {
            PaintUtils.setShadowLayer(strokePaint!!, 1f, 1f, 1f, 4278190080L)
            PaintUtils.setShadowLayer(fillPaint!!, 1f, 1f, 1f, 4278190080L)
        }
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }

    override fun buildPaths() {
        // The star is built at 90% of size and shifted by half the leftover margin to center it.
        // For size 100, mainSize is 90 and offset is 5.
        val mainSize = size * 0.9f
        val offset = (size - mainSize) * 0.5f

        starPath.reset()
        starPath.moveTo(mainSize * 0.104f, mainSize * 0.742f)
        starPath.lineTo(uc.a(mainSize, 0.296f, starPath, mainSize * 0.351f, mainSize, 0.599f), mainSize * 0.692f)
        starPath.lineTo(mainSize * 0.629f, mainSize * 0.692f)
        starPath.lineTo(uc.a(mainSize, 0.544f, starPath, mainSize * 0.549f, mainSize, 0.648f), mainSize * 0.445f)
        starPath.lineTo(mainSize * 0.896f, mainSize * 0.742f)
        starPath.close()
        // This starts a second subpath. Its points are symmetric about x = 0.643 of mainSize and
        // form a small star in the upper right.
        starPath.lineTo(PathMoves.moveAndScale(mainSize, 0.174f, starPath, mainSize * 0.643f, mainSize, 0.673f), mainSize * 0.226f)
        starPath.lineTo(mainSize * 0.731f, mainSize * 0.238f)
        starPath.lineTo(mainSize * 0.691f, mainSize * 0.282f)
        starPath.lineTo(mainSize * 0.697f, mainSize * 0.342f)
        starPath.lineTo(mainSize * 0.643f, mainSize * 0.317f)
        starPath.lineTo(mainSize * 0.589f, mainSize * 0.342f)
        starPath.lineTo(mainSize * 0.595f, mainSize * 0.282f)
        starPath.lineTo(mainSize * 0.555f, mainSize * 0.238f)
        starPath.lineTo(mainSize * 0.613f, mainSize * 0.226f)
        starPath.close()
        starPath.offset(offset, offset)

        framePath.reset()
        framePath.addRoundRect(RectF(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f), size * 0.1f, size * 0.1f, Path.Direction.CCW)
        // Half the stroke falls outside the frame edge. For size 100, a width of 4 on an edge at 5
        // reaches out to 3, still inside the bounds.
        strokePaint!!.setStrokeWidth(size * 0.04f)
    }

    override fun initPaints() = Unit

    override fun drawContent(canvas: Canvas) {
        if (outlined) {
            PaintUtils.setColor(fillPaint!!, 4281421450L)
            canvas.drawPath(framePath, fillPaint!!)
        }
        canvas.drawPath(framePath, strokePaint!!)
        // The fill color is set on every draw because the outlined branch may have left the frame
        // color on fillPaint.
        PaintUtils.setColor(fillPaint!!, 4294967295L)
        canvas.drawPath(starPath, fillPaint!!)
    }
}
