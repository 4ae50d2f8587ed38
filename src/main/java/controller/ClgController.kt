/*
 * Routes the collage canvas's touches and the layout and border bars' changes to the layer views.
 * Every touch reaches TouchListener, which picks region selection, divider dragging, cell swapping
 * or item and photo editing from mCollageMode; a photo gesture keeps its baseline in
 * gridImageStartFrame, gridImageStartOffset and the selected cell's active pointer. Border sliders
 * and layout picks rewrite the grids view's region, spacing or radius, then re-lay and redraw it.
 * The secondary constructor fills the lateinit views, sets the touch listener and applies layout
 * 0, so it must be used before any touch or bar event.
 */
package controller

import android.graphics.PointF
import android.view.MotionEvent
import app.border.panel.BorderPanelController
import transform.GridZoomData
import app.square.showSelection
import collage.GridsContainer
import app.gridview.GridContainerProvider
import app.gridview.GridsView
import app.imagecache.SelectedImageCache
import app.picker.IndexListener
import app.picker.StepListener
import com.fenleza.common.widget.SeekBar1DirIntKt
import items.SbItemsContainerView
import util.MathUtils

/**
 * Ties the collage's layers together: the background view, the grids view and the item canvas,
 * and the editing mode the footer buttons switch between (0 none, 1 bounds, 5 swap, 6 grid image,
 * 7 item, 18 region selection, 19 layout).
 */
