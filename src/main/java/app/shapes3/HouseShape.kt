/*
 * Models a box shape sized 1 by 0.88 whose path comes from ShapePaths.makeDiamondPath and whose
 * hit test carves five triangles out of its bounding box. rebuildPath centres the path on the
 * origin, while containsPoint works in local, flip-corrected, scaled coordinates. HouseIcon fills
 * the same path at reduced alpha and then strokes it at icon scale.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.icons2.BaseIconDrawable
import app.misc.ShapeKeyHelper

class HouseShape(
    bounds: IntSize, sizeWidth: Float, sizeHeight: Float, origin: PointF
) : BoxShape(bounds, sizeWidth, sizeHeight, origin) {

    init {
        rebuildPath()
    }

    override fun updateDimensions() {
        // E.g. unit 1000 gives a 200 by 176 box; innerSize is left unchanged.
        val baseSize = unit * 0.2f
        size.width = baseSize
        size.height = baseSize * 0.88f
    }

    override fun initOrder() {
        // Lists draw order 1, 2, then 0.
        drawOrder.clear()
        drawOrder.add(1)
        drawOrder.add(2)
        drawOrder.add(0)
    }

    fun getSizeFactor(): Float { return 0.2f }

    override fun rebuildPath() {
        // Offsets of minus half the size centre the path on the origin; only the width is passed
        // on as a size.
        val dx = size.width * -0.5f
        val dy = size.height * -0.5f
        path.reset()
        ShapePaths.makeDiamondPath(path, size.width, dx, dy)
    }

    fun supportsRoundCorners() = false

    override fun containsPoint(point: PointF, margin: Float): Boolean {
        val pt = toLocalPoint(point)
        pt.x *= if (flipX) -1f else 1f
        pt.y *= if (flipY) -1f else 1f

        val scaleFactor = scaleX * scaleY
        val w = size.width * scaleFactor
        val h = size.height * scaleFactor
        val r = RectF(-0.5f * w, -0.5f * h, 0.5f * w, 0.5f * h)
        if (!r.contains(pt.x, pt.y)) {
            return false
        }

        // Five triangles are ruled out: two at the bottom corners, two at the top corners and one
        // hanging from the middle of the top edge. Every offset, vertical ones included, is a
        // fraction of the width. E.g. w 200, h 176 gives the bottom right triangle (27,88),
        // (100,4), (100,88), and pt (90, 80) falls inside it, so it is no hit.
        val left = PointF(0.135f * w, r.bottom)
        val right = PointF(0.5f * w, r.top + 0.46f * w)
        val bottom = PointF(0.5f * w, r.bottom)
        if (ShapeKeyHelper.isPointInTriangle(pt, left, right, bottom)) {
            return false
        }
        left.set(-0.135f * w, r.bottom)
        right.set(-0.5f * w, r.top + 0.46f * w)
        bottom.set(-0.5f * w, r.bottom)
        if (ShapeKeyHelper.isPointInTriangle(pt, left, right, bottom)) {
            return false
        }
        left.set(0.365f * w, r.top)
        right.set(0.5f * w, r.top + 0.17f * w)
        bottom.set(0.5f * w, r.top)
        if (ShapeKeyHelper.isPointInTriangle(pt, left, right, bottom)) {
            return false
        }
        left.set(-0.365f * w, r.top)
        right.set(-0.5f * w, r.top + 0.17f * w)
        bottom.set(-0.5f * w, r.top)
        if (ShapeKeyHelper.isPointInTriangle(pt, left, right, bottom)) {
            return false
        }
        // Top
        left.set(-0.165f * w, r.top)
        right.set(0.165f * w, r.top)
        bottom.set(r.centerX(), r.top + 0.14f * w)
        // A point in the box and in none of the five triangles is a hit.
        return !ShapeKeyHelper.isPointInTriangle(pt, left, right, bottom)
    }

    fun isDirectional() = false

    override fun canDrawFill() = false

    class HouseIcon : BaseIconDrawable(Color.WHITE) {

        val pathHolder = lazy { Path() }

        override fun drawIcon(canvas: Canvas) {
            fillPaint!!.alpha = 160
            // Alpha 160 of 255 makes the fill translucent before the stroke is drawn over it.
            canvas.drawPath(pathHolder.value, fillPaint!!)
            canvas.drawPath(pathHolder.value, strokePaint!!)
        }

        override fun updatePath() {
            val baseSize = size
            // E.g. size 100 gives w 80 and h 70.4, offset by 10 and 14.8 to centre the figure; h
            // only sets the vertical offset. Stroke width is 2% of size.
            val w = baseSize * 0.8f
            val dx = (baseSize - w) * 0.5f
            val h = 0.88f * w
            val dy = (baseSize - h) * 0.5f
            pathHolder.value.reset()
            ShapePaths.makeDiamondPath(pathHolder.value, w, dx, dy)
            strokePaint!!.strokeWidth = size * 0.02f
        }
    }
}
