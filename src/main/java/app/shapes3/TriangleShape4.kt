/*
 * Defines a box-based shape outlined by ShapePaths.makeBlobPath, plus a matching menu icon. Stroke
 * and fill are disabled, and only draw modes 0 and 2 are offered.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable

class TriangleShape4(
    size: IntSize,
    swipeX: Float,
    swipeY: Float,
    density: PointF,
) : BoxShape(size, swipeX, swipeY, density) {

    init {
        rebuildPath()
        paint.strokeJoin = Paint.Join.ROUND
    }

    /**
     * Width is 0.24 of unit, matching getRatio, and the height is 0.74 of that; secondarySize is
     * not set here.
     */
    override fun updateSizes() {
        val sizeN = 0.24f * unit
        primarySize.width = sizeN
        primarySize.height = sizeN * 0.74f
    }

    override fun setPointOrder() {
        pointOrder.clear()
        pointOrder.add(1)
        pointOrder.add(2)
        pointOrder.add(0)
    }

    fun getRatio(): Float {
        return 0.24f
    }

    /**
     * Only the width is passed to makeBlobPath, and the offsets are minus half of each dimension.
     */
    override fun rebuildPath() {
        path.reset()
        ShapePaths.makeBlobPath(path, primarySize.width,
            (primarySize.width * -0.5f), (primarySize.height * -0.5f)
        )
    }

    /**
     * The list is cleared first, so repeated calls leave exactly modes 0 and 2.
     */
    override fun initDrawModes() {
        val list = drawModes
        list.clear()
        list.add(0)
        list.add(2)
    }

    override fun canDrawStroke(): Boolean = false

    override fun canDrawFill(): Boolean = false

    val isClosed: Boolean
        get() = false

    internal class TriangleIcon : BaseIconDrawable(Color.WHITE) {

        val pathHolder: Lazy<Any?> = lazy(PathSupplierThree::invoke)
        private val path: Path
            get() {
                return pathHolder.value as Path
            }

        override fun drawIcon(canvas: Canvas) {
            val f = fillPaint!!
            f.alpha = 160
            canvas.drawPath(path, f)
            canvas.drawPath(path, strokePaint!!)
        }

        /**
         * The blob spans 90 percent of the icon and is offset by half the leftover width and half
         * the leftover 0.74 height: size 100 gives s 90, mX 5 and mY about 16.7.
         */
        override fun updatePath() {
            path.reset()
            val s = 0.9f * size
            val mX = 0.5f * (size - s);
            val mY = 0.5f * (size - s * 0.74f);

            ShapePaths.makeBlobPath(path, s, mX, mY,)
            strokePaint!!.strokeWidth = size * 0.02f
        }
    }
}
