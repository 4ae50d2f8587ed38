/*
 * Builds a circular shape for handle-based editing: handle boxes sized from the base width, a
 * circle path and a slightly wider disc path in object coordinates, and a touch test that is
 * either a ring or a disc depending on style mode. HandleShape's constructor has already run
 * setDrawOrder and setHandleSizes by the time init calls updatePath, so outerSize and innerSize
 * are set.
 */
package app.shape

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.icons2.BaseIconDrawable

class CircleShape(
    containerSize: IntSize,
    width: Float,
    height: Float,
    centerPt: PointF,
) : HandleShape(containerSize, width, height, centerPt) {

    init {
        // Starts in style mode 2, where isInsideBody treats the whole disc as the touch target.
        setStyleMode(2)

        strokeConfig.color = 0xFFFFFFFF.toInt()
        fillConfig.color = 0xFFFFD800.toInt()

        updatePath()
    }

    override fun setHandleSizes() {
        // A base width of 500 gives 100 by 100 handle boxes, matching getHandleRatio.
        val size: Float = 0.2f * this.baseWidth

        outerSize.width = size
        outerSize.height = size

        innerSize.width = size
        innerSize.height = size
    }

    override fun setDrawOrder() {
        // hitTest tries these entries in order, so the rotate handle beats the body where they
        // overlap, and drawControls paints in reverse, putting the rotate handle on top.
        handleOrder.clear()
        handleOrder.add(1)
        handleOrder.add(0)
    }

    override fun getHandleRatio(): Float = 0.2f

    override fun setSecondaryOrder() {
        secondaryOrder.clear()
        secondaryOrder.add(0)
        secondaryOrder.add(2)
    }

    override fun isInsideBody(point: PointF, touchRadius: Float): Boolean {
        val localPt = toLocal(point)
        val zoomScale = getZoom() * getScale()

        val x = localPt.x
        val y = localPt.y
        when (getStyleMode()) {
            0 -> {
                // ring around the outline
                val radius = (outerSize.height * 0.5f) * zoomScale
                // Squared distances are compared, so no square root is needed: with outer height
                // 100 and zoomScale 1, a hit lies 40 to 60 from the local origin.
                val innerRadius = radius * 0.8f

                val d = y * y + x * x
                if (d < innerRadius * innerRadius) return false

                return d <= (radius * 1.2f) * (radius * 1.2f)
            }

            2 -> {
                // Same radius as updateInnerPath, scaled to touch space: inner and outer width 100
                // and dash width 10 give (10 + 110) * 0.5 = 60.
                val radius = (innerSize.width * 0.1f + (outerSize.width + strokeConfig.dash.width)) * 0.5f * zoomScale
                return y * y + x * x <= radius * radius
            }

            else -> return false
        }
    }

    override fun setStrokeStyle(style: Int) {
        super.setStrokeStyle(style)

        // innerPath's radius includes the dash width, so it is rebuilt after the stroke changes.
        updateInnerPath()
    }

    fun updateInnerPath() {
        innerPath = innerPath ?: Path()
        innerPath!!.reset()

        val outR = (innerSize.width * 0.1f + (outerSize.width + strokeConfig.dash.width)) * 0.5f
        innerPath!!.addCircle(0f, 0f, outR, Path.Direction.CW)
    }

    override fun updatePath() {
        val radius = outerSize.width * 0.5f

        mainPath = mainPath ?: Path()
        mainPath!!.reset()
        mainPath!!.addCircle(0f, 0f, radius, Path.Direction.CW)

        updateInnerPath()
    }

    class CircleIcon(type: Int) : BaseIconDrawable(type) {
        val bounds1 = RectF()
        val bounds2 = RectF()

        override fun drawIcon(canvas: Canvas) {
            // The larger filled oval is translucent at alpha 160, with the smaller stroked oval
            // drawn over it.
            fillPaint!!.alpha = 160
            canvas.drawOval(bounds1, fillPaint!!)
            canvas.drawOval(bounds2, strokePaint!!)
        }

        override fun updatePath() {
            bounds2.set(0.15f * this.size, 0.15f * this.size, 0.85f * this.size, 0.85f * this.size)
            bounds1.set(0.08f * this.size, 0.08f * this.size, 0.92f * this.size, 0.92f * this.size)

            strokePaint!!.strokeWidth = 0.04f * this.size
        }
    }
}
