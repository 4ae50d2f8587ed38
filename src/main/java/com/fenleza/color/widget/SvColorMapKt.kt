/*
 * Draws a saturation/brightness square for one hue: saturation grows left to right and brightness
 * top to bottom, across a small generated bitmap stretched over the view. The current pick lives
 * in mHsv. The thumb position is derived from it at layout and in setColor, and touches write back
 * into it, rounded to hundredths. Dragging reports each new pair through OnSvSelectListener and
 * shows full crosshair lines until the finger lifts. setHue and setColor may regenerate the bitmap
 * but never report.
 */
package com.fenleza.color.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import util.MathUtils

/**
 * color map that has [saturation, brightness] coordinate on X, Y axis
 **/
internal class SvColorMapKt : View {
    private var mSvBitmap: Bitmap? = null
    /**
     * Exposes the current gradient bitmap through property delegation.
     */
    var mapBitmap by ::mSvBitmap
    private val mSrcRect by lazy { Rect() }
    private val mDstRect by lazy { RectF() }
    private var mThumbX = 0f; private var mThumbY = 0f; private var mViewWidth = 0; private var mViewHeight = 0
    /**
     * Reciprocals of the view size, used to convert between pixels and [0, 1] fractions. Both are
     * zero before the first layout.
     */
    private var mInvWidth = 0f; private var mInvHeight = 0f
    private val mHsv = floatArrayOf(0f, 0f, 0f)//hue, saturation, brightness
    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mThumbRadius: Float

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        val r = context.resources

        mThumbRadius = 5*r.displayMetrics.scaledDensity

        mStrokePaint.style = Paint.Style.STROKE
        mStrokePaint.strokeWidth = 1*r.displayMetrics.scaledDensity
        mStrokePaint.color = 0xFFFFFFFF.toInt()

