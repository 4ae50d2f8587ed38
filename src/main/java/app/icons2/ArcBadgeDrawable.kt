/*
 * Fills a horizontal capsule centered in its bounds with a fixed color. onBoundsChange rebuilds
 * the outline from the new width and height, and draw only fills the stored path, so nothing shows
 * until bounds are set.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import app.paint.PaintUtils

class ArcBadgeDrawable : Drawable() {
    private val pathHolder by lazy { Path() }

    private val path get() = pathHolder

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        PaintUtils.setColor(this, 4278241535L)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val width = 1F * bounds.width()
        val height = 1F * bounds.height()
        // Capsule width is 60% of the bounds width and its end radius 7% of that; for 100x100
        // bounds it spans x 20 to 80 and y 45.8 to 54.2.
        val maxHeight = 0.6F * width
        val cornerRadius = maxHeight * 0.07F
        val left = (width - maxHeight) * 0.5F
        val topRadius = (height - (cornerRadius * 2)) * 0.5F
        path.reset()
        path.moveTo(left + cornerRadius, topRadius)

        // Starting at the top of the left end's circle, sweeping -180 degrees from 270 runs
        // counterclockwise past 180 to the bottom, forming the left cap with no joining line.
        path.arcTo(
            RectF(
                left,
                topRadius,
                left + (cornerRadius * 2),
                topRadius + (cornerRadius * 2)
            ),
            270F,
            -180F
        )

        val parentRight = left + maxHeight
        path.lineTo(parentRight - cornerRadius, topRadius + (cornerRadius * 2))

        path.arcTo(
            RectF(
                parentRight - (cornerRadius * 2),
                topRadius,
                parentRight,
                topRadius + (cornerRadius * 2)
            ),
            90F,
            -180F
        )

        path.close()
    }

}
