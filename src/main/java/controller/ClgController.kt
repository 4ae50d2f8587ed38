package controller

import android.graphics.PointF
import android.view.MotionEvent
import app.border.panel.BorderPanelController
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
		val radius = MathUtils.round(0.05f * Math.min(it.widthPixels, it.heightPixels))
		(radius * radius).toFloat()
	}

	/**
	 * Touches on the canvas, in canvas pixels. Region selection (18) resizes the selection rect;
	 * bounds mode (1) drags a divider; swap mode (5) swaps the cell tapped second with the first;
	 * otherwise an item under the touch takes it (selected, then moved, scaled or rotated by its
	 * handles), and a tap elsewhere selects the cell under it for editing, or swaps it with the
	 * selected cell that waits for a swap (its index 1).
	 */
	inner class TouchListener : android.view.View.OnTouchListener {
		private var itemTouched = false

		override fun onTouch(v: android.view.View, event: MotionEvent): Boolean {
			when (mCollageMode) {
				18 -> imgItemsContainer.handleCropTouch(event, touchRadiusSq)
				1 -> dragBound(event)
				else -> if (event.actionMasked == MotionEvent.ACTION_DOWN) {
					itemTouched = mCollageMode != 5 && touchItem(PointF(event.x, event.y))
					if (!itemTouched) tapGrid(gridsView.toGridsAreaPoint(event.x, event.y))
				} else if (itemTouched) {
					itemTouched = imgItemsContainer.sbItems.selectedItem?.onTouch(event, imgItemsContainer) == true
					imgItemsContainer.invalidate()
				}
			}
			return true
		}
	}

	/** The item under [point] is selected (the one already selected first) and follows the touch. */
	private fun touchItem(point: PointF): Boolean {
		val items = imgItemsContainer
		if (!items.selectItemAt(point, touchRadiusSq)) {
			if (!items.sbItems.findItemAt(point, touchRadiusSq)) return false
			items.showSelection()
			items.selectItemAt(point, touchRadiusSq)
		}
		items.sbItems.selectedItem!!.updatePoint(point)
		items.invalidate()
		return true
	}

	private fun tapGrid(point: android.graphics.Point) {
		imgItemsContainer.clearSelection()
		val grids = gridsView.mGridsContainer
		val selected = grids.getSelectedItem()
		val swapFrom = if (mCollageMode == 5 || selected?.index == 1) grids.selectedGridIndex else -1
		if (!grids.selectItemAt(point)) {
			clearEditing()
			if (mCollageMode != 5) (grids.touchedItem as? GridsContainer.Listener)?.onItemUnselected()
		} else if (swapFrom >= 0 && swapFrom != grids.selectedGridIndex) {
			val target = grids.selectedGridIndex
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
