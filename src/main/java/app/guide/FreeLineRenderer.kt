/*
 * Renders and lays out a free-form collage grid whose cells are FreeLineShape quadrilaterals
 * joined by shared ControlPoints and GridLines. onLayoutChanged fills gridList, points and lines
 * from ShapeKeyHelper.createShape. drawOverlay then draws each cell clipped to its path.
 * findAffectedIndices re-lays out the cells that touch the dragged point or the selected line and
 * reports their indices. The caller keeps firstPoint, secondPoint, selectedLine and the selection
 * indices up to date, and isNearSegment is a geometry test on anchor coordinates.
 */
package app.guide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.fragment.app.p0_2
import androidx.lifecycle.g0_2
import app.crop.ClipState
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.CropSpec
import app.gridview.GridItem
import app.gridview.GridLayout
import app.misc.ShapeKeyHelper
import collage.freepoint.FreePointCellState
import app.paint.PaintUtils
import com.fenleza.square.R
import android.content.res.Resources as Res

class FreeLineRenderer(resources: Res) : GridLayout() {

    /**
     * onLayoutChanged replaces both lists wholesale, so they may be null.
     */
    var points: ArrayList<ControlPoint>? = null
    var lines: ArrayList<GridLine>? = null

    /**
     * When firstPoint is non-null, findAffectedIndices uses its selectedLine in preference to
     * selectedLine, and that line must then be non-null.
     */
    var firstPoint: ControlPoint? = null
    var secondPoint: ControlPoint? = null

    var selectedPointIndex = 0
    var selectedLineIndex = 0
    var selectedLine: GridLine? = null
    var hoverLine: GridLine? = null

    init {
        // Dashes scale with the hint stroke width: on is 1.5 and off is 0.75 times strokeWidth, so
        // a width of 4 px gives 6 px dashes and 3 px gaps.
        hintLinePathEffect = run {
            strokeWidth = resources.getDimension(R.dimen.collage_bounds_hint_stroke_width)
            val pxForFiveDp = strokeWidth * .5f
            val on = 3f * pxForFiveDp
            val off = 1.5f * pxForFiveDp
            DashPathEffect(floatArrayOf(on, off), 0f)
        }
    }

    override fun release() {}

    override fun drawOverlay(canvas: Canvas, bitmapPaint: Paint, strokePaint: Paint, bitmap: Bitmap?, vignetteSrc: Rect, isRenderingSharing: Boolean) {
        val items = gridList
        if (!items.isEmpty()) {
            val xferSrcIn = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val xferSrcAtop = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

            // A non-zero rowCount also serves as the pixel width of a cleared border drawn along
            // each cell outline; zero skips that pass.
            val isStrokeMode = rowCount != 0
            val clear = if (isStrokeMode) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null

            for (j in items.indices) {
                // Every grid item must be a FreeLineShape, or the cast throws.
                val item = (items[j] as FreeLineShape)
                val isSelected = j == selectedGridIndex
                // Free-mode cells with no image are skipped unless the frame is rendered for
                // sharing or the cell is selected.
                if (item.hasClip() || !item.isFreeMode() || isRenderingSharing || isSelected) {
                    val path = item.createClipPath()
                    // sc is passed to restoreToCount below, so each cell's canvas changes end
                    // before the next cell is drawn.
                    val sc = g0_2.h(canvas, item.cropRect)

                    if (item.hasClip()) {
                        drawItemImage(
                            canvas, bitmapPaint, item, null, path,
                            xferSrcIn, xferSrcAtop,
                            bitmap, vignetteSrc
                        )
                    } else {
                        // Without an image, non-free cells are filled with their own fillColor.
                        // Free cells get the fixed color only while rendering for sharing, and a
                        // selected free cell gets no fill, only the hint line.
                        if (!item.isFreeMode()) {
                            fillClipPath(canvas, bitmapPaint, item.fillColor, path)
                        } else if (isRenderingSharing) {
                            fillClipPath(canvas, bitmapPaint, -2002081110, path)
                        }
                    }

                    if (isSelected) {
                        drawHintLine(canvas, strokePaint)
                    }

                    if (isStrokeMode) {
                        // The CLEAR mode erases pixels under the stroke whatever its color,
                        // cutting a gap rowCount px wide along the path. The xfermode is reset
                        // afterwards because strokePaint is shared with later drawing.
                        strokePaint.xfermode = clear
                        strokePaint.strokeWidth = rowCount.toFloat()
                        PaintUtils.setColor(strokePaint, 0xFFFFFFFFL)
                        canvas.drawPath(path, strokePaint)
                        strokePaint.xfermode = null
                    }

                    canvas.restoreToCount(sc)
                }
            }
        }
    }

    override fun loadImageInfo(
        imageId: String,
        imageSize: IntSize, cropSize: CropSpec
    ): ClipState {
        return FreePointCellState(imageId, imageSize, cropSize)
    }

