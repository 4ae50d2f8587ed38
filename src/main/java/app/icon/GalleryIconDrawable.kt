/*
 * Draws a gallery icon as layered filled shapes: a framed background, then a top panel with peak
 * and sun, a left panel with the cloud path, and a right panel with body and dots. updatePath
 * computes every rect and path as fractions of size, and drawIcon paints them in order with the
 * one fillPaint, later shapes covering earlier ones. The rects and paths start empty, so
 * updatePath must run before drawing for anything to appear.
 */
package app.icon

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import app.paint.PaintUtils

internal class GalleryIconDrawable : BaseIconDrawable(0xffffffff.toInt()) {

    private val innerRect = RectF()
    private val outerRect = RectF()

    private val leftRect = RectF()
    private val cloudPath = Path()

    private val rightRect = RectF()
    private val bodyPath = Path()
    private val dotsPath = Path()

    private val topRect = RectF()
    private val peakPath = Path()
    private val sunPath = Path()

    override fun drawIcon(canvas: Canvas) {

        // Outer first, inner over it, leaving a 0.02*size band on the right and bottom.
        PaintUtils.setColor(fillPaint!!, 0xffaaaaaa)
        canvas.drawRect(outerRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xfff2f2f2)
        canvas.drawRect(innerRect, fillPaint!!)

        // The color is reset before every shape because one paint serves them all.
        PaintUtils.setColor(fillPaint!!, 0xff46659e)
        canvas.drawRect(topRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xff64af0f)
        canvas.drawPath(peakPath, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xffffd000)
        canvas.drawPath(sunPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 0xffab3f85)
        canvas.drawRect(leftRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xffffffff)
        canvas.drawPath(cloudPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 0xffffa74c)
        canvas.drawRect(rightRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xffffffff)
        canvas.drawPath(bodyPath, fillPaint!!)
        // The dots reuse the right panel's color, so the panel color shows through the body at
        // those points.
        PaintUtils.setColor(fillPaint!!, 0xffffa74c)
        canvas.drawPath(dotsPath, fillPaint!!)
    }

    override fun updatePath() {

        innerRect.set(size * 0.08f, size * 0.08f, size * 0.92f, size * 0.92f)
        outerRect.set(size * 0.10f, size * 0.10f, size * 0.94f, size * 0.94f)

        // The three panels sit inside the 0.11 to 0.89 span with 0.03*size gaps: top ends at 0.55,
        // the lower two start at 0.58, left ends at 0.42 and right begins at 0.45.
        topRect.set(size * 0.11f, size * 0.11f, size * 0.89f, size * 0.55f)

        leftRect.set(size * 0.11f, size * 0.58f, size * 0.42f, size * 0.89f)
        cloudPath.apply {
            reset()
            // Built by makeLeafPath from 0.22*size, then shifted by (0.155, 0.625)*size toward the
            // left panel, which spans 0.11 to 0.42 by 0.58 to 0.89.
            ShapePaths.makeLeafPath(this, size * 0.22f)
            offset(size * 0.155f, size * 0.625f)
        }

        rightRect.set(size * 0.45f, size * 0.58f, size * 0.89f, size * 0.89f)

        // Drawn after topRect; its base at y 0.49 lies within the top panel.
        peakPath.reset()
        peakPath.moveTo(size * 0.30f, size * 0.49f)
        peakPath.lineTo(size * 0.427f, size * 0.234f)
        peakPath.lineTo(size * 0.553f, size * 0.45f)
        peakPath.lineTo(size * 0.57f, size * 0.447f)
        peakPath.lineTo(size * 0.536f, size * 0.397f)
        peakPath.lineTo(size * 0.59f, size * 0.317f)
        peakPath.lineTo(size * 0.70f, size * 0.49f)
        peakPath.close()

        sunPath.reset()
        sunPath.addCircle(size * 0.61f, size * 0.22f, size * 0.033f, Path.Direction.CCW)

        // Closed outline whose point at (0.64, 0.86) drops below the 0.79 base line.
        bodyPath.reset()
        bodyPath.moveTo(size*0.53f, size*0.62f)
        bodyPath.lineTo(size*0.77f, size*0.62f)
        bodyPath.lineTo(size*0.81f, size*0.67f)
        bodyPath.lineTo(size*0.81f, size*0.79f)
        bodyPath.lineTo(size*0.70f, size*0.79f)
        bodyPath.lineTo(size*0.64f, size*0.86f)
        bodyPath.lineTo(size*0.64f, size*0.79f)
        bodyPath.lineTo(size*0.53f, size*0.79f)
        bodyPath.close()

        dotsPath.reset()
        // Three circles of radius 0.018*size, 0.07*size apart on the row y 0.705.
        dotsPath.addCircle(size * 0.60f, size * 0.705f, size * 0.018f, Path.Direction.CW)
        dotsPath.addCircle(size * 0.67f, size * 0.705f, size * 0.018f, Path.Direction.CW)
        dotsPath.addCircle(size * 0.74f, size * 0.705f, size * 0.018f, Path.Direction.CW)
    }
}
