/*
 * Shows a bitmap fitted into a view of the given size and lets the user drag a crop rectangle over
 * it. The init block computes mDst, where the bitmap is drawn, and mScale, the bitmap pixels per
 * view pixel. It then places mClipBounds either from a bitmap-pixel rect or centred to the target
 * ratio. onTouchEvent picks a drag mode on ACTION_DOWN and moves one edge or the whole rectangle
 * on each ACTION_MOVE, calling keepAspect when a target size is set. onDraw paints the mask, the
 * thirds grid, the border and the handles from mClipBounds and mLinePts, and getClipSrc maps the
 * rectangle back to bitmap pixels.
 */
package app.crop3

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.crop2.IntSize
import app.crop2.SizeF
import app.signals.AdSignalHelper
import app.paint.PaintUtils
import util.MathUtils

class CropView2(
    context: FragmentActivity,
    size: IntSize,
    rect: Rect?,
    private var targetSize: SizeF?,
    var bitmap: Bitmap?) : View(context) {
    interface ClipRegionListener {
        // called from onTouchEvent when a touch starts
        fun onRegionChanged()
    }

    /**
     * Bitmap pixels per view pixel, set once in init as bitmap width over mDst width. init divides
     * an incoming rect by it, and getClipSrc multiplies by it.
     */
    var mScale: Float = 1.0f
    /**
     * Sixteen floats: four grid lines of four coordinates each, the layout that canvas.drawLines
     * expects. Only updateLinePoints assigns it.
     */
    lateinit var mLinePts: FloatArray
    /**
     * Set on ACTION_DOWN and reset to NONE on up or cancel; the edge codes are listed in
     * onTouchEvent.
     */
    var mDragMode: Int = NONE
    var mClipRegionListener: ClipRegionListener? = null
    private var mTouchSlop: Float = 0f
    private var mHandleRadius: Float = 0f
    private var mBorderWidth: Float = 0f
    private val mSrc by lazy { Rect() }
    private val mDst by lazy { RectF() }
    /**
     * The crop rectangle in view coordinates. The clamps in onTouchEvent and keepAspect keep it
     * inside mDst.
     */
    private val mClipBounds by lazy { RectF() }
    private var mStrokeWidth: Float = 0f
    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; PaintUtils.setColor(this, 0xffffffff) }
    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL; PaintUtils.setColor(this, 0xffffffff) }
    private val mMinSize by lazy { SizeF(0f, 0f) }
    private val mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFilterBitmap = true; isDither = true }

    /**
     * Width over height of the target, or 1 when no target size is set, so free mode gets a square
     * minimum in updateMinSize.
     */
    private val targetAr: Float get() = targetSize?.run { width / height } ?: 1f
    /**
     * The last touch position. Each move resets it, so drag deltas are measured per event, not
     * from the start of the gesture.
     */
    private val mDragStartPt by lazy { PointF() }

    init {
        setTargetArSize(targetSize)
        // Everything in this block runs only when a bitmap is given. With no bitmap, mDst, mScale
        // and the crop keep their defaults and mLinePts stays unassigned.
        this.bitmap = bitmap?.apply {
            val bw = width
            val bh = height
            mSrc.set(0, 0, bw, bh)
            // dst
            val s = size.minSide().toFloat()
            // Stroke, border, handle radius and touch slop all scale with size.minSide(); a value
            // of 1080 gives 2.16, 10.8, 21.6 and 108.
            mStrokeWidth = 0.002f * s
            mBorderWidth = 0.01f * s
            mHandleRadius = 0.02f * s
            mTouchSlop = 0.1f * s

            val imgRatio = bw.toFloat() / bh.toFloat()
            val parentRatio = size.width.toFloat() / size.height.toFloat()
            // Example: a 2000x1000 bitmap in a 1080x1920 view has ratio 2 against 0.5625, so it
            // fills the width. That gives h = 540 and t = 690, so mDst = (0, 690, 1080, 1230) and
            // mScale = 2000/1080.
            if (imgRatio > parentRatio) {
                val w = size.width.toFloat()
                val h = w / imgRatio
                val l = 0f
                val r = w
                val t = (size.height.toFloat() - h) * 0.5f
                val b = t + h
                mDst.set(l, t, r, b)
            } else {
                val h = size.height.toFloat()
                val w = h * imgRatio
                val t = 0f
                val b = h
                val l = (size.width.toFloat() - w) * 0.5f
                val r = l + w
                mDst.set(l, t, r, b)
            }
            mScale = bw.toFloat() / mDst.width()
            // The passed rect is in bitmap pixels. Dividing by mScale and offsetting by mDst's
            // origin moves it into view coordinates.
            val clip = rect?.run {
                RectF(left.toFloat() / mScale, top.toFloat() / mScale, right.toFloat() / mScale, bottom.toFloat() / mScale)
            }
            clip?.apply {
                offset(mDst.left, mDst.top)
                mClipBounds.set(this)
            } ?: run {
                // With no rect, the crop covers the whole image in free mode, or otherwise the
                // largest centred region of the target ratio.
                if (targetSize == null) {
                    mClipBounds.set(mDst)
                } else {
                    val srcW = mDst.width()
                    val srcH = mDst.height()
                    val targetAr = targetAr
                    // fit-smaller
                    if (srcW / srcH > targetAr) {
                        val w = targetAr * srcH
                        val l = (srcW - w) * 0.5f
                        val r = l + w
                        mClipBounds.set(l, 0f, r, srcH)
                    } else {
                        val h = srcW / targetAr
                        val t = (srcH - h) * 0.5f
                        val b = t + h
                        mClipBounds.set(0f, t, srcW, b)
                    }
                    mClipBounds.offset(mDst.left, mDst.top)
                }
            }
            // line positions
            updateLinePoints()
            updateMinSize()
        }
    }
    // restores the target aspect ratio after an edge was dragged
    private fun keepAspect() {
        // The dragged edge fixes one side, and the other side is resized around the centre to
        // match the ratio. If that would exceed mDst, the side is capped at mDst's size and the
        // dragged edge is pulled back, so the opposite edge stays put.
        val ar = targetAr
        when(mDragMode) {
            // left, right edge
            1, 3 -> {
                val w = mClipBounds.width()
                val h = w / ar
                val curH = mClipBounds.height()
                if (h > curH) {
                    // apply returns its receiver, so newH is mDst's full height. Meanwhile the
                    // block moves the dragged edge so the width becomes newH * ar.
                    val newH = if (h > mDst.height()) {
                        mDst.height().apply {
                            val newW = this * ar
                            if (mDragMode == 1) mClipBounds.left = mClipBounds.right - newW
                            else mClipBounds.right = mClipBounds.left + newW
                        }
                    } else h
                    if (newH != curH) {
                        // The rectangle is recentred on the old vertical centre, then pushed
                        // inside mDst's bottom first and top second. The last line restores height
                        // newH after the top clamp. Example: with ratio 1, width 400 and height
                        // 300, h = 400, so the height grows by 50 above and 50 below the centre
                        // unless clamped.
                        mClipBounds.bottom = mClipBounds.centerY() + newH * 0.5f
                        mClipBounds.bottom = if (mClipBounds.bottom > mDst.bottom) mDst.bottom else mClipBounds.bottom
                        mClipBounds.top = mClipBounds.bottom - newH
                        mClipBounds.top = if (mClipBounds.top < mDst.top) mDst.top else mClipBounds.top
                        mClipBounds.bottom = mClipBounds.top + newH
                    }
                } else {
                    // When the matching height is not larger, the rectangle shrinks around its
                    // centre and so stays within its old bounds.
                    mClipBounds.top = mClipBounds.centerY() - h * 0.5f
                    mClipBounds.bottom = mClipBounds.top + h
                }
            }
            // top, bottom edge
            2, 4 -> {
                val h = mClipBounds.height()
                val w = h * ar
                val curW = mClipBounds.width()
                if (w > curW) {
                    // This mirrors the branch above with the axes swapped: dragging the top (2) or
                    // bottom (4) edge sets the height, and the width follows.
                    val newW = if (w > mDst.width()) {
                        mDst.width().apply {
                            val newH = this / ar
                            if (mDragMode == 2) mClipBounds.top = mClipBounds.bottom - newH
                            else mClipBounds.bottom = mClipBounds.top + newH
                        }
                    } else w
                    if (newW != curW) {
                        mClipBounds.right = mClipBounds.centerX() + newW * 0.5f
                        mClipBounds.right = if (mClipBounds.right > mDst.right) mDst.right else mClipBounds.right
                        mClipBounds.left = mClipBounds.right - newW
                        mClipBounds.left = if (mClipBounds.left < mDst.left) mDst.left else mClipBounds.left
                        mClipBounds.right = mClipBounds.left + newW
                    }
                } else {
                    mClipBounds.left = mClipBounds.centerX() - w * 0.5f
                    mClipBounds.right = mClipBounds.left + w
                }
            }
        }
    }
    private fun updateMinSize() {
        // Half of mDst's shorter side becomes the longer side of the minimum. For mDst 1080x540
        // that is 270, so ratio 2 gives 270x135 and ratio 0.5 gives 135x270.
        val w = if (mDst.width() > mDst.height()) mDst.height() else mDst.width()
        val minW = w * 0.5f
        val targetAr = targetAr
        if (targetAr == 1f) {
            mMinSize.width = minW
            mMinSize.height = minW
        } else if (targetAr > 1f) {
            mMinSize.width = minW
            mMinSize.height = minW / targetAr
        } else {
            mMinSize.width = targetAr * minW
            mMinSize.height = minW
        }
    }
    fun enforceBounds() {
        // Recomputes the minimum from the current target ratio, repairs the rectangle and rebuilds
        // the grid. It does not call invalidate.
        updateMinSize()
        if (targetSize == null) {
            // In free mode, each side that is too small grows to the minimum around its centre and
            // is then shifted into mDst. The left is clamped first, then the right, and the left
            // is finally derived from the right.
            if (mClipBounds.width() < mMinSize.width) {
                val oldLeft = mClipBounds.centerX() - mMinSize.width * 0.5f
                val newLeft = if (oldLeft < mDst.left) mDst.left else oldLeft
                val newRight = if (newLeft + mMinSize.width > mDst.right) mDst.right else newLeft + mMinSize.width
                mClipBounds.left = newRight - mMinSize.width
                mClipBounds.right = newRight
            }
            if (mClipBounds.height() < mMinSize.height) {
                val oldTop = mClipBounds.centerY() - mMinSize.height * 0.5f
                val newTop = if (oldTop < mDst.top) mDst.top else oldTop
                val newBottom = if (newTop + mMinSize.height > mDst.bottom) mDst.bottom else newTop + mMinSize.height
                mClipBounds.top = newBottom - mMinSize.height
                mClipBounds.bottom = newBottom
            }
        } else {
            // With a target ratio, the repair is handed to AdSignalHelper.fitToAspect, with mDst
            // as the limit.
            mClipBounds.set(AdSignalHelper.fitToAspect(mClipBounds, targetAr, mDst))
        }
        updateLinePoints()
    }
    private fun updateLinePoints() {
        // The grid lines sit at one third and two thirds of the crop: two vertical lines, then two
        // horizontal.
        val colW = mClipBounds.width() / 3f
        val rowH = mClipBounds.height() / 3f
        mLinePts = floatArrayOf(
            mClipBounds.left + colW, mClipBounds.top, mClipBounds.left + colW, mClipBounds.bottom,
            mClipBounds.right - colW, mClipBounds.top, mClipBounds.right - colW, mClipBounds.bottom,
            mClipBounds.left, mClipBounds.top + rowH, mClipBounds.right, mClipBounds.top + rowH,
            mClipBounds.left, mClipBounds.bottom - rowH, mClipBounds.right, mClipBounds.bottom - rowH
        )
    }
    fun getClipSrc(): Rect {
        return bitmap?.run {
            val bitmapW = width
            val bitmapH = height
            // src
            val scaledL = mClipBounds.left - mDst.left
            val scaledT = mClipBounds.top - mDst.top
            val scaledW = mClipBounds.width()
            val scaledH = mClipBounds.height()
            val l = MathUtils.round(scaledL * mScale)
            val t = MathUtils.round(scaledT * mScale)
            val w = MathUtils.round(scaledW * mScale)
            val h = MathUtils.round(scaledH * mScale)
            val r = if (l + w > bitmapW) bitmapW else l + w
            val b = if (t + h > bitmapH) bitmapH else t + h
            Rect(if (l < 0) 0 else l, if (t < 0) 0 else t, r, b)
        } ?: Rect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bitmap?.apply {
            canvas.drawBitmap(this, mSrc, mDst, mBitmapPaint)
            // mask
            canvas.save()
            canvas.clipOutRect(mClipBounds)
            PaintUtils.setColor(mFillPaint, 0x88ffffff)
            canvas.drawRect(mDst, mFillPaint)
            canvas.restore()
            canvas.save()
            // The grid and border are clipped to the crop, so only the inner half of the border
            // stroke shows. The handles are drawn after the restore and are not clipped.
            canvas.clipRect(mClipBounds)
            mStrokePaint.strokeWidth = mStrokeWidth
            PaintUtils.setColor(mStrokePaint, 0xffffffff)
            canvas.drawLines(mLinePts, mStrokePaint)
            // border
            mStrokePaint.strokeWidth = mBorderWidth
            PaintUtils.setColor(mStrokePaint, 0xcc00ff00)
            canvas.drawRect(mClipBounds, mStrokePaint)
            canvas.restore()
            // drag-handles
            PaintUtils.setColor(mFillPaint, 0xcc00ff00)
            canvas.drawCircle(mClipBounds.centerX(), mClipBounds.top, mHandleRadius, mFillPaint)
            canvas.drawCircle(mClipBounds.centerX(), mClipBounds.bottom, mHandleRadius, mFillPaint)
            canvas.drawCircle(mClipBounds.left, mClipBounds.centerY(), mHandleRadius, mFillPaint)
            canvas.drawCircle(mClipBounds.right, mClipBounds.centerY(), mHandleRadius, mFillPaint)
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        var needInvalidate = false
        val x = event.x
        val y = event.y
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The listener fires on every ACTION_DOWN, even one that hits nothing.
                mClipRegionListener?.onRegionChanged()
                // Hit zones reach inward by edge (20% of the crop's shorter side) and outward by
                // mTouchSlop, and skip an edge-sized end of each side so corners fall through.
                // Example: a 540x540 crop with slop 108 accepts the left edge for x within 108 of
                // it and y at least 108 inside the top and bottom. Checks run left, right, top,
                // bottom, then inside, and the first match wins.
                val edge = Math.min(mClipBounds.width(), mClipBounds.height()) * 0.2f
                // 1: left, 2: top, 3: right, 4: bottom edge, 9: move the whole region
                mDragMode = when {
                    mClipBounds.left - mTouchSlop < x && x < mClipBounds.left + edge
                        && mClipBounds.top + edge < y && y < mClipBounds.bottom - edge-> 1
                    mClipBounds.right - edge < x && x < mClipBounds.right + mTouchSlop
                        && mClipBounds.top + edge < y && y < mClipBounds.bottom - edge -> 3
                    mClipBounds.top - mTouchSlop < y && y < mClipBounds.top + edge
                        && mClipBounds.left + edge < x && x < mClipBounds.right - edge -> 2
                    mClipBounds.bottom - edge < y && y < mClipBounds.bottom + mTouchSlop
                        && mClipBounds.left + edge < x && x < mClipBounds.right - edge-> 4
                    mClipBounds.contains(x, y) -> 9
                    else -> NONE
                }
                if (mDragMode != NONE) mDragStartPt.set(x, y)
                "mClickPos = $mDragMode".logi()
            }
            MotionEvent.ACTION_CANCEL -> mDragMode = NONE
            MotionEvent.ACTION_UP -> mDragMode = NONE
            MotionEvent.ACTION_MOVE -> {
                // Adds delta, then clamps into [_left, _right]. If _right is below _left, _right
                // wins because it is applied last.
                fun Float.clamp(delta: Float, _left: Float, _right: Float): Float {
                    var r = this + delta
                    if (r < _left) r = _left
                    if (r > _right) r = _right
                    return r
                }
                "MotionEvent.ACTION_MOVE...x = $x".d()
                when (mDragMode) {
                    // left edge
                    1 -> {
                        val origX = mDragStartPt.x;
                        val delX = x - origX
                        mDragStartPt.x = x
                        // The left edge stays between mDst's left and one minimum width short of
                        // the right edge.
                        val l = mClipBounds.left.clamp(
                            delX,
                            mDst.left,
                            mClipBounds.right - mMinSize.width
                        )
                        if (mClipBounds.left != l) {
                            needInvalidate = true
                            mClipBounds.left = l
                            // targetSize serves only as a null check here; keepAspect reads the
                            // ratio from targetAr.
                            targetSize?.apply { keepAspect() }
                        }
                    }
                    // bottom edge
                    4 -> {
                        val origY = mDragStartPt.y
                        val delY = y - origY
                        mDragStartPt.y = y
                        val b = mClipBounds.bottom.clamp(
                            delY,
                            mClipBounds.top + mMinSize.height,
                            mDst.bottom
                        )
                        if (mClipBounds.bottom != b) {
                            needInvalidate = true;
                            mClipBounds.bottom = b
                            targetSize?.apply { keepAspect() }
                        }
                    }
                    // right edge
                    3 -> {
                        val origX = mDragStartPt.x
                        val delX = x - origX
                        mDragStartPt.x = x
                        val r = mClipBounds.right.clamp(
                            delX,
                            mClipBounds.left + mMinSize.width,
                            mDst.right
                        )
                        if (mClipBounds.right != r) {
                            needInvalidate = true;
                            mClipBounds.right = r
                            targetSize?.apply { keepAspect() }
                        }
                    }
                    // top edge
                    2 -> {
                        val curY = y
                        val startY = mDragStartPt.y
                        val delY = curY - startY
                        mDragStartPt.y = curY
                        val t = mClipBounds.top.clamp(
                            delY,
                            mDst.top,
                            mClipBounds.bottom - mMinSize.height
                        )
                        if (mClipBounds.top != t) {
                            needInvalidate = true;
                            mClipBounds.top = t
                            targetSize?.apply { keepAspect() }
                        }
                    }
                    // move
                    9 -> {
                        val delX = x - mDragStartPt.x
                        val delY = y - mDragStartPt.y
                        mDragStartPt.set(x, y)
                        // The step is limited by AdSignalHelper.clampOffset against mDst and
                        // applied only when non-zero.
                        val dragOffset = AdSignalHelper.clampOffset(SizeF(delX, delY), mClipBounds, mDst)
                        if (dragOffset.width != 0f || dragOffset.height != 0f) {
                            needInvalidate = true
                            mClipBounds.offset(dragOffset.width, dragOffset.height)
                        }
                    }
                }
                // The grid is rebuilt and the view redrawn only when an edge or the rectangle
                // actually moved.
                if (needInvalidate) {
                    updateLinePoints()
                    invalidate()
                }
            }
        }
        // Returns true only while a drag mode is active. After an ACTION_DOWN that hits nothing,
        // Android stops sending the rest of that gesture to this view.
        return mDragMode != NONE
    }
    fun setColorFilter(filter: ColorFilter) {
        mBitmapPaint.colorFilter = filter
    }

    fun setOnClipRegionChangeListener(listener: CropView2.ClipRegionListener) {
        mClipRegionListener = listener
    }

    fun setTargetArSize(targetArSize: SizeF?) {
        // Only stores the size. keepAspect sees the new ratio on the next edge drag, but mMinSize
        // keeps the old one until enforceBounds runs.
        targetSize = targetArSize
    }

    class CropSizes {
        companion object {
            /**
             * longSide goes on the longer side and the other side follows ar. For example, 1000
             * with ar 1.5 gives 1000 by round(666.67), and with ar 0.5 gives round(500) by 1000.
             */
            fun sizeFor(longSide: Int, ar: Float): IntSize {
                val r = IntSize(0, 0)
                if (ar == 1f) {
                    // square
                    r.width = longSide
                    r.height = longSide
                } else if (ar > 1f) {
                    // landscape
                    r.width = longSide
                    r.height = MathUtils.round(longSide / ar)
                } else {
                    // portrait
                    r.width = MathUtils.round(longSide * ar)
                    r.height = longSide
                }
                return r
            }
        }
    }

    companion object {
        /**
         * The drag mode meaning no drag is in progress; onTouchEvent returns false while it is
         * set.
         */
        const val NONE: Int = 0
    }
}
