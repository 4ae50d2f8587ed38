/*
 * Draws a glowing icon made of two lines crossing at the center and a four-pointed star with
 * concave curved sides. buildPaths computes the path, line points, blur filter and stroke width
 * from size. drawContent first paints every shape in one color with a blur mask filter set on both
 * paints. It then clears the filters and paints the same shapes sharp in a second color, so the
 * blurred pass shows around them as a halo.
 */
package app.icons

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import app.paint.PaintUtils

class DashedLinesIcon : BaseIconDrawable() {
    private val diamondPath = Path()
    private lateinit var mLinePts: FloatArray
    private var blurMask: BlurMaskFilter? = null

    override fun initPaints() {
        strokePaint!!.strokeCap = Paint.Cap.ROUND
    }

    override fun buildPaths() {
        diamondPath.reset()
        diamondPath.moveTo(0.48f * size, 0.3f * size)
        diamondPath.quadTo(0.46f * size, 0.46f * size, 0.3f * size, 0.48f * size)
        diamondPath.lineTo(0.3f * size, 0.52f * size)
        diamondPath.quadTo(0.46f * size, 0.54f * size, 0.48f * size, 0.7f * size)
        diamondPath.lineTo(0.52f * size, 0.7f * size)
        diamondPath.quadTo(0.54f * size, 0.54f * size, 0.7f * size, 0.52f * size)
        diamondPath.lineTo(0.7f * size, 0.48f * size)
        diamondPath.quadTo(0.54f * size, 0.46f * size, 0.52f * size, 0.3f * size)
        diamondPath.close()

        // drawLines reads four floats per line, as two x,y endpoints. These give a horizontal line
        // and a vertical line, each running from 0.17 to 0.83 of size through the center.
        mLinePts = floatArrayOf(
            0.17f * size, 0.5f * size,
            0.83f * size, 0.5f * size,
            0.5f * size, 0.17f * size,
            0.5f * size, 0.83f * size,
        )
        // The blur radius scales with size, so the halo keeps its proportion at every size.
        blurMask = BlurMaskFilter(0.06f * size, BlurMaskFilter.Blur.NORMAL)
        strokePaint!!.strokeWidth = 0.04f * size
    }

    override fun computeBounds() {
        boundsRect().set(0.05f * size, 0.05f * size, 0.95f * size, 0.95f * size)
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 4294959971L)
        PaintUtils.setColor(strokePaint!!, 4294959971L)
        fillPaint!!.maskFilter = blurMask
        strokePaint!!.maskFilter = blurMask
        canvas.drawLines(mLinePts, strokePaint!!)
        canvas.drawLines(mLinePts, strokePaint!!)
        canvas.drawPath(diamondPath, fillPaint!!)
        canvas.drawPath(diamondPath, strokePaint!!)

        PaintUtils.setColor(fillPaint!!, 4294967295L)
        PaintUtils.setColor(strokePaint!!, 4294967295L)
        // The same paint objects serve both passes, so without clearing the filters the sharp pass
        // would come out blurred too.
        fillPaint!!.maskFilter = null
        strokePaint!!.maskFilter = null
        canvas.drawLines(mLinePts, strokePaint!!)
        canvas.drawPath(diamondPath, fillPaint!!)
    }
}
