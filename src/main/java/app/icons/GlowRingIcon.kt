/*
 * Draws two outlined cloud shapes: a large centered one and a smaller tilted one toward the lower
 * right. Each is a wide white stroke under a narrower stroke in ringColor. buildPaths makes the
 * paths and stroke widths from size. drawContent reuses the single strokePaint and switches its
 * color and width before every pass.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class GlowRingIcon(val ringColor: Long) : BaseIconDrawable() {

    val ringPath = Path()
    val innerPath = Path()

    var outerStroke = 0f
    var glowStroke = 0f
    var innerStroke = 0f
    var coreStroke = 0f
    var rotationX = 0f
    var rotationY = 0f
    var translateX = 0f
    var translateY = 0f

    override fun getPaintStyles(): IntArray {
        val ret = intArrayOf(2)
        return ret
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(strokePaint!!, 0xFFFFFFFFL)
        strokePaint!!.strokeWidth = outerStroke
        canvas.drawPath(ringPath, strokePaint!!)
        PaintUtils.setColor(strokePaint!!, ringColor)
        strokePaint!!.strokeWidth = glowStroke
        PathCurves.drawPathAndSave(strokePaint, canvas, ringPath, strokePaint)
        // No save comes before this translate and rotate, so the transform stays on the canvas for
        // the rest of drawContent. The 7-degree turn is about (0.2, 0.2) of size, the middle of
        // the 0.4-size inner path.
        canvas.translate(translateX, translateY)
        canvas.rotate(7f, rotationX, rotationY)
        PaintUtils.setColor(strokePaint!!, 0xFFFFFFFFL)
        strokePaint!!.strokeWidth = innerStroke
        canvas.drawPath(innerPath, strokePaint!!)
        PaintUtils.setColor(strokePaint!!, ringColor)
        strokePaint!!.strokeWidth = coreStroke
        PathCurves.drawGlow(strokePaint, canvas, innerPath, strokePaint)
    }

    override fun buildPaths() {
        val cloud = 0.80f * size
        // Centers the outer cloud: size 100 gives an 80 cloud offset by 10 on both axes.
        val offset = (size - cloud) * 0.5f
        ringPath.reset()
        ShapePaths.makeCloudPath(ringPath, cloud)
        ringPath.offset(offset, offset)
        outerStroke = 0.08f * size
        glowStroke = 0.06f * size
        // The blur goes on the shared stroke paint, so it applies to all four strokes, the white
        // ones too.
        strokePaint!!.maskFilter = BlurMaskFilter(0.02f * size, BlurMaskFilter.Blur.NORMAL)
        val innerSize = 0.40f * size
        rotationX = innerSize * 0.5f
        rotationY = rotationX
        translateX = 0.50f * size
        translateY = translateX
        innerStroke = 0.06f * size
        coreStroke = 0.04f * size
        innerPath.reset()
        ShapePaths.makeCloudPath(innerPath, innerSize)
    }

    override fun computeBounds() {
        scratchRect.set(0.05f * size, 0.10f * size, 0.95f * size, 0.90f * size)
    }
}
