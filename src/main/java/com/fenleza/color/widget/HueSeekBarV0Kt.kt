/*
 * Draws a vertical hue slider: a 361-row gradient bitmap stretched into a bar, plus a drag line
 * with a circular thumb and an arrow running from the thumb to the bar's center. Layout fixes the
 * bar's vertical span and its degrees per pixel. Touches map a y position to a hue, and setHue
 * maps a hue back to a thumb y, both clamped to that span. Touch changes are reported through
 * OnHueChangeListener, while setHue reports nothing. The gradient bitmap is built on the first
 * draw and cached.
 */
package com.fenleza.color.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.paint.PaintUtils
import com.fenleza.square.R
import util.MathUtils

/**
 * slider that has a hue color gradient
 **/
internal class HueSeekBarV0Kt : View {

    /**
     * Property initializers such as the paints and mArrowPath run before this body, so they are
     * already available to configure here.
     */
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): super(context, attrs) {
        val r = context.resources

        mFillPaint.style = Paint.Style.FILL
        mStrokePaint.style = Paint.Style.STROKE
        mStrokeWidth = 1.0f * context.resources.displayMetrics.scaledDensity
        mStrokePaint.strokeWidth = mStrokeWidth
        mStrokePaint.strokeCap = Paint.Cap.SQUARE

        mBarWidth = r.getDimension(R.dimen.hue_v0__hue_bar_width)
        mMarginH = r.getDimension(R.dimen.hue_v0__margin_h)
        mMarginV = r.getDimension(R.dimen.hue_v0__margin_v)
        mSeekBarX = r.getDimension(R.dimen.hue_v0__seek_bar_pos_x)
        mInnerRadius = r.getDimension(R.dimen.hue_v0__slider_inner_radius)
        mOuterRadius = r.getDimension(R.dimen.hue_v0__slider_outer_radius)

        val halfArrowWidth = r.getDimension(R.dimen.hue_v0__half_arrow_width)

        val arrowCenterX = mMarginH + mBarWidth*.5f
        val arrowHeadLength = r.getDimension(R.dimen.hue_v0__arrow_head_length)
        // The arrow is built around y = 0 with its tip on the bar's center line. onDraw translates
        // the canvas by mThumbY, so one path serves every thumb position.
        mArrowPath.moveTo(arrowCenterX, 0f)
        mArrowPath.lineTo(arrowCenterX + arrowHeadLength, -halfArrowWidth)
        mArrowPath.lineTo(mSeekBarX, -halfArrowWidth)
        mArrowPath.lineTo(mSeekBarX, +halfArrowWidth)
        mArrowPath.lineTo(arrowCenterX + arrowHeadLength, +halfArrowWidth)
        mArrowPath.close()
    }

    private var mTopY = 0f; private var mBottomY = 0f; private var mThumbY = 0f; private var mLastHeight = 0
    private var mHue = 0f; val hue get() = mHue
    private var mDegreesPerPixel = 0f

    private var mHueBitmap: Bitmap? = null; private var mReverseHueBitmap: Bitmap? = null
    /**
     * Delegates to the cached gradients; setting one to null makes onDraw rebuild it on the next
     * frame.
     */
    var barBitmap by ::mHueBitmap; var thumbBitmap by ::mReverseHueBitmap
    private val mDstRect by lazy { RectF() }; private val mSrcRect by lazy { Rect() }

    private val mFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mStrokeWidth = 1f
    private lateinit var mDragLinePts: FloatArray
    private lateinit var mDragLineShadowPts: FloatArray

    private val mBarWidth: Float
    private val mMarginH: Float
    private val mMarginV: Float
    private val mSeekBarX: Float
    private val mInnerRadius: Float
    private val mOuterRadius: Float
    private val mArrowPath = Path()


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val newHeight = bottom - top
        // Only a height change moves the span. Horizontal positions all come from dimension
        // resources.
        if (mLastHeight != newHeight) {
            mLastHeight = newHeight

            mTopY = mMarginV
            mBottomY = newHeight - mMarginV

            mDstRect.set(mMarginH, mTopY, mMarginH + mBarWidth, mBottomY)

            mDragLinePts = floatArrayOf(mSeekBarX, mTopY, mSeekBarX, mBottomY)
            // The shadow is the drag line shifted right by one stroke width.
            mDragLineShadowPts = floatArrayOf(mSeekBarX + mStrokeWidth, mTopY, mSeekBarX + mStrokeWidth, mBottomY)

            // Example: a height of 400 with a margin of 20 gives a 360 px span, which is 1 degree
            // per pixel.
            mDegreesPerPixel = 360f / (mBottomY - mTopY)

            updateThumbFromHue()
        }
    }

    private fun updateThumbFromHue() {
        // This is zero until the first layout. A setHue call before then only stores mHue, and
        // onLayout places the thumb later.
        if (mDegreesPerPixel > 0f) {
            if (forward) {
                // Hue 0 sits at the top. For example, 90 degrees at 1 degree per pixel puts the
                // thumb 90 px below mTopY.
                mThumbY = mTopY + mHue / mDegreesPerPixel
            } else {
                mThumbY = mBottomY - mHue / mDegreesPerPixel
            }

            // Clamping guards against a hue that maps outside the span.
            if (mThumbY < mTopY) mThumbY = mTopY
            else if (mThumbY > mBottomY) mThumbY = mBottomY
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every action, including down, moves the thumb. Returning true keeps the gesture's later
        // events coming to this view.
        var thumbY = event.y
        thumbY = if (thumbY < mTopY) mTopY else thumbY
        thumbY = if (thumbY > mBottomY) mBottomY else thumbY

        // An unchanged y skips the recompute and the listener call, so repeated events at one
        // position notify only once.
        if (thumbY != mThumbY) {
            mThumbY = thumbY

            // Example: a thumb 45 px below mTopY at 2 degrees per pixel gives hue 90, which is
            // then rounded.
            mHue = if (forward) mThumbY - mTopY else mBottomY - mThumbY
            mHue *= mDegreesPerPixel
            mHue = MathUtils.round(mHue).toFloat()

            mListener?.onHueChanged(mHue)

            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (forward) {
            if (mHueBitmap == null) {
                //Isn't add alpha component in hue
                val deltaHue: Float = 360f / (361 - 1)
                val hsv = floatArrayOf(0f, 1f, 1f)
                // 361 rows cover both ends, 0 and 360 degrees, one degree apart. Each row repeats
                // its color across the 10-pixel width.
                val colors = IntArray(361*10) //361 is (360 +1), 10 is width
                var index = 0
                for (i in 0..360) {
                    hsv[0] = deltaHue * i
                    for (j in 0 until 10) {
                        colors[index] = Color.HSVToColor(hsv)
                        ++index
                    }
                }
                mHueBitmap = Bitmap.createBitmap(colors, 10, 361, Bitmap.Config.ARGB_8888)

                // The source rect spans the whole bitmap, and mDstRect stretches it over the bar's
                // height.
                mSrcRect.set(0, 0, mHueBitmap!!.width, mHueBitmap!!.height)
            }

            canvas.drawBitmap(mHueBitmap!!, mSrcRect, mDstRect, null)

        } else {
            if (mReverseHueBitmap == null) {
                //Isn't add alpha component in hue
                val deltaHue: Float = 360f / (361 - 1)
                val hsv = floatArrayOf(0f, 1f, 1f)
                val colors = IntArray(361*10) //361 is (360 +1), 10 is width
                var index = 0
                for (i in 0..360) {
                    // Runs hue from 360 down to 0, so this gradient is the forward one flipped top
                    // to bottom.
                    hsv[0] = 360f - deltaHue * i
                    for (j in 0 until 10) {
                        colors[index] = Color.HSVToColor(hsv)
                        ++index
                    }
                }
                mReverseHueBitmap = Bitmap.createBitmap(colors, 10, 361, Bitmap.Config.ARGB_8888)

                mSrcRect.set(0, 0, mReverseHueBitmap!!.width, mReverseHueBitmap!!.height)
            }

            canvas.drawBitmap(mReverseHueBitmap!!, mSrcRect, mDstRect, null)
        }

        //draw divide line and its shadow
        PaintUtils.setColor(mStrokePaint, 0xFFFFFFFF)
        // The shadow is drawn first so the gray line covers it.
        canvas.drawLines(mDragLineShadowPts, mStrokePaint)
        PaintUtils.setColor(mStrokePaint, 0xFFD8D8D8)
        canvas.drawLines(mDragLinePts, mStrokePaint)

        canvas.save()
        canvas.translate(0f, mThumbY)
        //draw arrow
        PaintUtils.setColor(mFillPaint, 0xFF888888)
        canvas.drawPath(mArrowPath, mFillPaint)
        // Restoring undoes the translation before the circles, which use mThumbY directly.
        canvas.restore()
        //draw seek bar thumb
        PaintUtils.setColor(mFillPaint, 0xCCC8F0FF)
        canvas.drawCircle(mSeekBarX, mThumbY, mOuterRadius, mFillPaint)
        PaintUtils.setColor(mFillPaint, 0xFF00C8FF)//light blue
        canvas.drawCircle(mSeekBarX, mThumbY, mInnerRadius, mFillPaint)
    }

    /**
     * Clamps to [0, 360] and moves the thumb without calling the listener.
     */
    fun setHue(hue: Float) {
        mHue = hue
        if (mHue < 0f) {
            mHue = 0f
        } else if (mHue > 360f) {
            mHue = 360f
        }
        updateThumbFromHue()
        invalidate()
    }

    interface OnHueChangeListener {
        fun onHueChanged(hue: Float)
    }
    private var mListener: OnHueChangeListener? = null
    fun setOnHueChangeListener(listener: OnHueChangeListener) {
        mListener = listener
    }

    /**
     * Because this is true, hue grows from top to bottom in drawing, touch handling and setHue
     * alike.
     */
    private val forward = true

}
