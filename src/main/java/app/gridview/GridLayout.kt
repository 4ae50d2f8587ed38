/*
 * Keeps a list of grid cells and a selected index into it, and draws each cell's image and the
 * selection outline. Touch input goes through selectItemAt, which sets selectedGridIndex.
 * getSelectedItem, drawHintLine and swapGridItems then read that index. swapGridItems moves clips
 * between cells rather than moving the cells. reloadGridImages detaches every clip, lets the
 * subclass re-lay out through onLayoutChanged, and then hands the clips back in their old order.
 */
package app.gridview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.Point
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import app.crop.ClipState
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.CropSpec
import app.imagecache.SelectedImageCache
import app.paint.PaintUtils

abstract class GridLayout internal constructor() : GridProvider {

	interface GridCallback {
		fun onSwapStart()
		fun onSwapEnd()
		fun onItemSelected()
		fun onItemReleased()
	}

	/**
	 * Searched in order by selectItemAt, and indexed by selectedGridIndex.
	 */
	val gridList = ArrayList<GridItem>()

	public var strokeWidth = 0f
	lateinit var hintLinePathEffect : PathEffect
	/**
	 * -1 means nothing is selected; getSelectedItem treats any index outside the list the same
	 * way.
	 */
	public var selectedGridIndex : Int = -1

	public var rowCount = 0
	public var columnCount = 0

	public var bitmapLoader: SelectedImageCache? = null
	public var touchedItem: GridCallback? = null
	public val itemCount: Int
		get() = gridList.size

	/**
	 * Passed to hit tests and onLayout; drawItemImage takes its own offset argument instead.
	 */
	val offset = IntSize(0, 0)
	val lastTouchPoint = Point()
	var scale = 1.0f
	var needsRedraw = false


	companion object {

		/**
		 * Fills the path with the given color, then passes the paint to PaintUtils.setColor with
		 * an opaque black value.
		 */
		fun fillClipPath(canvas: Canvas, fillPaint: Paint, color: Int, clipPath: Path) {
			fillPaint.color = color
			canvas.drawPath(clipPath, fillPaint)
			PaintUtils.setColor(fillPaint, 0xFF000000L)
		}

	}

	abstract fun loadImageInfo(uri: String, size: IntSize, spec: CropSpec): ClipState

	abstract fun createImageInfo(imageData: ImageState, spec: CropSpec): ClipState

	abstract fun getLayoutType(): Int

	/**
	 * Called by reloadGridImages while no cell holds a clip.
	 */
	abstract fun onLayoutChanged(width: Int, height: Int)

	abstract fun isOffsetDisabled(): Boolean

	fun drawItemImage(
			canvas: Canvas,
			bitmapPaint: Paint,
			item: GridItem,
			offset: IntSize?,
			clipPath: Path,
			xferMode: PorterDuffXfermode?,
			vigMode: PorterDuffXfermode?,
			vigImg: Bitmap?,
			vignetteSrc: Rect) {
		// The item must have a clip and bitmapLoader must be set, or this throws. A missing or
		// recycled bitmap returns before any change to the canvas.
		val cdata = item.clip!!
		val bitmap = bitmapLoader!!.getBitmap(cdata.imageData.key)
		if (bitmap == null || bitmap.isRecycled) return
		if (offset != null) canvas.translate(offset.width.toFloat(), offset.height.toFloat())
		canvas.drawPath(clipPath, bitmapPaint)
		val degrees: Int = cdata.imageData.rotationDegrees
		if (degrees != 0) canvas.rotate(degrees.toFloat())
		if (cdata.imageData.isHorizontalFlipped || cdata.imageData.isVerticalFlipped)
			canvas.scale(cdata.imageData.horizontalFlip.toFloat(),
	cdata.imageData.verticalFlip.toFloat())

		// The color filter applies only to the main bitmap and is cleared before the vignette
		// pass.
		bitmapPaint.xfermode = xferMode
		bitmapPaint.colorFilter = cdata.imageData.colorFilter
		val frameRect = item.frameRect
		val dstRect = item.dstRect
		canvas.drawBitmap(bitmap, frameRect, dstRect, bitmapPaint)
		bitmapPaint.colorFilter = null

		// A nonzero tint becomes the vignette's alpha; for example, 128 draws the vignette at
		// about half strength, and 0 skips it.
		val vig = cdata.imageData.tint
		if (vig != 0 && vigImg != null && !vigImg.isRecycled) {
			bitmapPaint.xfermode = vigMode
			bitmapPaint.alpha = vig
			canvas.drawBitmap(vigImg, vignetteSrc, dstRect, bitmapPaint)
		}

		// The paint is shared across calls, so alpha and xfermode are reset to their defaults.
		bitmapPaint.alpha = 255
		bitmapPaint.xfermode = null
		// Scaling each flipped axis by -1 again cancels the flip, and the rotation is then undone,
		// in reverse order of application.
		if (cdata.imageData.isHorizontalFlipped || cdata.imageData.isVerticalFlipped)
			canvas.scale(
					if (cdata.imageData.isHorizontalFlipped) -1f else 1f,
					if (cdata.imageData.isVerticalFlipped) -1f else 1f)

		if (degrees != 0) canvas.rotate(-degrees.toFloat())

	//end drawItemImage()
	}

