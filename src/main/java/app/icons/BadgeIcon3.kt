/*
 * Draws a rounded-square frame with a glyph inside it. When filled is true the frame is filled
 * before it is outlined; when false, both paints get a shadow instead. buildPaths fills three
 * fields from the current size: ringPath, starPath and starOffset. drawContent only reads those
 * fields, so buildPaths must have run for the current size before anything appears. The glyph is
 * built in its own square of 0.9 × size and is shifted at draw time rather than offset in the
 * path.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.crop2.SizeF
import app.curves.CurveMath
import app.paint.PathCurves
import app.paint.PaintUtils
import com.google.android.gms.internal.ads.uc
import androidx.fragment.app.o0_2

/**
 * Draws a rounded square frame with a glyph inside.
 */
class BadgeIcon3(
    /** true = frame filled before outlining */
    private val filled: Boolean
) : BaseIconDrawable() {

    private val starPath = Path()
    private val starOffset = SizeF(0f, 0f)
    private val ringPath = Path()

    /**
     * The shadow is set once at construction, on both paints, and only for the unfilled variant.
     */
    init {
        if (!filled) {
            PaintUtils.setShadowLayer(strokePaint, 1f, 1f, 1f, 0xFF000000)
            PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xFF000000)
        }
    }

    override fun initPaints() {}

    /**
     * Draw order sets the stacking: the optional fill goes under the frame stroke, and the glyph
     * comes last. fillPaint is recoloured on every call because the same paint serves both the
     * frame fill and the glyph.
     */
    override fun drawContent(canvas: Canvas) {
        if (filled) {
            PaintUtils.setColor(fillPaint, 0xFFF9B021)
            canvas.drawPath(ringPath, fillPaint)
        }
        canvas.drawPath(ringPath, strokePaint)
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        // The canvas is translated instead of the path, so starPath keeps its own 0..star
        // coordinates.
        canvas.translate(starOffset.width, starOffset.height)
        canvas.drawPath(starPath, fillPaint)
    }

    override fun buildPaths() {
        val star = size * 0.9f

        starPath.reset()
        val half = star * 0.5f
        // Path fills with the non-zero winding rule by default. Inside the middle radius, the
        // clockwise outer circle and the counter-clockwise middle circle cancel, which leaves a
        // band; the inner clockwise circle fills a disc again. For size 100, star is 90 and the
        // centre is 45. The radii are 25.65, 21.78 and 19.8, giving a band from 21.78 to 25.65, a
        // gap, and a disc of radius 19.8.
        starPath.addCircle(half, half, star * 0.285f, Path.Direction.CW)
        starPath.addCircle(half, half, star * 0.242f, Path.Direction.CCW)
        starPath.addCircle(half, half, star * 0.22f, Path.Direction.CW)

        val startX = star * 0.098f
        val topY = star * 0.15f
        starPath.moveTo(startX, topY)
        val y327 = star * 0.327f
        starPath.quadTo(star * 0.083f, topY, star * 0.074f, y327)
        val y389 = star * 0.389f
        val y42 = star * 0.42f
        starPath.quadTo(star * 0.067f, y389, star * 0.121f, y42)
        val y828 = star * 0.828f
        starPath.lineTo(star * 0.097f, y828)
        val x136 = star * 0.136f
        val y866 = star * 0.866f
        starPath.quadTo(x136, y866, star * 0.175f, y828)
        starPath.lineTo(star * 0.151f, y42)
        val controlX = CurveMath.quadThenScale(star, 0.198f, starPath, star * 0.205f, y389, y327, star, 0.189f)
        val x174 = star * 0.174f
        starPath.quadTo(controlX, topY, x174, topY)
        val y296 = star * 0.296f
        starPath.lineTo(x174, y296)
        val y312 = star * 0.312f
        // Kotlin evaluates arguments before the call, so the innermost quadThenScale runs first
        // and the outer ones follow. Reordering the nesting changes the order in which these calls
        // receive starPath.
        starPath.quadTo(
            x136, y312,
            CurveMath.quadThenScale(
                star, 0.141f, starPath,
                CurveMath.quadThenScale(
                    star, 0.152f, starPath,
                    CurveMath.quadThenScale(star, 0.163f, starPath, star * 0.168f, y312, y296, star, 0.16f),
                    topY, topY, star, 0.144f
                ),
                topY, y296, star, 0.131f
            ),
            y296
        )
        val x112 = CurveMath.quadThenScale(star, 0.12f, starPath, star * 0.128f, topY, topY, star, 0.112f)
        val rightX = o0_2.d(
            starPath,
            CurveMath.quadThenScale(star, 0.109f, starPath, x112, topY, y296, star, 0.104f),
            y312, startX, y296, star, 0.824f
        )
        // This moveTo starts a second contour, and the close() below ends only that one. The
        // contour begun at (startX, topY) is left open, which a fill still shades as if it were
        // closed.
        starPath.moveTo(rightX, controlX)
        starPath.quadTo(
            PathCurves.quadThenScale(star, 0.162f, starPath, star * 0.808f, x112, star * 0.87f, star, 0.939f),
            star * 0.219f, star * 0.885f, star * 0.473f
        )
        starPath.lineTo(star * 0.901f, y828)
        starPath.quadTo(star * 0.862f, y866, rightX, y828)
        starPath.quadTo(uc.a(star, 0.55f, starPath, star * 0.847f, star, 0.854f), star * 0.458f, star * 0.839f, y42)
        starPath.close()

        // These offsets centre the star-sized box in the icon: for size 100, star is 90 and both
        // offsets are 5.
        starOffset.width = (size - star) * 0.5f
        starOffset.height = (size - star) * 0.5f

        ringPath.reset()
        // The frame is inset 5% on each side with a corner radius of 10%. For size 100 that is the
        // rect 5..95 with radius 10, stroked 4 wide.
        val ring = RectF(size * 0.05f, size * 0.05f, size * 0.95f, size * 0.95f)
        ringPath.addRoundRect(ring, size * 0.1f, size * 0.1f, Path.Direction.CCW)
        strokePaint.strokeWidth = size * 0.04f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
