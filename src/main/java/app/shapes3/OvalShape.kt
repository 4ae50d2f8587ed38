/*
 * Draws a box shape as an ellipse inscribed in its size and centered on the origin. rebuildPaths
 * adds that ellipse to the path clockwise. containsPoint compares squared distances from the
 * origin against multiples of half the scaled height, chosen by drawMode. OvalIcon draws a circle
 * straight onto the canvas without a Path.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.icons2.BaseIconDrawable

class OvalShape : BoxShape {

    constructor(size: IntSize, x: Float, y: Float, pointF: PointF) : super(size, x, y, pointF) {
        rebuildPaths()
    }

    override fun updateSizes() {
        // A square: baseSize 1000 gives 200 x 200 for both size and innerSize.
        val unitSize = baseSize * getRatio()
        size.width = unitSize
        size.height = unitSize
        innerSize.width = unitSize
        innerSize.height = unitSize
    }

    override fun setPointOrder() {
        // Cleared first; six entries, 1 to 5, then 0.
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(3)
        pointOrder.add(4)
        pointOrder.add(5)
        pointOrder.add(0)
    }

    fun getRatio(): Float {
        return 0.2f
    }

    override fun rebuildPaths() {
        val halfWidth = size.width * 0.5f
        val halfHeight = size.height * 0.5f
        getPath().reset()
        getPath().addOval(RectF(-halfWidth, -halfHeight, halfWidth, halfHeight), Path.Direction.CW)
    }

    override fun containsPoint(screenPoint: PointF, tolerance: Float): Boolean {
        // No flip mirroring is applied, since the ellipse is symmetric about both local axes and
        // mirroring would not change the result.
        val localPointF = toLocal(screenPoint)
        val size = this.size
        val maxHeight = size.height
        val scale = this.scaleX * this.scaleY
        val outerRadius = 0.5f * maxHeight * scale
        val y = localPointF.y
        // Scale x so the ellipse becomes a circle of radius outerRadius
        localPointF.x = localPointF.x / size.width * maxHeight
        // Example with outerRadius 100: mode 0 hits at distance up to 100, mode 1 only between 80
        // and 120, and mode 2 up to 120; any other mode never hits.
        return if (drawMode == 0) {
            val x = localPointF.x
            val currentX = x
            val currentY = y
            currentX * currentX + currentY * currentY <= outerRadius * outerRadius
        } else if (drawMode == 1) {
            val currentSize = outerRadius
            val radius = currentSize * 0.8f
            val x = localPointF.x
            val y = localPointF.y
            val currentX = x
            val currentY = y
            val radiusSquared = radius * radius
            if (currentX * currentX + currentY * currentY >= radiusSquared) {
                val radius2 = outerRadius * 1.2f
                val x2 = localPointF.x
                val y3 = localPointF.y
                val currentX2 = x2
                val currentY2 = y3
                currentX2 * currentX2 + currentY2 * currentY2 <= radius2 * radius2
            } else false
        } else if (drawMode == 2) {
            val radius2 = outerRadius * 1.2f
            val currentX = localPointF.x
            val currentY = y
            currentX * currentX + currentY * currentY <= radius2 * radius2
        } else false
    }

    fun isRound(): Boolean {
        return false
    }

    fun canFlip(): Boolean {
        return false
    }

    fun isClosed(): Boolean {
        return false
    }

    class OvalIcon : BaseIconDrawable(Color.WHITE) {

        val bounds = RectF()

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 0xA0
            canvas.drawOval(bounds, fillPaint!!)
            canvas.drawOval(bounds, strokePaint!!)
        }

        override fun updatePath() {
            // Leaves a 15% margin per side, so size 100 gives a 70 x 70 circle with stroke width
            // 4.
            bounds.set(size * 0.15f, size * 0.15f, size * 0.85f, size * 0.85f)
            strokePaint!!.strokeWidth = size * 0.04f
        }
    }

}