	abstract fun drawOverlay(canvas: Canvas, paint: Paint, overlayPaint: Paint, bitmap: Bitmap?, rect: Rect, isLandscape: Boolean)

	/**
	 * Draws nothing when no cell is selected.
	 */
	fun drawHintLine(canvas: Canvas, strokePaint: Paint) {
		val item = getSelectedItem() ?: return
		strokePaint.color = 0xaaff0000.toInt()
		strokePaint.strokeWidth = strokeWidth
		strokePaint.pathEffect = hintLinePathEffect
		// save/restore limits the clip to this call, so the stroke only shows inside the cell's
		// shape.
		canvas.save()
		// A rectangular cropRect is used only when the clip has shouldFillFrame == 1; otherwise,
		// including cells without a clip, the clip path is used.
		if (item.hasClip()) {
			if (item.clip!!.shouldFillFrame == 1) {
				val rect = item.cropRect
				canvas.clipRect(rect)
				canvas.drawRect(rect, strokePaint)
			} else {
				val path = item.createClipPath()
				canvas.clipPath(path)
				canvas.drawPath(path, strokePaint)
			}
		} else {
			val path = item.createClipPath()
			canvas.clipPath(path)
			canvas.drawPath(path, strokePaint)
		}
		canvas.restore()
		strokePaint.pathEffect = null
	}

	/**
	 * Only cells with a clip can be hit, and the first match wins: if cells 0 and 2 both contain
	 * the point, 0 is selected. A miss resets the selection to -1.
	 */
	public fun selectItemAt(touchPoint: Point): Boolean {
		var newGridIndex = -1
		val listLength = gridList.size
		if (!gridList.isEmpty()) {
			outer@ for (i in 0 until listLength) {
				val item = gridList[i]
				if (item.hasClip() && item.hitTest(touchPoint, offset.width, offset.height)) {
					newGridIndex = i
					break@outer
				}
			}
		}
		selectedGridIndex = newGridIndex
		return selectedGridIndex != -1
	//end selectItemAt()
	}

	public fun getSelectedItem() : GridItem? {
		return if (selectedGridIndex in 0 until gridList.size)
			gridList[selectedGridIndex]
		else null
	//end getSelectedItem()
	}

	public fun getSelectedImageData(): ImageState? {
		val item = getSelectedItem()
		val cdata = if (item != null && item.hasClip()) item.clip else null
		return cdata?.imageData
	//end getSelectedImageData()
	}

	/**
	 * selectedGridIndex must be a valid index, or the lookup throws. With keepSel the selection
	 * follows the moved image to newGridIndex; otherwise it is cleared.
	 */
	public fun swapGridItems(newGridIndex: Int, keepSel: Boolean) {
		val item1 = gridList[selectedGridIndex]
		val cdata = item1.clip
		val item2 = gridList[newGridIndex]
		item1.clip = item2.clip
		item2.clip = cdata

		// Both cells are re-laid out with the current offset unless the subclass disables offsets.
		if (!isOffsetDisabled()) {
			item1.onLayout(offset.width, offset.height, true)
			item2.onLayout(offset.width, offset.height, true)
		}

		item1.onInvalidate()
		item2.onInvalidate()
		selectedGridIndex = if (!keepSel) -1 else newGridIndex

	//end swapGridItems()
	}

	public fun reloadGridImages(width: Int, height: Int) {
		val cdataList = ArrayList<ClipState>()
		for (item in gridList) {
			val cdata = item.clip
			if (cdata != null) {
				cdataList.add(cdata)
				item.clip = null
			}
		}

		onLayoutChanged(width, height)

		// Read after onLayoutChanged, so it reflects the list as it stands after the new layout.
		val listSize = itemCount
		val similarInfoList = if (cdataList.size > listSize) ArrayList<ImageState>() else null
		if (cdataList.size > 0) {
			for (i in 0 until cdataList.size) {
				val cdata = cdataList[i]
				// With 5 clips and 3 cells, clips 0–2 go to cells 0–2 and clips 3 and 4 are copied
				// into similarInfoList.
				if (i < listSize) {
					gridList[i].clip = cdata

				} else {
					//if it doesn't fit into the grid, keep a copy of its image data with the crop rect applied
					val cropRect = if (cdata.shouldFillFrame == 1) cdata.getClip().rect else null
					val inf = cdata.imageData
					// This mutates the clip's own imageData before the copy is made; the crop rect
					// is null unless shouldFillFrame == 1.
					inf.applyClipRect(cropRect)
					similarInfoList!!.add(ImageState(inf))
				}
			}

			cdataList.clear()
		}

	//end reloadGridImages()
	}

}
