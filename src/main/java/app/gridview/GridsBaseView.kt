/*
 * Provides the shared base of a custom View that lays out a grid of image cells inside a resizable
 * crop region and paints them. A CropTouchHelper owns the region and calls back into this view. On
 * move or touch the view just redraws. On resize it first copies the region size into the
 * GridLayout, then re-lays every cell with the current border inset and corner radius. Subclasses
 * supply the grid container, the style setup and drawGrids. Two lazily built seek-bar listeners
 * edit the selected cell's tint and zoom.
 */
package app.gridview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import app.util.MathUtils
import app.crop.GridImageHost
import app.crop2.CropTouchHelper
import app.crop2.PinchGestureTracker
import app.imagecache.SelectedImageCache
import app.paint.PaintUtils
import com.fenleza.common.widget.SeekBar1DirIntKt

abstract class GridsBaseView(
        context: Context, showOnBoot: Int
) : View(context), GridImageHost, CropTouchHelper.TouchCallback {
    /**
     * Null until setSelectedImgsManager is called, and onDraw returns early while it is null.
     */
    var mImgsManager: SelectedImageCache? = null

    /**
     * Only stored here; it reaches each grid's inset on the next applyGridStyleToGrids call.
     */
    var mHalfInnerBorderWidthValue: Int = 0
    /**
     * applyGridStyleToGrids reads cornerRadius rather than this field.
     */
    var mGridCornerRadiusValue: Float = 0f
    abstract val cornerRadius: Float
    abstract val gridStyle: Int
    abstract fun setupGridStyle(hintStyle: Int)

    fun setHalfInnerBorderWidth(value: Int) {
        mHalfInnerBorderWidthValue = value
    }

    fun setCornerRadius(value: Float) {
        mGridCornerRadiusValue = value
    }

    /**
     * Must be assigned before any method here that reads it runs, since earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mGridsContainer: GridLayout
    val gridsContainer: GridLayout
        get() = mGridsContainer
    /**
     * Holds the crop region and its bounding maxFrame; init makes this view its listener, which
     * routes its events to the callbacks below.
     */
    var mGridsArea = CropTouchHelper(resources, 0)
    val gridsArea: CropTouchHelper
        get() = mGridsArea
    val mVignetteSrc = Rect()
    var mVignetteBitmap: Bitmap? = null

    val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Set to -1 by resetDragState and to 102 by onGridReleased; onDraw shows the drag hint only
     * while it is 100.
     */
    var mGridsContainerMode = -1
    override fun onRegionMoved() {
        invalidate()
    }
    /**
     * A resize changes the region size, so the grids are re-laid before redrawing, while a move
     * only redraws.
     */
    override fun onRegionResized() {
        updateGridsArea()
        invalidate()
    }
    override fun onTouchDown() {
        invalidate()
    }
    override fun onTouchUp() {
        invalidate()
    }

    abstract fun drawGrids(canvas: Canvas, forExport: Boolean)

    var mGridsDragHintDrawer = DragHintDrawer(resources)

    fun resetDragState() {
        mGridsContainer.selectedGridIndex = -1
        mGridsContainerMode = -1
        invalidate()
    }
    /**
     * Redraws only if at least one of the itemCount cells lacks a clip: 4 items with 3 clips gives
     * 4 - 3 = 1 and redraws, while 4 clips gives 0 and does not.
     */
    fun invalidateIfGridsChanged() {
        val clipRectMaxNum = mGridsContainer.itemCount
        var clipRectNum = 0
        for (grid in mGridsContainer.gridList) {
            if (grid.hasClip()) {
                ++clipRectNum
            }
        }
        if (clipRectMaxNum - clipRectNum > 0) {
            invalidate()
        }
    }
    fun resetSelectedGridState() {
        val selectedGrid = mGridsContainer.getSelectedItem()
        // Acts only when a grid is selected and its index is 1; any other state is left untouched.
        if (selectedGrid != null && selectedGrid.index == 1) {
            selectedGrid.index = 0
            mGridsContainer.needsRedraw = false
            invalidateIfGridsChanged()
        }
    }

    val mDragStartingPoint = Point()

    /**
     * Floats are truncated before subtracting the region's top-left, e.g. x = 150.7 with
     * region.left = 100 gives 50.
     */
    fun toGridsAreaPoint(x: Float, y: Float): Point {
        return Point(
                x.toInt() - mGridsArea.region.left,
                y.toInt() - mGridsArea.region.top
        )
    }

    /**
     * Exposed through the Ref overrides below, so GridImageHost callers share these same instances
     * with this view.
     */
    val mPinchDataSet = PinchGestureTracker()
    val mOldPinchDataSet = PinchGestureTracker()

    init {
        mStrokePaint.style = Paint.Style.STROKE

        mBitmapPaint.apply {
            style = Paint.Style.FILL
            isDither = true
            isFilterBitmap = true
            PaintUtils.setColor(this, 0xFFFFFFFFL)
        }

        //gridsArea
        mGridsArea.listener = this

        //init grid style
        setupGridStyle(showOnBoot)
    }

    /**
     * Returns -1 when no grid is selected; the setter below does nothing without a selection.
     */
    fun getSelectedGridBkgColor(): Int {
        return mGridsContainer.getSelectedItem()?.pinchState ?: -1
    }

    fun setSelectedGridBkgColor(value: Int) {
        mGridsContainer.getSelectedItem()?.pinchState = value
    }

    //vignette alpha
    private var vignetteAlphaListener: VignetteAlphaSeekBarListener? = null

    override val gridImagePinchDataSetRef get() = mPinchDataSet
    override val gridImageOldPinchDataSetRef get() = mOldPinchDataSet
    override val touchGridImageStartPtRef get() = mDragStartingPoint

    /**
     * Builds the listener on the first call and returns that same instance afterwards; the zoom
     * getter works the same way.
     */
    fun getOnGridImgVignetteAlphaChangeListener(): SeekBar1DirIntKt.SeekBar1DirIntListener {
        if (vignetteAlphaListener == null) {
            vignetteAlphaListener = VignetteAlphaSeekBarListener()
        }
        return vignetteAlphaListener as VignetteAlphaSeekBarListener
    }

    inner class VignetteAlphaSeekBarListener : SeekBar1DirIntKt.SeekBar1DirIntListener {
        override fun onStartTracking(seekBar: SeekBar1DirIntKt) {

        }

        override fun onStopTracking(seekBar: SeekBar1DirIntKt) {

        }

        /**
         * Redraws only when the tint actually changes, and does nothing when there is no selected
         * image data.
         */
        override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
            mGridsContainer.getSelectedImageData()?.let{
                if (progress != it.tint) {
                    it.tint = progress
                    invalidate()
                }
            }
        }
    }

    //zoom
    private var zoomSeekBarListener: ZoomSeekBarListener? = null

    fun getOnGridImgZoomSeekBarChangeListener(): SeekBar1DirIntKt.SeekBar1DirIntListener {
        if (zoomSeekBarListener == null) {
            zoomSeekBarListener = ZoomSeekBarListener()
        }
        return zoomSeekBarListener as ZoomSeekBarListener
    }

    inner class ZoomSeekBarListener : SeekBar1DirIntKt.SeekBar1DirIntListener {
        override fun onStartTracking(seekBar: SeekBar1DirIntKt) {

        }

        override fun onStopTracking(seekBar: SeekBar1DirIntKt) {

        }

        override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) = zoomTo(progress)

        /** Also the zoom of a pinch on the selected cell's photo (ClgController). */
        fun zoomTo(progress: Int) {
            //adapt zoom of the clip when progress of seekbar is changed
            val currentProgress = mGridsContainer.getSelectedItem()?.let { it.clipTool!!.progress } ?: 0
            // With no selection currentProgress is 0, so a nonzero progress still reaches
            // invalidate although nothing is resized.
            if (progress != currentProgress) {
                mGridsContainer.getSelectedItem()?.let {
                    //update the frame rect by the new progress
                    val region = it.clipTool!!
                    val frameRect = it.frameRect
                    region.progress = progress
                    val step = region.step
                    val maxProgress = region.maxProgress
                    val fitSize = region.fitSize
                    val imgSize = region.imageSize
                    val fitMode = region.fitMode
                    var newContentWidth: Int
                    var newContentHeight: Int
                    // A larger progress gives a smaller content width, down to fitSize.width at
                    // maxProgress. For example, with maxProgress 100, progress 60, step 2.5 and
                    // fitSize.width 400, the width is round(40 * 2.5) + 400 = 500, then capped at
                    // the image width.
                    if (fitMode == 0) {//fit by width
                        newContentWidth = MathUtils.roundToInt((maxProgress - progress) * step) + fitSize.width
                        val maxWidth = imgSize.width
                        if (newContentWidth > maxWidth) {
                            newContentWidth = maxWidth
                        }
                        // The height keeps the current frame's aspect ratio, e.g. a 400x300 frame
                        // with width 500 gives round(500 / 400 * 300) = 375.
                        newContentHeight = MathUtils.roundToInt(newContentWidth * 1f / frameRect.width() * frameRect.height())
                    } else if (fitMode == 1) {//fit by height
                        // Mirrors the width case: the height comes from progress and is capped by
                        // the image height, then the width follows the frame's ratio.
                        newContentHeight = MathUtils.roundToInt((maxProgress - progress) * step) + fitSize.height
                        val maxHeight = imgSize.height
                        if (newContentHeight > maxHeight) {
                            newContentHeight = maxHeight
                        }
                        newContentWidth = MathUtils.roundToInt(frameRect.width() * 1f / frameRect.height() * newContentHeight)
                    } else {
                        // Any other fitMode yields a zero-size frame.
                        newContentWidth = 0
                        newContentHeight = 0
                    }
                    //--calculate new frame rect by newContentWidth & newContentHeight
                    var newLeft = frameRect.centerX() - newContentWidth / 2
                    // Centers the new width on the old frame center, clamps the left edge at 0 and
                    // the right edge at the image width, then recomputes left so the width is
                    // kept. For example, center 700, width 500 and image 800 give 450..950, which
                    // becomes 300..800.
                    newLeft = if (newLeft >= 0) newLeft else 0
                    var newRight = newLeft + newContentWidth
                    newRight = newRight.coerceAtMost(imgSize.width)
                    newLeft = newRight - newContentWidth

                    // The vertical edges are placed the same way against the image height.
                    var newTop = frameRect.centerY() - newContentHeight / 2
                    newTop = if (newTop >= 0) newTop else 0
                    var newBottom = newTop + newContentHeight
                    newBottom = newBottom.coerceAtMost(imgSize.height)
                    newTop = newBottom - newContentHeight

                    // The rect is then pushed into the cell's clip.
                    frameRect.set(newLeft, newTop, newRight, newBottom)
                    //--update the clip by the new frame rect
                    it.clip!!.getClip().setRect(it.frameRect)
                }
                invalidate()
            }
        }
    }


    //override functions
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //check
        if (mImgsManager==null) return

        //draw grids
        drawGrids(canvas, false)

        //draw drag hint
        if (mGridsContainerMode == 100 && mGridsArea.mode == 0) {
            // The hint outlines maxFrame with a dashed stroke and marks the midpoint of each
            // region edge.
            val r = mGridsDragHintDrawer
            val outerRect = Rect(mGridsArea.maxFrame)
            val innerRect = Rect(mGridsArea.region)
            val fp = r.strokePaint
            PaintUtils.setColor(fp, 0xAAFF0000L)
            fp.strokeWidth = r.halfStrokeWidth
            fp.pathEffect = r.dashEffect
            canvas.drawRect(outerRect, fp)
            // The paint comes from the hint drawer, so the dash is removed to keep its later
            // strokes solid.
            fp.pathEffect = null   //clear the pathEffect

            canvas.apply {
                save()
                // Moves the origin to the region's top-left, so the midpoints below are
                // region-relative.
                translate(innerRect.left.toFloat(), innerRect.top.toFloat())
                //draw 1st side center hint
                run {
                    val cx = 0f
                    val cy = innerRect.height() * 0.5f
                    save()
                    // Shifting by hintHalfSize on both axes centers the hint on the point; the
                    // left and right edges use secondHintDrawable, the top and bottom use
                    // firstHintDrawable.
                    translate(cx - r.hintHalfSize, cy - r.hintHalfSize)
                    r.secondHintDrawable.draw(this)
                    restore()
                }
                //draw 3rd side center hint
                run {
                    val cx = innerRect.width().toFloat()
                    val cy = innerRect.height() * 0.5f
                    save()
                    translate(cx - r.hintHalfSize, cy - r.hintHalfSize)
                    r.secondHintDrawable.draw(this)
                    restore()
                }
                //draw 2nd side center hint
                run {
                    val cx = innerRect.width() * 0.5f
                    val cy = 0f
                    save()
                    translate(cx - r.hintHalfSize, cy - r.hintHalfSize)
                    r.firstHintDrawable.draw(this)
                    restore()
                }
                //draw 4th side center hint
                run {
                    val cx = innerRect.width() * 0.5f
                    val cy = innerRect.height().toFloat()
                    save()
                    translate(cx - r.hintHalfSize, cy - r.hintHalfSize)
                    r.firstHintDrawable.draw(this)
                    restore()
                }
                // Undoes the region translation, after each hint's own save and restore has undone
                // its offset.
                restore()
            }
        }//end of draw drag hint
    }

    //LIFE CYCLE

    fun setSelectedImgsManager(manager: SelectedImageCache) {
        // Storing the cache enables onDraw, and mGridsContainer must already be assigned because
        // the cache also becomes its bitmapLoader.
        this.mImgsManager = manager
        mGridsContainer.bitmapLoader = manager
    }

    //UTILITIES
    fun onGridReleased() {
        // Requires a selected grid, because both !! calls throw if none is selected.
        mGridsContainer.getSelectedItem()!!.index = 0
        mGridsContainer.needsRedraw = false
        mGridsContainer.getSelectedItem()!!.activePointer = 0
        // Any mode other than 100 stops the drag hint in onDraw; the touched item is notified
        // after the redraw is requested.
        mGridsContainerMode = 102
        invalidate()
        mGridsContainer.touchedItem?.onItemSelected()
    }

    fun updateGridsArea() {
        val w = mGridsArea.region.width()
        val h = mGridsArea.region.height()
        mGridsContainer.offset.let {
            it.width = w
            it.height = h
        }
        applyGridStyleToGrids()
    }

    /**
     * Reads the inset and corner radius at call time, so values set through the setters take
     * effect only here.
     */
    fun applyGridStyleToGrids() {
        val gw = mHalfInnerBorderWidthValue
        val gc = cornerRadius
        val grids = mGridsContainer.gridList
        if (grids.isEmpty()) return

        for (i in grids.indices) {
            // Inset and scale are set before placeIn and onLayout so the layout uses the new
            // values, and every grid is laid out against the same offset size.
            grids[i].inset = gw
            grids[i].scale = gc
            val s = mGridsContainer.offset
            grids[i].placeIn(s.width, s.height)
            grids[i].onLayout(s.width, s.height, true)
            grids[i].onInvalidate()
        }
    }
}