        setBackgroundColor(Color.TRANSPARENT)
        mFillPaint.style = Paint.Style.FILL
        mFillPaint.isDither = true
        // Filtering smooths the up-scaled, low-resolution bitmap instead of showing blocky cells.
        mFillPaint.isFilterBitmap = true
    }

    fun setHue(hue: Float) {
        // Out-of-range hues are clamped to the nearer end. The bitmap is regenerated even when the
        // hue is unchanged.
        if (hue in 0f..360f) mHsv[0] = hue
        else if (hue < 0f) mHsv[0] = 0f
        else if (hue > 360f) mHsv[0] = 360f
        rebuildBitmap(mHsv[0])
        invalidate()
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    private fun rebuildBitmap(hue: Float) {
        // Above 320 px of width the bitmap has 151 cells per side, above 240 px it has 101, and
        // otherwise 51, including before layout when the width is 0.
        val resolution = if (mViewWidth > 320) 150 + 1 else if (mViewWidth > 240) 100 + 1 else 50 + 1
        if (mSvBitmap != null) {
            // The previous bitmap is recycled before being replaced, so its pixel memory is freed
            // right away.
            mSvBitmap!!.recycle()
            mSvBitmap = null
        }

        // resolution - 1 is same as (resolution + 1) - 2
        val satStep = 1f / (resolution - 1)
        // Dividing by resolution - 1 puts the last row and column exactly at 1.0. With 51 cells
        // the step is 0.02.
        val valStep = 1f / (resolution - 1)
        val colors = IntArray(resolution * resolution)
        val color = floatArrayOf(0f, 0f, 0f)
        color[0] = hue
        var index = 0
        // Row index drives brightness, so the top row is black and the bottom row is full
        // brightness.
        for (v in 0 until resolution) {
            color[2] = v * valStep
            for (s in 0 until resolution) {
                color[1] = s * satStep
                colors[index++] = Color.HSVToColor(color)
            }
        }
        // RGB_565 stores 2 bytes per pixel and no alpha, which is enough for opaque HSV colors.
        mSvBitmap = Bitmap.createBitmap(colors, resolution, resolution, Bitmap.Config.RGB_565)

        mSrcRect.set(0, 0, mSvBitmap!!.width, mSvBitmap!!.height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val newWidth = right - left
        val newHeight = bottom - top
        // Only a size change regenerates the bitmap, because the resolution depends on the width.
        if (mViewWidth != newWidth || mViewHeight != newHeight) {//change size of View
            mViewWidth = newWidth
            mViewHeight = newHeight

            mInvWidth = 1f / mViewWidth
            mInvHeight = 1f / mViewHeight

            rebuildBitmap(mHsv[0])

            mDstRect.set(0f, 0f, mViewWidth.toFloat(), mViewHeight.toFloat())
        }

        // Recomputed on every layout so that a setColor made before sizing lands correctly. For
        // example, saturation 0.5 on a 300 px width gives x 150.
        mThumbX = mHsv[1] / mInvWidth
        mThumbY = mHsv[2] / mInvHeight
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                onTouchDrag(event)
                return true
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                onTouchStop()
                return true
            }
        }
        // Reached only for actions other than down, move, up and cancel. Returning true keeps the
        // gesture coming to this view.
        invalidate()
        return true
    }

    private fun onTouchDrag(event: MotionEvent) {
        //Start drawing the crossline
        mDragging = true

        mThumbX = event.x
        mThumbY = event.y
        mThumbX = if (mThumbX < 0f) 0f else mThumbX
        mThumbX = if (mThumbX > mViewWidth) mViewWidth.toFloat() else mThumbX
        mThumbY = if (mThumbY < 0f) 0f else mThumbY
        mThumbY = if (mThumbY > mViewHeight) mViewHeight.toFloat() else mThumbY
        // Example: x = 150 on a 300 px width gives saturation 0.5. Rounding to hundredths matches
        // the rounding in setColor.
        mHsv[1] = MathUtils.round(mThumbX * mInvWidth * 100f) / 100f//saturation
        mHsv[2] = MathUtils.round(mThumbY * mInvHeight * 100f) / 100f//brightness

        mListener?.onSvChanged(mHsv[1], mHsv[2])

        invalidate()
    }

    private fun onTouchStop() {
        //Stop drawing the crossline
        mDragging = false

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //draw background
        if (mSvBitmap != null) {
            canvas.drawBitmap(mSvBitmap!!, mSrcRect, mDstRect, mFillPaint)
        }
        //draw cross
        if (mDragging) {
            // While dragging, the lines span the whole view; otherwise they form a short cross
            // inside the thumb circle.
            canvas.drawLine(mThumbX, 0f, mThumbX, mViewHeight.toFloat(), mStrokePaint)//1
            canvas.drawLine(0f, mThumbY, mViewWidth.toFloat(), mThumbY, mStrokePaint)//2
        } else {
            canvas.drawLine(mThumbX, mThumbY - mThumbRadius, mThumbX, mThumbY + mThumbRadius, mStrokePaint)//1
            canvas.drawLine(mThumbX - mThumbRadius, mThumbY, mThumbX + mThumbRadius, mThumbY, mStrokePaint)//2
        }
        //draw circle
        canvas.drawCircle(mThumbX, mThumbY, mThumbRadius, mStrokePaint)
    }

    /**
     * Returns a new array, so callers cannot change mHsv through it.
     */
    fun getSV() = floatArrayOf(mHsv[1], mHsv[2])

    fun setColor(hsv: FloatArray) {
        // The bitmap is regenerated only when the incoming hue differs from the stored one.
        if (hsv[0] != mHsv[0]) {
            rebuildBitmap(hsv[0])
        }
        mHsv[0] = hsv[0]
        mHsv[1] = MathUtils.round(hsv[1] * 100f) / 100f
        mHsv[2] = MathUtils.round(hsv[2] * 100f) / 100f
        // Before layout the reciprocals are zero, so onLayout recomputes these from mHsv once the
        // size is known.
        mThumbX = mHsv[1] / mInvWidth
        mThumbY = mHsv[2] / mInvHeight
        invalidate()
    }

    private var mListener: OnSvSelectListener? = null
    interface OnSvSelectListener {
        fun onSvChanged(sat: Float, `val`: Float)
    }
    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnSvSelectListener(listener: OnSvSelectListener) {
        mListener = listener
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    private var mDragging = false//flag draw pointer of cursor
}
