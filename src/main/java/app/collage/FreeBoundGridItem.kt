/*
 * Builds one collage cell whose rectangle comes from four shared EdgeRatio edges and whose outline
 * is a reusable Path. placeIn turns the edges into pixels for the view size and updates the crop
 * rectangle. onLayout then fits the clip rectangle inside it, centring the image when aspectLocked
 * is 1, and rebuilds the outline with per-corner styles taken from the FreeBoundItem clip or from
 * its own defaults. onInvalidate re-fits the crop to the image and clamps the offset, and
 * touchesEdge lets the drawer find cells sharing an edge.
 */
package app.collage

import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import app.geometry.RectTransform
import app.gridview.GridItem

class FreeBoundGridItem(
        val leftEdge: EdgeRatio, val topEdge: EdgeRatio, val rightEdge: EdgeRatio, val bottomEdge: EdgeRatio
)
    : GridItem() {

    /**
     * Lazy, so one Path per item is created on first use and then reused; callers of obtainPath
     * and createClipPath all share it.
     */
    val pathPool = lazy { Path() }

    val defaultCorners = CornerTypes()

    fun obtainPath(): Path = pathPool.value

    override fun createClipPath(): Path = obtainPath()

    /**
     * Only clipped items are recomputed: mode 0 fits the crop to the image, and mode 1 copies the
     * clip rectangle into frameRect and maps clipRect into dstRect using the flips and rotation.
     */
    override fun onInvalidate() {
        if (hasClip()) {
            val clip = this.clip!!
            when (clip.aspectLocked) {
                0 -> fitCropToImage()
                1 -> {
                    frameRect.set(clip.getClip().rect!!)
                    RectTransform.transformRect(clipRect,
                            clip.imageData.horizontalFlip, clip.imageData.verticalFlip, clip.imageData.rotation.h, dstRect)
                }
            }
            clampOffset()
        }
    }

    /**
     * With aspectLocked 1 the image is fitted and centred inside cropRect; a 400x200 crop with a
     * square image gives width 200, dx 100, so clipRect spans 100 to 300 horizontally.
     */
    override fun onLayout(layoutWidth: Int, layoutHeight: Int, bitmapChanged: Boolean) {
        if (hasClip() && clip!!.aspectLocked == 1) {
            val clip = this.clip!!
            val imageRatio = clip.getClip().rect!!.run { 1f * width() / height() }
            var maxWidth = cropRect.width()
            var maxHeight = cropRect.height()

            val degrees = clip.imageData.rotation.h
            // For values 1 and 3 the available width and height are swapped before fitting, and dx
            // and dy swap back when clipRect is set.
            if (degrees == 1 || degrees == 3) {
                maxWidth = cropRect.height()
                maxHeight = cropRect.width()
            }
            var width = maxWidth
            var height = maxHeight

            var dx = 0
            var dy = 0
            // An image wider than the box fills the width and is centred vertically; otherwise it
            // fills the height and is centred horizontally.
            if (imageRatio > 1f * maxWidth / maxHeight) {
                height = (width / imageRatio).toInt()
                dy = ((maxHeight - height) * 0.5f).toInt()
            } else {
                width = (height * imageRatio).toInt()
                dx = ((maxWidth - width) * 0.5f).toInt()
            }

            when (degrees) {
                0, 2 -> clipRect.set(cropRect.left + dx, cropRect.top + dy, cropRect.left + dx + width, cropRect.top + dy + height)
                1, 3 -> clipRect.set(cropRect.left + dy, cropRect.top + dx, cropRect.left + dy + height, cropRect.top + dx + width)
            }
        } else {
            clipRect.set(cropRect)
        }

        val path = obtainPath()
        // The shared path is reset here, so any earlier outline is discarded.
        path.reset()

        val r = clipRect
        val width = r.width()
        val height = r.height()
        val radius = minOf(width, height) * 0.5f
        val defaultRadius = scale
        val x = r.left.toFloat()
        val rr = r.right.toFloat()
        val y = r.top.toFloat()
        val b = r.bottom.toFloat()
        // The corner size is scale capped at half the shorter side, so opposite corners never
        // overlap; a 200x100 rect with scale 80 uses 50.
        val defaultCorner = if (defaultRadius > radius) radius else defaultRadius
        val d = 2 * defaultCorner
        // Clips must be FreeBoundItem, as the drawer's loadImageInfo and createImageInfo create;
        // unclipped items use their own defaults.
        val corners = if (hasClip()) (clip as? FreeBoundItem)!!.corners else defaultCorners
        // corner styles: 0 straight, 1 rounded, 2 diagonal
        val leftTopCorner = corners.corners.get(0, 1)
        // Keys are 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, and a missing key reads
        // as rounded.
        val leftBottomCorner = corners.corners.get(2, 1)
        val rightBottomCorner = corners.corners.get(3, 1)
        val rightTopCorner = corners.corners.get(1, 1)

        // The outline starts at the top-left and runs down, across the bottom, then up the right
        // side; close() draws the top edge.
        when (leftTopCorner) {
            0 -> path.moveTo(x, y)
            1 -> {
                path.moveTo(x + defaultCorner, y)
                path.arcTo(RectF(x, y, x + d, y + d), 270f, -90f)
            }
            2 -> {
                path.moveTo(x + defaultCorner, y)
                path.lineTo(x, y + defaultCorner)
            }
        }
        when (leftBottomCorner) {
            0 -> path.lineTo(x, b)
            1 -> {
                path.lineTo(x, b - defaultCorner)
                path.arcTo(RectF(x, b - d, x + d, b), 180f, -90f)
            }
            2 -> {
                path.lineTo(x, b - defaultCorner)
                path.lineTo(x + defaultCorner, b)
            }
        }
        when (rightBottomCorner) {
            0 -> path.lineTo(rr, b)
            1 -> {
                path.lineTo(rr - defaultCorner, b)
                path.arcTo(RectF(rr - d, b - d, rr, b), 90f, -90f)
            }
            2 -> {
                path.lineTo(rr - defaultCorner, b)
                path.lineTo(rr, b - defaultCorner)
            }
        }
        when (rightTopCorner) {
            0 -> path.lineTo(rr, y)
            1 -> {
                path.lineTo(rr, y + defaultCorner)
                path.arcTo(RectF(rr - d, y, rr, y + d), 0f, -90f)
            }
            2 -> {
                path.lineTo(rr, y + defaultCorner)
                path.lineTo(rr - defaultCorner, y)
            }
        }
        path.close()
    }

    override fun placeIn(width: Int, height: Int) {
        viewRect.set(
                leftEdge.toPixels(width),
                topEdge.toPixels(height),
                rightEdge.toPixels(width),
                bottomEdge.toPixels(height))
        updateCropRect()
    }

    override fun hitTest(p: Point, layoutWidth: Int, layoutHeight: Int): Boolean {
        // Hits use cropRect alone, so the layout size arguments are ignored.
        return cropRect.contains(p.x, p.y)
    }

    fun touchesEdge(edgeRatio: EdgeRatio): Boolean {
        // Mode 1 edges are compared with top and bottom and mode 2 with left and right, by
        // identity; mode 0 never matches.
        return when (edgeRatio.mode) {
            1 -> topEdge == edgeRatio || bottomEdge == edgeRatio
            2 -> leftEdge == edgeRatio || rightEdge == edgeRatio
            else -> false
        }
    }
}
