/*
 * Builds two fill paths by hand and draws both with one shared fillPaint: dark red for facePath,
 * then white for mouthPath. Both get the black shadow set in initPaints, since drawContent only
 * swaps the colour. Every point is a fraction of size, so the drawing scales with the icon.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils

internal class SmileyIcon : BaseIconDrawable() {

    private val facePath = Path()
    private val mouthPath = Path()

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
        PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xFF000000)
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint, 0xFFAA0000)
        canvas.drawPath(facePath, fillPaint)
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        canvas.drawPath(mouthPath, fillPaint)
    }

    override fun computeBounds() {
        // At size 100 this spans 7..93 by 10..95, enclosing the face path down to its lowest
        // point, the tip at y 92.2.
        contentRect().set(size * 0.07f, size * 0.1f, size * 0.93f, size * 0.95f)
    }

    override fun buildPaths() {
        // Draws two mirrored contours, each starting and ending at (0.5, 0.311). The second uses 1
        // − x for every x in the first (for example 0.372 ↔ 0.628 and 0.25 ↔ 0.75). Each runs
        // along an outer edge down to the tip (0.5, 0.922) and back up along an inner edge, so it
        // encloses a band rather than a solid area. At size 100 the top dip is at (50, 31.1) and
        // the tip at (50, 92.2).
        facePath.reset()
        facePath.moveTo(size * 0.5f, size * 0.311f)
        facePath.quadTo(size * 0.372f, size * 0.072f, size * 0.25f, size * 0.15f)
        facePath.quadTo(size * 0.172f, size * 0.206f, size * 0.128f, size * 0.317f)
        facePath.quadTo(size * 0.094f, size * 0.411f, size * 0.117f, size * 0.511f)
        facePath.quadTo(size * 0.15f, size * 0.644f, size * 0.283f, size * 0.733f)
        facePath.quadTo(size * 0.417f, size * 0.822f, size * 0.5f, size * 0.922f)
        facePath.quadTo(size * 0.45f, size * 0.817f, size * 0.333f, size * 0.672f)
        facePath.quadTo(size * 0.189f, size * 0.511f, size * 0.367f, size * 0.594f)
        facePath.quadTo(size * 0.222f, size * 0.372f, size * 0.3f, size * 0.3f)
        facePath.quadTo(size * 0.378f, size * 0.228f, size * 0.5f, size * 0.311f)

        facePath.moveTo(size * 0.5f, size * 0.311f)
        facePath.quadTo(size * 0.628f, size * 0.072f, size * 0.75f, size * 0.15f)
        facePath.quadTo(size * 0.828f, size * 0.206f, size * 0.872f, size * 0.317f)
        facePath.quadTo(size * 0.906f, size * 0.411f, size * 0.883f, size * 0.511f)
        facePath.quadTo(size * 0.85f, size * 0.644f, size * 0.717f, size * 0.733f)
        facePath.quadTo(size * 0.583f, size * 0.822f, size * 0.5f, size * 0.922f)
        facePath.quadTo(size * 0.55f, size * 0.817f, size * 0.667f, size * 0.672f)
        facePath.quadTo(size * 0.811f, size * 0.511f, size * 0.633f, size * 0.594f)
        facePath.quadTo(size * 0.778f, size * 0.372f, size * 0.7f, size * 0.3f)
        facePath.quadTo(size * 0.622f, size * 0.228f, size * 0.5f, size * 0.311f)
        facePath.close()

        // Also draws two contours mirrored about x 0.5 (0.772 ↔ 0.228). Each ends where it began,
        // so the final close only seals the last one and adds no visible segment.
        mouthPath.reset()
        mouthPath.moveTo(size * 0.772f, size * 0.278f)
        mouthPath.quadTo(size * 0.878f, size * 0.356f, size * 0.844f, size * 0.506f)
        mouthPath.quadTo(size * 0.811f, size * 0.611f, size * 0.678f, size * 0.728f)
        mouthPath.quadTo(size * 0.883f, size * 0.478f, size * 0.772f, size * 0.278f)
        mouthPath.moveTo(size * 0.228f, size * 0.278f)
        mouthPath.quadTo(size * 0.122f, size * 0.356f, size * 0.156f, size * 0.506f)
        mouthPath.quadTo(size * 0.189f, size * 0.611f, size * 0.322f, size * 0.728f)
        mouthPath.quadTo(size * 0.117f, size * 0.478f, size * 0.228f, size * 0.278f)
        mouthPath.close()
    }
}
