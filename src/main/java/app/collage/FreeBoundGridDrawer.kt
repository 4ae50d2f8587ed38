/*
 * Lays out free-bound collage cells, each a FreeBoundGridItem whose sides are EdgeRatio values.
 * onLayoutChanged replaces the item list and the extra edges for a given width and column count.
 * loadImageInfo and createImageInfo wrap every image in a FreeBoundItem, so each cell can read its
 * own corner styles when it builds its outline. drawOverlay then paints each cell through that
 * cached outline path. selectedEdge marks the current edge, and findSelectedIndices re-places and
 * re-lays out each item bordering it, so it needs selectedEdge set beforehand.
 */
package app.collage

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import androidx.lifecycle.g0_2
import app.crop.ClipState
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.CropSpec
import app.gridview.GridItem
import app.gridview.GridLayout
import com.fenleza.square.R

class FreeBoundGridDrawer(resources: Resources) : GridLayout() {

    var selectedEdge: EdgeRatio? = null
    val hasSelection: Boolean get() = selectedEdge != null
    var extraBounds: ArrayList<EdgeRatio>? = null

    var cellWidth: Int = 0
    var cellHeight: Int = 0

    init {
        strokeWidth = resources.getDimension(R.dimen.collage_bounds_hint_stroke_width)
        // The dash is 1.5 stroke widths long and the gap 0.75; a 4 px stroke gives 6 px dashes
        // with 3 px gaps.
        hintLinePathEffect = DashPathEffect(floatArrayOf(3f * strokeWidth * 0.5f, 1.5f * strokeWidth * 0.5f), 0f)
    }

    override fun isOffsetDisabled(): Boolean = false

    @Suppress("UNCHECKED_CAST")
    override fun onLayoutChanged(layoutWidth: Int, colCount: Int) {
        // gridList is cleared and refilled from the result of g0_2.l, and extraBounds takes its
        // other list, so both reflect the same layout.
        columnCount = colCount
        val layout = g0_2.l(layoutWidth, colCount)
        val items = layout.i as ArrayList<GridItem>?
        gridList.clear()
        // A null item list leaves the grid empty rather than keeping the old items.
        items?.let { gridList.addAll(it) }
        extraBounds = layout.j as ArrayList<EdgeRatio>?
    }

    override fun loadImageInfo(path: String, imageSize: IntSize, cropSpec: CropSpec): ClipState {
        return FreeBoundItem(path, imageSize, cropSpec)
    }

    override fun createImageInfo(imageState: ImageState, cropSpec: CropSpec): ClipState {
        return FreeBoundItem(imageState, cropSpec)
    }

    override fun getLayoutType(): Int {
        return 0
    }

    fun findSelectedIndices(): ArrayList<Int>? {
        if (gridList.isNotEmpty()) {
            // Edges match by identity, so only items built with this same EdgeRatio instance are
            // selected; each one gets its position, outline and clip recomputed from offset.
            return gridList.indices.filterTo(ArrayList())
            { (gridList[it] as FreeBoundGridItem).touchesEdge(selectedEdge!!) }.onEach {
                gridList[it].placeIn(offset.width, offset.height)
                gridList[it].onLayout(offset.width, offset.height, true)
                gridList[it].onInvalidate()
            }
        }
        return null
    }

    override fun reset() {

    }

    override fun drawOverlay(canvas: Canvas, bitmapPaint: Paint, strokePaint: Paint, src: Bitmap?, vignetteSrc: Rect, drawAll: Boolean) {
        if (gridList.isNotEmpty()) {
            // Both transfer modes are built once per call and shared by all cells.
            val srcInPaint = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            val srcAtopPaint = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

            gridList.indices.forEach { index ->
                val item = gridList[index] as FreeBoundGridItem
                val hintState = index == selectedGridIndex

                // A cell is drawn only when it has an image, is not in free mode, drawAll is set
                // or it is selected; the branches below then pick one fill in that order, so a
                // cell with an image never gets a flat fill.
                if (item.hasClip() || !item.isFreeMode() || drawAll || hintState) {
                    val rect = item.cropRect
                    val path = item.obtainPath()
                    if (item.hasClip()) {
                        val count = g0_2.h(canvas, rect)
                        drawItemImage(canvas, bitmapPaint, item, item.offset, path, srcInPaint, srcAtopPaint, src, vignetteSrc)
                        // Restoring to the count taken before drawing keeps this cell's canvas
                        // changes away from later cells.
                        canvas.restoreToCount(count)
                    } else if (!item.isFreeMode()) {
                        fillClipPath(canvas, bitmapPaint, item.pinchState, path)
                    } else if (drawAll) {
                        fillClipPath(canvas, bitmapPaint, 0x88AAAAAA.toInt(), path)
                    }
                    // The dashed hint is drawn on top of whatever fill the selected cell received.
                    if (hintState) {
                        drawHintLine(canvas, strokePaint)
                    }
                }
            }
        }
    }
}
