/*
 * Draws a region of a source bitmap, scaled to fit and centered in the view, with an optional
 * vignette stretched over the same area. setSource stores the bitmap and its source rect and
 * requests layout. onLayout then computes the destination rect mDst that onDraw uses, while the
 * color matrix and the vignette alpha only change the paints.
 */
package com.fenleza.filter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.filter.FilterUtils
import color.filter.RectFProvider
import color.filter.RectProvider

class FilterViewKt : View {
    /**
     * Secondary constructor bodies run after all property initializers, so the paints and
     * vignetteBitmap declared below already exist here.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isDither = true
        vignettePaint.isFilterBitmap = true
        vignettePaint.isDither = true
        vignetteSrcRect.set(0, 0, vignetteBitmap.width, vignetteBitmap.height)
    }

    var sourceBitmap: Bitmap? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val vignetteSrcRect = Rect()
    private val mSrc by lazy(RectProvider)
    private val mDst by lazy(RectFProvider)
    private val vignettePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val vignetteBitmap = FilterUtils.createVignetteBitmap()

    fun setSource(bitmap: Bitmap?, src: Rect) {
        sourceBitmap = bitmap
        // A null bitmap only clears the field; onDraw then draws nothing.
        if (bitmap != null) {
            mSrc.set(src)
            requestLayout()
            invalidate()
        }
    }

    var vignetteAlpha: Int
        get() = vignettePaint.alpha
        set(value) {
            vignettePaint.alpha = value
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (sourceBitmap == null) {
            return
        }
        canvas.drawBitmap(sourceBitmap!!, mSrc, mDst, bitmapPaint)
        // Alpha 0 skips the vignette draw entirely; otherwise the whole vignette bitmap is
        // stretched over mDst.
        if (vignettePaint.alpha != 0) {
            canvas.drawBitmap(vignetteBitmap, vignetteSrcRect, mDst, vignettePaint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (sourceBitmap == null) {
            return
        }
        val vw = (right - left).toFloat()
        val vh = (bottom - top).toFloat()
        val vRatio = vw * 1f / vh
        val bRatio = mSrc.width() * 1f / mSrc.height()
        val rh: Float
        val rw: Float
        // Example: a 400x300 view has ratio 1.33 and an 800x400 source has ratio 2, so width
        // limits the fit: rw is 400 and rh is 200, then rt 50 and rl 0 give mDst (0, 50, 400,
        // 250).
        if (bRatio > vRatio) {
            rh = vw / bRatio
            rw = vw
        } else {
            if (bRatio < vRatio) {
                rw = vh * bRatio
                rh = vh
            } else {
                rw = vw
                rh = vh
            }
        }
        // center the fitted rectangle inside the view
        val rt = if (vh == rh) 0f else (vh - rh) * .5f
        val rl = if (vw == rw) 0f else (vw - rw) * .5f
        mDst.set(rl, rt, rl + rw, rt + rh)
    }

    fun setColorFilterMatrix(cm: FloatArray) {
        bitmapPaint.colorFilter = ColorMatrixColorFilter(cm)
    }
}