    override fun createImageInfo(
        imageState: ImageState, cropSize: CropSpec
    ): ClipState {
        return FreePointCellState(imageState, cropSize)
    }

    override fun getLayoutType(): Int {
        return 2
    }

    override fun isOffsetDisabled(): Boolean {
        return true
    }

    override fun onLayoutChanged(displayHeight: Int, rows: Int) {
        columnCount = rows
        val map = ShapeKeyHelper.createShape(displayHeight, rows)
        // gridList is cleared even when the result holds no items, which leaves the layout empty.
        // points and lines are overwritten unconditionally and may become null.
        val items = map.i as ArrayList<GridItem>?
        gridList.clear()
        if (items != null) {
            gridList.addAll(items)
        }

        points = map.j as ArrayList<ControlPoint>?
        lines = map.h as ArrayList<GridLine>?
    }

    fun hasSelectedLine() = selectedLine != null

    /**
     * Returns null when there is no line to re-lay out or it has no points. Otherwise it returns
     * the gridList indices of the touched shapes, in first-seen order.
     */
    fun findAffectedIndices(): ArrayList<Int>? {
        var affectedIndices: ArrayList<Int>? = null

        // Find which points we want to re-layout
        val pointsToRelayout: ArrayList<ControlPoint>? =
            if (firstPoint != null) {
                firstPoint!!.selectedLine!!.getAllPoints()
            }
            else {
                selectedLine?.getAllPoints()
            }

        if (pointsToRelayout != null && pointsToRelayout.size > 0) {
            // Find which items we need to re-layout
            affectedIndices = ArrayList()
            val affectedItems = ArrayList<FreeLineShape>()

            // A shape shared by several points is laid out only once. placeIn runs first because
            // it rebuilds viewRect and cropRect, which onLayout copies into clipRect before
            // rebuilding the paths in clip mode; onInvalidate then refits the crop. Shapes not
            // found in gridList are still laid out but not reported.
            for (point in pointsToRelayout) {
                for (g in point.grids) {
                    if (!affectedItems.contains(g)) {
                        g.placeIn(offset.width, offset.height)
                        g.onLayout(offset.width, offset.height, true)
                        g.onInvalidate()
                        affectedItems.add(g)
                        val index = gridList.indexOf(g)
                        if (index >= 0) {
                            affectedIndices.add(index)
                        }
                    }
                }
            }
        }
        return affectedIndices
    }

    companion object {

        /**
         * Returns true if the intersection of the line through [endPoint] with slope [startP2B]
         * and the line through [point] with slope [p2EndK] (a null slope being a vertical line)
         * lies farther from [point] than [startPoint] lies from [endPoint].
         */
        @JvmStatic
        fun isNearSegment(startPoint: ControlPoint, endPoint: ControlPoint, point: ControlPoint,
                          startP2K: Float?, startP2B: Float?, p2EndK: Float?): Boolean {
            // Returns false when both startP2K and startP2B are null, or when both are set and
            // equal; otherwise it goes on to the intersection.
            if (startP2K != null || startP2B != null) {
                if (startP2K == null || startP2B == null || startP2K.toFloat() != startP2B.toFloat()) {
                    val start = startPoint.anchor
                    val end = endPoint.anchor
                    val p = point.anchor

                    val x1: Float
                    val y1: Float
                    // The line through point is vertical, so the intersection lies at x = p.x on
                    // the line through end. If that line is vertical too, the lines are parallel
                    // and the result is false.
                    if (p2EndK == null) {
                        if (startP2B == null) {
                            return false
                        }
                        x1 = p.x
                        y1 = (x1 - end.x) * startP2B + end.y
                    } else if (startP2B == null) {
                        x1 = end.x
                        y1 = (x1 - p.x) * p2EndK + p.y
                    } else {
                        // b is the y-intercept of the line through point, and solving both line
                        // equations gives x1. For example, end (0,0), startP2B 1, p (2,0) and
                        // p2EndK -1 give b 2 and x1 = -2 / -2 = 1.
                        val b = p.y - p.x * p2EndK
                        x1 = (end.y - startP2B * end.x - b) / (p2EndK - startP2B)
                        y1 = p0_2.d(x1, end.x, startP2B, end.y)
                    }

                    val actualDX = x1 - p.x
                    val actualDY = y1 - p.y
                    // Squared distances are compared, so no square root is needed; start (0.3,0.4)
                    // and end (0,0) give a desired value of 0.25.
                    val actualDistance2 = actualDX * actualDX + actualDY * actualDY
                    val desiredDX = start.x - end.x
                    val desiredDX2 = desiredDX * desiredDX
                    val desiredDY = start.y - end.y
                    val desiredDY2 = desiredDY * desiredDY
                    val desiredDistance2 = desiredDY2 + desiredDX2
                    if (desiredDistance2 < actualDistance2) {
                        return true
                    }
                }
            }

            return false
        }
    }
}
