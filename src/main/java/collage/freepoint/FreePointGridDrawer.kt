/*
 * Lays out and draws a free-point collage. onLayoutChanged replaces gridList and gridPoints with
 * the result of MathUtils.buildGrid. drawOverlay walks the cells, drawing each image or fill
 * inside its clip path, a dashed hint for the selected cell, and an erased border when strokeWidth
 * is nonzero. A separate colour bitmap, painted by redrawColorBitmap in each cell's borderColor,
 * is attached to every cell for pixel hit testing.
 */
package collage.freepoint

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import androidx.lifecycle.g0_2

import com.fenleza.square.R

import app.paint.PaintUtils

import app.gridview.GridItem
import app.gridview.GridLayout

import app.crop.BaseClipState

import app.crop2.ImageState
import app.crop2.IntSize

import app.crop3.CropSpec

import util.MathUtils

class FreePointGridDrawer(res: Resources) : GridLayout() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        scale = res.getDimension(R.dimen.collage_bounds_hint_stroke_width)
        // The dash pattern scales with the stroke width. For example, scale 4 gives 6px dashes and
        // 3px gaps.
        val intervals = floatArrayOf(3f * 0.5f * scale, 1.5f * 0.5f * scale)
        hintLinePathEffect = DashPathEffect(intervals, 0f)
        fillPaint.style = Paint.Style.FILL
    }

    var gridPoints: ArrayList<FreePointGridPoint>? = null

    //  1. override GridLayout  ----------------------------------------------------------
    override fun getLayoutType() = 1

    override fun isOffsetDisabled() = true

    override fun recycleBitmap() {
        // After this, colorBitmap is null, so redrawColorBitmap throws on a nonempty grid until a
        // new bitmap is assigned.
        colorBitmap?.also {
            it.recycle()
            colorBitmap = null
        }
    }

    override fun drawOverlay(
        canvas: Canvas,
        bitmapPaint: Paint,
        strokePaint: Paint,
        overlayBitmap: Bitmap?,
        vignetteSrc: Rect,
        fixedPixelRatio: Boolean
    ) {
        if (gridList.isEmpty()) {
            return
        }
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val xfermode2 = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        val needStroke = strokeWidth != 0f
        val xferMode3 = if (needStroke) PorterDuffXfermode(PorterDuff.Mode.CLEAR) else null
        for ((i, cell) in gridList.withIndex()) {
            cell as FreePointCell

            val selected = i == selectedGridIndex
            // An empty free-mode cell is drawn only when exporting at a fixed pixel ratio or when
            // it is selected.
            if (!cell.hasClip() && cell.isFreeMode() && !fixedPixelRatio && !selected) {
                continue
            }

            val cropRect = cell.cropRect
            val clipPath = cell.createClipPath()
            // The value kept here is passed to restoreToCount at the end of each pass, so canvas
            // state never carries over from one cell to the next.
            val cp = g0_2.h(canvas, cropRect)
            if (cell.hasClip()) {
                drawItemImage(
                    canvas, bitmapPaint, cell, null,
                    clipPath, xfermode, xfermode2, overlayBitmap, vignetteSrc
                )
            } else {
                if (!cell.isFreeMode()) {
                    fillClipPath(canvas, bitmapPaint, cell.fillColor, clipPath)
                } else {
                    if (fixedPixelRatio) {
                        // An empty free cell gets a fixed translucent fill when fixedPixelRatio is
                        // set, so it still shows in that output.
                        fillClipPath(canvas, bitmapPaint, 0x88aaaaaa.toInt(), clipPath)
                    }
                }
            }
            if (selected) {
                drawHintLine(canvas, strokePaint)
            }
            if (needStroke) {
                //clear a border along the clip path
                strokePaint.xfermode = xferMode3
                strokePaint.strokeWidth = strokeWidth.toFloat()
                PaintUtils.setColor(strokePaint, 0xffffffffL)//opaque color
                canvas.drawPath(clipPath, strokePaint)
                // strokePaint belongs to the caller, so the xfermode is removed to keep later
                // draws from erasing.
                strokePaint.xfermode = null//clear xfermode
            }
            canvas.restoreToCount(cp)
        }
    }

    override fun loadImageInfo(path: String, loadedSize: IntSize, cropSpec: CropSpec): BaseClipState =
        FreePointCellState(path, loadedSize, cropSpec)

    override fun createImageInfo(imageState: ImageState, cropSpec: CropSpec): BaseClipState =
        FreePointCellState(imageState, cropSpec)

    override fun onLayoutChanged(canvasWidth: Int, layoutType: Int) {
        // The layout type is stored as columnCount and also chosen to build the grid.
        columnCount = layoutType
        val gridVO = MathUtils.buildGrid(canvasWidth, layoutType)
        val gridItems = gridVO.items as ArrayList<GridItem>?
        gridList.clear()
        // A null item list leaves the grid empty, and drawOverlay then returns at once.
        if (gridItems != null) {
            gridList.addAll(gridItems)
        }
        gridPoints = gridVO.points as ArrayList<FreePointGridPoint>?
    }

    //  2. functions  ---------------------------------------------------------
    var showBounds = false
    var colorBitmap: Bitmap? = null
    lateinit var colorCanvas: Canvas
    var selectedPoint: FreePointGridPoint? = null

    fun redrawColorBitmap() {
        // The whole bitmap is reset to one colour before the cells are repainted.
        g0_2.d(colorCanvas, 0xffffffffL)
        if (gridList.isEmpty()) {
            return
        }
        colorCanvas.save()
        for (cell in gridList) {
            cell as FreePointCell
            // Every cell shares the same bitmap, and hitTest compares its pixels with that cell's
            // borderColor.
            cell.cellBitmap = colorBitmap!!

            PaintUtils.setColor(fillPaint, cell.borderColor)
            val boundsPath = cell.fillPath!!
            // fillPath must exist, so onLayout must have run for each cell. Cells later in
            // gridList paint over earlier ones where they overlap.
            colorCanvas.drawPath(boundsPath, fillPaint)
        }
        colorCanvas.restore()
    }
}
