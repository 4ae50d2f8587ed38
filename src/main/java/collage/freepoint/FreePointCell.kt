/*
 * Models one polygonal cell of a free-point collage grid. Its corner points are kept in 0~1
 * coordinates, and their min/max box becomes bounds, which placeIn scales into viewRect. onLayout
 * turns the same points into a screen-space fillPath and, in edit mode, a strokePath, and
 * createClipPath hands one of them to the layout. Hit testing reads the colour bitmap that
 * FreePointGridDrawer.redrawColorBitmap paints, so hitTest can only return true after onLayout and
 * that redraw have run.
 */
package collage.freepoint

import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF

import androidx.lifecycle.g0_2

import app.gridview.GridItem

import util.MathUtils

class FreePointCell(points: Array<FreePointGridPoint>) : GridItem() {
    val bounds = RectF()//0~1 outer bounds
    val gridPoints = ArrayList<FreePointGridPoint>()//0~1 gridPoints define grid cell's shape

    var fillPath: Path? = null//screen path for filling the cell's shape
    var strokePath: Path? = null

    // color of this cell on the hit-test color bitmap
    var borderColor = -1L
    var cellBitmap: Bitmap? = null//pixel color reference for hit testing

    init {
        for ((i, gridPoint) in points.withIndex()) {
            if (i == 0) {
                gridPoints.add(gridPoint)
            } else
                gridPoints.add(gridPoint)
        }

        // Bounds are ready as soon as the cell exists, so placeIn works before any layout pass.
        computeBounds()
    }

    //  2. callback  ----------------------------------------------------------
    override fun createClipPath(): Path {
        // strokePath is only built by onLayout in edit mode, so with a nonzero scale this throws
        // unless such a layout has already run.
        if (scale != 0f) {
            return strokePath!!
        }
        return fillPath!!
    }

    override fun onLayout(w: Int, h: Int, isInEditMode: Boolean) {
        clipRect.set(cropRect)
        val pointsWithOffset = ArrayList<PointF>()
        for (p in gridPoints) {
            pointsWithOffset.add(PointF(p.toScreenPoint(w, h)))
        }
        // The existing Path object is reset and refilled, so references taken by earlier callers
        // see the new shape.
        fillPath = (fillPath ?: Path()).apply {
            reset()
            // Points are joined in list order, and close() adds the edge from the last point back
            // to the first.
            pointsWithOffset.forEachIndexed { index, point ->
                if (index == 0) {
                    moveTo(point.x, point.y)
                } else
                    lineTo(point.x, point.y)
            }
            close()
        }
        if (isInEditMode) {
            val pointsWithOffset2 = ArrayList<PointF>()
            for (p in gridPoints) {
                pointsWithOffset2.add(PointF(p.toScreenPoint(w, h)))
            }
            strokePath = (strokePath ?: Path()).apply {
                reset()
                g0_2.i(this, pointsWithOffset2, scale, true)
            }
        }
    }

    override fun onInvalidate() {
        if (hasClip()) {
            fitCropToImage()
        }
    }

    override fun hitTest(pt: Point, w: Int, h: Int): Boolean {
        val bitmap = cellBitmap ?: return false
        // Coordinates outside the bitmap are rejected before getPixel, which would throw on them.
        if (pt.x <= 0 || pt.x >= bitmap.width || pt.y <= 0 || pt.y >= bitmap.height) {
            return false
        }
        // The cell owns a pixel only when its colour matches exactly. For example, a borderColor
        // of 0xff00ff00L becomes the Int 0xFF00FF00.
        return bitmap.getPixel(pt.x, pt.y) == borderColor.toInt()
    }

    override fun placeIn(w: Int, h: Int) {
        computeBounds()

        // Normalised bounds are scaled to pixels. For example, bounds.left 0.25 with w = 800 gives
        // a left edge of 200.
        viewRect.set(
            MathUtils.round(w * bounds.left),
            MathUtils.round(h * bounds.top),
            MathUtils.round(w * bounds.right),
            MathUtils.round(h * bounds.bottom)
        )

        updateCropRect()
    }

    /**
     * Needs at least one point: an empty gridPoints throws at index 0.
     */
    internal fun computeBounds() {
        val firstPoint = gridPoints[0]
        var l = firstPoint.position.x
        var t = firstPoint.position.y
        var r = l
        var b = t
        for (i in 1 until gridPoints.size) {
            val point = gridPoints[i]
            var px = point.position.x
            var py = point.position.y
            if (px < l) {
                l = px
            }
            if (px > r) {
                r = px
            }
            if (py < t) {
                t = py
            }
            if (py > b) {
                b = py
            }
        }
        bounds.set(l, t, r, b)
    }

    companion object {
        val palette = longArrayOf(
            0xff555555, 0xff999999, 0xffff0000, 0xff00ff00, 0xff0000ff,
            0xff990000, 0xff009900, 0xff000099, 0xff330000, 0xff003300
        )
    }
}
