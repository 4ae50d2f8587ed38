/*
 * Draws three tilted drops under a bubble-shaped canopy raised by 18% of the size. The style is
 * chosen at construction: stroked drops with a grey canopy, or unstroked shapes with a shadow on
 * the fill. buildPaths recomputes the canopy, one shared drop path and the three drop offsets.
 * drawContent places that single path at each offset through canvas transforms.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import app.dialog.ShapePaths
import app.paint.PaintUtils

/**
 * An icon showing three tilted raindrops below a shape.
 */
class RainIcon2(private val stroked: Boolean) : BaseIconDrawable() {
    private val umbrellaPath = Path()
    private val dropPath = Path()
    private var dropStrokeWidth = 0f
    private var dropCenterX = 0f
    private var dropCenterY = 0f
    /**
     * lateinit: drawContent reads this array, so drawing before the first buildPaths throws.
     */
    private lateinit var mRaindropPosArray: Array<PointF>

    init {
        // The unstroked style never gives strokePaint a color or width, and drawContent never uses
        // strokePaint in that case.
        if (!stroked) {
            releasePaints()
            PaintUtils.setShadowLayer(fillPaint, 1f, 1f, 1f, 0xFF000000)
        } else {
            PaintUtils.setColor(strokePaint, 0xFFAABBCC)
        }
    }

    override fun buildPaths() {
        val size = size
        umbrellaPath.reset()
        ShapePaths.makeBubbleOutlinePath(umbrellaPath, size)
        umbrellaPath.offset(0f, -0.18f*size)
        dropStrokeWidth = 0.3f*size
        // The rotation pivot is half of dropStrokeWidth on both axes. At size 100 the width is 30
        // and the pivot is (15, 15).
        dropCenterX = 0.5f*dropStrokeWidth
        dropCenterY = dropCenterX
        dropPath.reset()
        ShapePaths.makeFlagPath(dropPath, dropStrokeWidth)

        if (stroked) {
            strokePaint.strokeWidth = 0.03f*size
        }

        mRaindropPosArray = arrayOf(
            PointF(0.1f*size, 0.48f*size),
            PointF(0.3f*size, 0.65f*size),
            PointF(0.55f*size, 0.55f*size)
        )
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint, 0xFFFFFFFF)
        for (k in 0 until 3) {
            // save and restore keep each drop's translate and 20-degree turn from piling onto the
            // next drop or onto the canopy.
            canvas.save()
            val pos = mRaindropPosArray[k]
            canvas.translate(pos.x, pos.y)
            canvas.rotate(20f, dropCenterX, dropCenterY)
            canvas.drawPath(dropPath, fillPaint)
            if (stroked) {
                canvas.drawPath(dropPath, strokePaint)
            }
            canvas.restore()
        }
        // The canopy is drawn after the drops, so it covers any part of them that overlaps.
        if (stroked) {
            PaintUtils.setColor(fillPaint, 0xFF777777)
            canvas.drawPath(umbrellaPath, fillPaint)
            canvas.drawPath(umbrellaPath, strokePaint)
        } else {
            canvas.drawPath(umbrellaPath, fillPaint)
        }
    }

    override fun computeBounds() {
        val size = size
        scratchRect.set(0f, 0f, size, size)
    }
}
