/*
 * BoxShape drawn as the closed outline of the points that ShapePaths.addStarPoints lists, with
 * only scale, rotate and body handles. The same list is built unscaled for the path, at the
 * current scale for hit-testing, and by PentagonIcon for a square icon.
 */
package app.shapes3

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import androidx.lifecycle.g0_2
import app.crop2.IntSize
import app.dialog.ShapePaths
import app.geometry2.ShapeFactory as PlottingSurface
import app.icons2.BaseIconDrawable
import app.misc.ShapeKeyHelper as TriangleMath

class PentagonShape(
    containerSize: IntSize,
    unit: Float,
    baseRatio: Float,
    center: PointF
) : BoxShape(containerSize, unit, baseRatio, center) {

    val initialRatio: Float
        get() = 0.2f

    init {
        rebuildPath()
    }

    /**
     * With unit 1000 the box is 200 by 190.4; PentagonIcon uses the same 0.952 height factor.
     */
    override fun setDefaultSize() {
        val side = unit * 0.2f
        this.size.width = side
        this.size.height = 0.952f * side
    }

    override fun initHandles() {
        // No edge handles are listed, so hitTest never returns an edge mode here; SCALE is tried
        // before ROTATE, and BODY last.
        handleOrder.clear()
        handleOrder.also {
            it.add(BoxShape.HandleType.SCALE)
            it.add(BoxShape.HandleType.ROTATE)
            it.add(BoxShape.HandleType.BODY)
        }
    }

    override fun rebuildPath() {
        // Both branches list the points in unscaled local units starting at (-width/2, -height/2);
        // needsRedraw chooses g0_2.i, given 6 percent of the smaller side (11.424 for 200 by
        // 190.4), over the straight-line polygon below.
        if (needsRedraw) {
            val sx = this.size.width
            val sy = this.size.height
            val startX = -0.5f * sx
            val startY = -0.5f * sy
            val vertices = ArrayList<PointF>()
            ShapePaths.addStarPoints(vertices, sx, startX, startY)
            getPath().reset()
            val s1 = this.size.width
            val s2 = this.size.height
            val smallest = if (s1 > s2) s2 else s1
            g0_2.i(getPath(), vertices, smallest * 0.06f, true)
        } else {
            val sx = this.size.width
            val sy = this.size.height
            val startX = -0.5f * sx
            val startY = -0.5f * sy
            val vertices = ArrayList<PointF>()
            ShapePaths.addStarPoints(vertices, sx, startX, startY)
            getPath().reset()
            for (i in vertices.indices) {
                val v = vertices[i]
                if (i == 0) {
                    getPath().moveTo(v.x, v.y)
                } else {
                    getPath().lineTo(v.x, v.y)
                }
            }
            getPath().close()
        }
    }

    override fun containsPoint(point: PointF, range: Float): Boolean {
        val a = toLocal(point)
        // The touch is mirrored to match flipX and flipY so it can be tested against the unflipped
        // point list.
        a.x *= if (flipX) -1f else 1f
        a.y *= if (flipY) -1f else 1f

        // Rebuild the polygon at the current scale for hit-testing.
        val s = scale * zoom
        val w = size.width * s
        val h = size.height * s
        val startX = -0.5f * w
        val startY = -0.5f * h
        val vertices = ArrayList<PointF>()
        ShapePaths.addStarPoints(vertices, w, startX, startY)

        // drawMode 0 tests only the inside, 1 only closeness to the closed outline within range, 2
        // either, and any other value never hits.
        return when (drawMode) {
            0 -> {
                pointInsideDecagon(vertices, a)
            }

            1 -> {
                PlottingSurface.isPointNearPolyline(vertices, a, range, true)
            }

            2 -> {
                if (pointInsideDecagon(vertices, a)) {
                    true
                } else {
                    PlottingSurface.isPointNearPolyline(vertices, a, range, true)
                }
            }

            else -> {
                false
            }
        }
    }

    override fun canDrawFill(): Boolean = false

    /**
     * Needs at least ten points. Points 0, 2, 4, 6 and 8 form a pentagon covered by three
     * triangles fanned from point 0; each odd point adds a triangle with its two even neighbours,
     * the last wrapping from 8 and 9 back to 0.
     */
    fun pointInsideDecagon(vertices: ArrayList<PointF>, p: PointF): Boolean {
        for (i in 0..4) {
            val a = vertices[i * 2 + 0]
            val b = vertices[i * 2 + 1]
            val c = vertices[if (i == 4) 0 else (i * 2) + 2]
            if (TriangleMath.isPointInTriangle(p, a, b, c)) {
                return true
            }
        }
        if (TriangleMath.isPointInTriangle(p, vertices[0], vertices[2], vertices[4])) {
            return true
        }
        if (TriangleMath.isPointInTriangle(p, vertices[0], vertices[4], vertices[6])) {
            return true
        }
        if (TriangleMath.isPointInTriangle(p, vertices[0], vertices[6], vertices[8])) {
            return true
        }
        return false
    }

    // ---- Icon Drawable ------------------------------------------------------

    class PentagonIcon(iconType: Int) : BaseIconDrawable(iconType) {
        val path: Path by lazy { Path() }

        override fun updatePath() {
            val s = size
            // The figure fills 80 percent of the icon and is centred: size 100 gives inset 80,
            // offsetX 10 and offsetY 11.92, with a 2-unit stroke.
            val inset = s * 0.8f
            val offsetX = (s - inset) * 0.5f
            val offsetY = (s - inset * 0.952f) * 0.5f
            val vertices = ArrayList<PointF>()
            ShapePaths.addStarPoints(vertices, inset, offsetX, offsetY)
            path.reset()
            for (i in vertices.indices) {
                val v = vertices[i]
                if (i == 0) {
                    path.moveTo(v.x, v.y)
                } else {
                    path.lineTo(v.x, v.y)
                }
            }
            path.close()
            strokePaint!!.strokeWidth = size * 0.02f
        }

        override fun drawIcon(canvas: Canvas) {
            // fillPaint and strokePaint must be set by this point, or !! throws; the fill is drawn
            // at alpha 160 and the outline goes over it.
            val fp = fillPaint!!
            fp.alpha = 160
            canvas.drawPath(path, fp)
            canvas.drawPath(path, strokePaint!!)
        }
    }
}
