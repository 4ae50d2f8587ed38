package controller

import app.border.panel.BorderPanelController
import app.gridview.GridContainerProvider
import app.gridview.GridsView
import app.imagecache.SelectedImageCache
import app.picker.IndexListener
import app.picker.StepListener
import com.fenleza.common.widget.SeekBar1DirIntKt
import items.SbItemsContainerView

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
		gridsView.setHalfInnerBorderWidth(spacing + margin)
		gridsView.setCornerRadius(roundness.toFloat())
		// The grids open in the first layout preset for the image count, over the whole canvas.
		gridsView.gridsArea.region.set(0, 0, width, height)
		onStyleSelected(0)
	}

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
	 * Border bar: border 1 is the spacing between grids, 2 the corner radius, 3 both at once.
	 * Each slider opens at its current value; the bar style is the seek bar index (100 + border).
	 */
	override fun getBarValue(border: Int): Int = 100 + border

	override fun getStartValue(border: Int): Int = if (border == 2) 50 else 30

	override fun getEndValue(border: Int): Int =
			if (border == 2) gridsView.mGridCornerRadiusValue.toInt() else gridsView.mHalfInnerBorderWidthValue

	override fun getSeekBarConfig(border: Int): SeekBar1DirIntKt.SeekBar1DirIntListener =
			BorderSeekBarListener(border)

	inner class BorderSeekBarListener(val border: Int) : SeekBar1DirIntKt.SeekBar1DirIntListener {
		override fun onStartTracking(seekBar: SeekBar1DirIntKt) {}
		override fun onStopTracking(seekBar: SeekBar1DirIntKt) {}
		override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
			if (border != 2) {
				gridsView.setHalfInnerBorderWidth(progress)
				gridsView.updateGridSpacing()
			}
			if (border != 1) gridsView.setCornerRadius(progress.toFloat())
			gridsView.applyGridStyleToGrids()
			gridsView.invalidate()
		}
	}
}