class ClgController(
		val bkgView: BkgView,
		val gridsView: GridsView,
		val imgItemsContainer: SbItemsContainerView,
		var bitmapCache: SelectedImageCache?
) : GridContainerProvider.StyleListener, BorderPanelController.BorderManager,
		BorderPanelController.BarStyleProvider {
	/**
	 * Read on each touch; values with no branch of their own in TouchListener, such as 0, 6, 7 or
	 * 19, get the item, tap and photo handling, while 5 gets the tap but never starts an item or
	 * photo touch.
	 */
	var mCollageMode = 0

	/** The canvas size in view pixels, the save's scale over it and the bitmap drawn at that scale. */
	val mCanvasSize = app.crop2.IntSize(0, 0)
	var mOutputScale = 1.0f
	var mOutputBitmap: android.graphics.Bitmap? = null
	lateinit var mInnerAreaView: common.InnerAreaView
	lateinit var mTouchView: android.view.View

	/**
	 * The activity's form: the canvas size, the image count and the grid look (spacing, corner
	 * radius), then the layer views.
	 */
	constructor(width: Int, height: Int, imagesCount: Int, spacing: Int, margin: Int, roundness: Int, style: Int,
			bkgView: BkgView, innerAreaView: common.InnerAreaView, gridsView: GridsView,
			sbItems: SbItemsContainerView, touchView: android.view.View) : this(bkgView, gridsView, sbItems, null) {
		// Set before onStyleSelected(0) below, which falls back to this count while the grids
		// container has no cells.
		this.imagesCount = imagesCount
		mCanvasSize.width = width
		mCanvasSize.height = height
		mInnerAreaView = innerAreaView
		mTouchView = touchView
		// New items (texts, stickers, shapes, decorations) are placed in the whole canvas.
		sbItems.sbItemsContainer.setItemBounds("BoundsView", android.graphics.Rect(0, 0, width, height))
		touchView.setOnTouchListener(TouchListener())
		gridsView.setHalfInnerBorderWidth(spacing)
		gridsView.setCornerRadius(roundness.toFloat())
		// The grids open in the first layout preset for the image count, over the whole canvas.
		gridsView.gridsArea.region.set(margin, margin, width - margin, height - margin)
		onStyleSelected(0)
	}

	/** The touch radius (5% of the screen's shorter side), squared as the hit tests take it. */
	private val touchRadiusSq = gridsView.resources.displayMetrics.let {
		// For a 1080 by 2340 display the shorter side is 1080, giving a radius of 54 and a squared
		// radius of 2916.
		val radius = MathUtils.round(0.05f * Math.min(it.widthPixels, it.heightPixels))
		(radius * radius).toFloat()
	}

	/**
	 * Touches on the canvas, in canvas pixels. Region selection (18) resizes the selection rect;
	 * bounds mode (1) drags a divider; swap mode (5) swaps the cell tapped second with the first;
	 * otherwise an item under the touch takes it (selected, then moved, scaled or rotated by its
	 * handles), and a tap elsewhere selects the cell under it for editing, or swaps it with the
	 * selected cell that waits for a swap (its index 1); a drag or pinch that starts on the cell
	 * selected for editing moves or zooms its photo.
	 */
	inner class TouchListener : android.view.View.OnTouchListener {
		/**
		 * Decided on each press and carried through the gesture: once the selected item stops
		 * taking events, the rest go to touchGridImage.
		 */
		private var itemTouched = false

		override fun onTouch(v: android.view.View, event: MotionEvent): Boolean {
			when (mCollageMode) {
				18 -> imgItemsContainer.handleCropTouch(event, touchRadiusSq)
				1 -> dragBound(event)
				else -> if (event.actionMasked == MotionEvent.ACTION_DOWN) {
					itemTouched = mCollageMode != 5 && touchItem(PointF(event.x, event.y))
					if (!itemTouched) tapGrid(gridsView.toGridsAreaPoint(event.x, event.y))
					// Runs after tapGrid, so it tests the cell selection the tap has just left;
					// swap mode never starts a photo touch.
					if (!itemTouched && mCollageMode != 5) startGridImageTouch(event)
				} else if (itemTouched) {
					// The selected item decides whether it keeps the gesture; a false result, or
					// no selected item, hands the later events to the grid photo.
					itemTouched = imgItemsContainer.sbItems.selectedItem?.onTouch(event, imgItemsContainer) == true
					imgItemsContainer.invalidate()
				} else {
					touchGridImage(event)
				}
			}
			return true
		}
	}

	/** The item under [point] is selected (the one already selected first) and follows the touch. */
	private fun touchItem(point: PointF): Boolean {
		val items = imgItemsContainer
		if (!items.selectItemAt(point, touchRadiusSq)) {
			// When the selected item is not under the point but another item is, showSelection
			// runs and the selection is retried, so the found item becomes the selected one.
			if (!items.sbItems.findItemAt(point, touchRadiusSq)) return false
			items.showSelection()
			items.selectItemAt(point, touchRadiusSq)
		}
		items.sbItems.selectedItem!!.updatePoint(point)
		items.invalidate()
		return true
	}

	/** The selected cell's frame and offset as the touch on its photo began. */
	private val gridImageStartFrame = android.graphics.Rect()
	private val gridImageStartOffset = android.graphics.Point()

	/**
	 * A press on the cell selected for editing starts a touch on its photo: the cell's active
	 * pointer is 1, and the press point, frame and offset are kept.
	 */
	private fun startGridImageTouch(event: MotionEvent) {
		val grid = gridsView.mGridsContainer.getSelectedItem() ?: return
		val point = gridsView.toGridsAreaPoint(event.x, event.y)
		// A photo touch starts only in grids-container mode 102, on a selected cell that has a
		// clip, with hitTest accepting the press; otherwise the gesture never moves a photo.
		if (gridsView.mGridsContainerMode != 102 || !grid.hasClip() || !grid.hitTest(point, 0, 0)) return
		grid.activePointer = 1
		// The press point, frame and offset are the baseline each move is measured from, so moves
		// do not accumulate.
		gridsView.touchGridImageStartPtRef.set(point.x, point.y)
		gridImageStartFrame.set(grid.frameRect)
		gridImageStartOffset.set(grid.offset.width, grid.offset.height)
	}

	/**
	 * The rest of that touch: one finger moves the photo (active pointer 1); a second finger on a
	 * photo that fills its cell starts a pinch (active pointer 2), which zooms it as the Zoom bar
	 * does. A finger lifted ends it.
	 */
	private fun touchGridImage(event: MotionEvent) {
		val grid = gridsView.mGridsContainer.getSelectedItem() ?: return
		val clip = grid.clip ?: return
		if (grid.activePointer < 1) return
		when (event.actionMasked) {
			// The pinch starts only for a photo with aspectLocked 0 whose old pinch data accepts
			// the event; otherwise the second finger is ignored and the drag goes on.
			MotionEvent.ACTION_POINTER_DOWN -> if (clip.aspectLocked == 0 && gridsView.gridImageOldPinchDataSetRef.updateFromEvent(event, false)) {
				// The Zoom bar's data, built as the bar builds it when it opens.
				grid.clipTool = GridZoomData(clip.imageData.size, grid.frameRect)
				// The frame is captured again, so the pinch scales from where any drag left it,
				// not from the press.
				gridImageStartFrame.set(grid.frameRect)
				grid.activePointer = 2
			}
			// Moves go to the pinch or the drag by active pointer; any other action reaching here,
			// a finger lifted or a cancel, sets it to 0, so later events are ignored until the
			// next press starts a touch.
			MotionEvent.ACTION_MOVE -> if (grid.activePointer == 2) pinchGridImage(grid, event) else dragGridImage(grid, clip, event)
			else -> grid.activePointer = 0
		}
	}

	/**
	 * The photo follows the finger: a clipped photo by the cell's offset, kept inside the cell; a
	 * photo that fills its cell by its frame in the image, kept inside the image and stored in the
	 * clip as the zoom stores it.
	 */
	private fun dragGridImage(grid: app.gridview.GridItem, clip: app.crop.ClipState, event: MotionEvent) {
		val start = gridsView.touchGridImageStartPtRef
		val point = gridsView.toGridsAreaPoint(event.x, event.y)
		val dx = point.x - start.x
		val dy = point.y - start.y
		// aspectLocked 1 moves the cell's offset in view pixels, with clampOffset keeping it in
		// range.
		if (clip.aspectLocked == 1) {
			grid.offset.width = gridImageStartOffset.x + dx
			grid.offset.height = gridImageStartOffset.y + dy
			grid.clampOffset()
		} else {
			// The move in the photo's drawing, turned and flipped as RectTransform maps the cell,
			// then in image pixels: the frame moves against the finger.
			val move = floatArrayOf(dx.toFloat(), dy.toFloat())
			val image = clip.imageData
			android.graphics.Matrix().apply {
				// With rotation.h 1 the matrix turns by -90 degrees, mapping a move of (10, 0) to
				// (0, -10) before the flip scales apply.
				setRotate(-90f * image.rotation.h)
				postScale(image.horizontalFlip.toFloat(), image.verticalFlip.toFloat())
			}.mapVectors(move)
			val frame = grid.frameRect
			frame.set(gridImageStartFrame)
			// Each axis is scaled from cell pixels to image pixels, reversed, and clamped so the
			// frame stays in the image: a 500 wide frame shown 250 wide turns a move of 10 into
			// -20, at most -frame.left.
			frame.offset(
					Math.round(-move[0] * frame.width() / grid.dstRect.width()).coerceIn(-frame.left, image.size.width - frame.right),
					Math.round(-move[1] * frame.height() / grid.dstRect.height()).coerceIn(-frame.top, image.size.height - frame.bottom))
			clip.getClip().setRect(frame)
		}
		gridsView.invalidate()
	}

	/**
	 * The pinch's zoom: the frame's side along the Zoom bar's axis shrinks as the two fingers
	 * spread from where they began, taken to the bar's progress and limits.
	 */
	private fun pinchGridImage(grid: app.gridview.GridItem, event: MotionEvent) {
		val pinch = gridsView.gridImagePinchDataSetRef
		if (!pinch.updateFromEvent(event, false)) return
		val zoom = grid.clipTool!!
		val byWidth = zoom.fitMode == 0
		val side = if (byWidth) gridImageStartFrame.width() else gridImageStartFrame.height()
		val fit = if (byWidth) zoom.fitSize.width else zoom.fitSize.height
		// The start side scales by the old finger distance over the current one, so a 400 pixel
		// side with the fingers going from 100 to 200 apart becomes 200.
		val target = side * gridsView.gridImageOldPinchDataSetRef.distance / pinch.distance
		// Progress falls from maxProgress by one for each step the target is above the fit size,
		// clamped to the bar's range: maxProgress 100, fit 300, step 2 and target 340 give 80.
		val progress = (zoom.maxProgress - Math.round((target - fit) / zoom.step)).coerceIn(0, zoom.maxProgress)
		(gridsView.getOnGridImgZoomSeekBarChangeListener() as app.gridview.GridsBaseView.ZoomSeekBarListener).zoomTo(progress)
	}

	/**
	 * Handles a press that missed every item: clears the item selection, then ends editing when no
	 * cell is hit, swaps the hit cell with a pending swap source, or selects it.
	 */
	private fun tapGrid(point: android.graphics.Point) {
		imgItemsContainer.clearSelection()
		val grids = gridsView.mGridsContainer
		val selected = grids.getSelectedItem()
		// Captured before selectItemAt moves the selection; -1 means no swap, and tapping the
		// source itself falls through to plain selection.
		val swapFrom = if (mCollageMode == 5 || selected?.index == 1) grids.selectedGridIndex else -1
		if (!grids.selectItemAt(point)) {
			clearEditing()
			if (mCollageMode != 5) (grids.touchedItem as? GridsContainer.Listener)?.onItemUnselected()
		} else if (swapFrom >= 0 && swapFrom != grids.selectedGridIndex) {
			val target = grids.selectedGridIndex
			// The source is made the selected cell again before swapGridItems, which takes the
			// tapped cell as its target; the flag passed is true outside swap mode.
			grids.selectedGridIndex = swapFrom
			grids.swapGridItems(target, mCollageMode != 5)
			if (mCollageMode != 5) gridsView.onGridReleased() else gridsView.invalidate()
		} else if (mCollageMode == 5) {
			gridsView.invalidate()
		} else {
			gridsView.onGridReleased()
		}
	}

	/**
	 * Bounds mode: a touch on a divider (within the touch radius of its line, along the cells beside
	 * it) selects it, a drag moves it, keeping each cell beside it at least a drag hint wide, and
	 * the cells beside it are laid out again.
	 */
	private fun dragBound(event: MotionEvent) {
		if (gridsView.gridStyle != 0) return
		val grids = gridsView.fbGridsContainer
		val p = gridsView.toGridsAreaPoint(event.x, event.y)
		val size = grids.offset
		when (event.actionMasked) {
			// A press selects the nearest divider of nonzero mode whose squared distance is within
			// touchRadiusSq and whose neighbouring cells span the touch; if none qualifies,
			// selectedEdge is null. Touches beyond the cells score Float.MAX_VALUE and are
			// filtered out.
			MotionEvent.ACTION_DOWN -> grids.selectedEdge = grids.extraBounds?.filter { it.mode != 0 }?.map { edge ->
				val cells = besideEdge(edge)
				val along = if (edge.mode == 1) p.x else p.y
				val inside = cells.any { if (edge.mode == 1) along in it.viewRect.left..it.viewRect.right else along in it.viewRect.top..it.viewRect.bottom }
				val distance = if (edge.mode == 1) p.y - edge.toPixels(size.height) else p.x - edge.toPixels(size.width)
				edge to if (inside) (distance * distance).toFloat() else Float.MAX_VALUE
			}?.filter { it.second <= touchRadiusSq }?.minByOrNull { it.second }?.first
			MotionEvent.ACTION_MOVE -> {
				val edge = grids.selectedEdge ?: return
				val min = 2 * gridsView.mGridsDragHintDrawer.hintHalfSize.toInt()
				var low = 0
				var high = if (edge.mode == 1) size.height else size.width
				// Cells on the low side raise the lower limit to their start plus min, and cells
				// on the high side lower the upper one: with cells 100..400 and 400..900 and min
				// 40, the divider may go from 140 to 860; crossed limits leave it unmoved.
				for (cell in besideEdge(edge)) {
					if (edge.mode == 1) {
						if (cell.bottomEdge === edge) low = maxOf(low, cell.viewRect.top + min)
						if (cell.topEdge === edge) high = minOf(high, cell.viewRect.bottom - min)
					} else {
						if (cell.rightEdge === edge) low = maxOf(low, cell.viewRect.left + min)
						if (cell.leftEdge === edge) high = minOf(high, cell.viewRect.right - min)
					}
				}
				if (low > high) return
				if (edge.mode == 1) edge.scale.y = (p.y.coerceIn(low, high)).toFloat() / size.height
				else edge.scale.x = (p.x.coerceIn(low, high)).toFloat() / size.width
				grids.findSelectedIndices()
			}
			MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> grids.selectedEdge = null
		}
		gridsView.invalidate()
	}

	/**
	 * Every cell is cast to FreeBoundGridItem, so the container must hold only that type or the
	 * cast throws.
	 */
	private fun besideEdge(edge: app.collage.EdgeRatio) =
			gridsView.fbGridsContainer.gridList.map { it as app.collage.FreeBoundGridItem }.filter { it.touchesEdge(edge) }

	/** The layout preset picked on the layout bar, -1 before any. */
	var layoutItemIndex = -1
	private var imagesCount = 0

	var bkgColorListener: BkgColorListener? = null
	var bkgImgListener: BkgImgListener? = null

	/** Ends any editing in progress: no grid and no item stays selected. */
	fun clearEditing() {
		val grids = gridsView.mGridsContainer
		grids.selectedGridIndex = -1
		grids.needsRedraw = false
		gridsView.mGridsContainerMode = -1
		gridsView.invalidate()
		imgItemsContainer.clearSelection()
	}

	/** A swatch picked on the background bar: it becomes the solid background colour. */
	inner class BkgColorListener : IndexListener {
		override fun onIndexChanged(index: Int) {
			bkgView.selectedBkgStyle = 0
			bkgView.onIndexChanged(index)
		}
	}

	/** A gradient picked on the background bar, by its style id. */
	inner class BkgImgListener : StepListener {
		override fun onStep(delta: Int) {
			bkgView.selectedBkgStyle = 0
			bkgView.onStep(delta)
		}
	}

	/** A layout preset picked on the layout bar: the same cells refilled in its layout, clips kept in order. */
	override fun onStyleSelected(layout: Int) {
		layoutItemIndex = layout
		val grids = gridsView.gridsContainer
		// An existing cell count is kept, so a new layout rearranges the same cells; while the
		// container is empty, imagesCount is used instead.
		grids.reloadGridImages(if (grids.itemCount > 0) grids.itemCount else imagesCount, layout)
		gridsView.updateGridsArea()
		gridsView.invalidate()
	}

	/*
	 * Border bar, as its icons draw and CollageInitData gives them: border 1 is the margin around
	 * the grids, 2 the spacing between them, 3 their corner radius. Each slider opens at its current
	 * value; the bar style is the seek bar index (100 + border).
	 */
	override fun getBarValue(border: Int): Int = 100 + border

	override fun getStartValue(border: Int): Int = if (border == 3) 50 else 30

	/**
	 * The current values: the margin read from the region's left inset, the spacing from the half
	 * inner border width, and any other border from the corner radius, truncated to an Int.
	 */
	override fun getEndValue(border: Int): Int = when (border) {
		1 -> gridsView.gridsArea.region.left
		2 -> gridsView.mHalfInnerBorderWidthValue
		else -> gridsView.mGridCornerRadiusValue.toInt()
	}

	override fun getSeekBarConfig(border: Int): SeekBar1DirIntKt.SeekBar1DirIntListener =
			BorderSeekBarListener(border)

	inner class BorderSeekBarListener(val border: Int) : SeekBar1DirIntKt.SeekBar1DirIntListener {
		override fun onStartTracking(seekBar: SeekBar1DirIntKt) {}
		override fun onStopTracking(seekBar: SeekBar1DirIntKt) {}
		override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
			when (border) {
				1 -> {
					// The margin insets the region on all sides from the canvas size: progress 30
					// on a 1000 by 800 canvas gives (30, 30, 970, 770).
					gridsView.gridsArea.region.set(progress, progress, mCanvasSize.width - progress, mCanvasSize.height - progress)
					gridsView.updateGridsArea()
				}
				2 -> {
					gridsView.setHalfInnerBorderWidth(progress)
					gridsView.updateGridSpacing()
				}
				else -> gridsView.setCornerRadius(progress.toFloat())
			}
			gridsView.applyGridStyleToGrids()
			gridsView.invalidate()
		}
	}
}
