/*
 * Draws the letters A and B in bold serif, each centered on its x position, plus one filled path
 * holding two curved shapes that each end in a three-point head. onInit sets the typeface and
 * alignment. updatePath scales the text size, anchor points and path to the current size. drawIcon
 * paints all three with the same fill paint from those cached values, so updatePath must run first
 * for anything to land in place.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Typeface

class AbIcon: BaseIconDrawable(-1) {

    /**
     * Created lazily without locking, so it must only be touched from one thread; updatePath
     * clears and rebuilds it.
     */
    private val pathHolder by lazy(LazyThreadSafetyMode.NONE) { Path() }
    private val pointA by lazy(LazyThreadSafetyMode.NONE) { PointF() }
    private val pointB by lazy(LazyThreadSafetyMode.NONE) { PointF() }

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    private fun getPath() = pathHolder

    override fun drawIcon(canvas: Canvas) {
        // y is the text baseline: with size 100 and centered alignment, A is centered on x 25 with
        // its baseline at y 42, and B on x 75 at y 87.
        canvas.drawText("A", pointA.x, pointA.y, fillPaint!!)
        canvas.drawText("B", pointB.x, pointB.y, fillPaint!!)
        canvas.drawPath(getPath(), fillPaint!!)
    }

    override fun updatePath() {
        fillPaint!!.textSize = 0.4f * size
        pointA.set(0.25f * size, 0.42f * size)
        pointB.set(0.75f * size, 0.87f * size)

        // Resetting first keeps repeated size updates from appending new subpaths onto the old
        // ones.
        getPath().reset()
        getPath().moveTo(0.4f * size, 0.73f * size)
        getPath().cubicTo(
            0.2f * size, 0.73f * size,
            0.15f * size, 0.595f * size,
            0.3f * size, 0.47f * size)
        getPath().cubicTo(
            0.065f * size, 0.565f * size,
            0.16f * size, 0.82f * size,
            0.39f * size, 0.81f * size)
        getPath().lineTo(0.36f * size, 0.89f * size)
        getPath().lineTo(0.55f * size, 0.77f * size)
        getPath().lineTo(0.37f * size, 0.65f * size)
        getPath().close()
        // The second shape starts a new subpath in the same Path, mirrored toward the upper right.
        getPath().moveTo(0.7f * size, 0.2f * size)
        getPath().cubicTo(
            0.56f * size, 0.295f * size,
            0.48f * size, 0.45f * size,
            0.59f * size, 0.63f * size)
        getPath().cubicTo(
            0.525f * size, 0.49f * size,
            0.625f * size, 0.325f * size,
            0.75f * size, 0.26f * size)
        getPath().lineTo(0.78f * size, 0.34f * size)
        getPath().lineTo(0.86f * size, 0.14f * size)
        getPath().lineTo(0.63f * size, 0.15f * size)
        getPath().close()
    }

    override fun onInit() {
        fillPaint!!.typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD)
        fillPaint!!.textAlign = Paint.Align.CENTER
    }
}
