/*
 * Draws a square outline inset by a tenth of size over two half-alpha filled bands. updatePath
 * sizes all three rectangles, which stay empty until it runs.
 */
package app.preview

import android.graphics.Canvas
import android.graphics.RectF
import app.icons2.BaseIconDrawable

internal class DualRectPreview : BaseIconDrawable(-1) {
    private val boundsRect: RectF
        get() = mBoundsRectHolder.value
    private val mBoundsRectHolder = lazy(BoundsRectFactory)

    override fun drawIcon(canvas: Canvas) {
        fillPaint.alpha = 128
        canvas.drawRect(mHalfRect.value, fillPaint)
        canvas.drawRect(mLowerRect.value, fillPaint)
        fillPaint.alpha = 255
        canvas.drawRect(boundsRect, strokePaint!!)
    }

    private val mHalfRect = lazy(HalfRectFactory)
    private val mLowerRect = lazy(LowerRectFactory)

    override fun updatePath() {
        boundsRect.set(size * 0.1f, size * 0.1f, size * 0.9f, size * 0.9f)
        strokePaint!!.strokeWidth = size * 0.05f
        // For size 100 the bounds span 10..90, so this band covers y 50..90 and the next y 66..90,
        // where both fills overlap.
        mHalfRect.value.set(boundsRect.left, boundsRect.top + boundsRect.height() * 0.5f, boundsRect.right, boundsRect.bottom)
        mLowerRect.value.set(boundsRect.left, boundsRect.top + boundsRect.height() * 0.7f, boundsRect.right, boundsRect.bottom)
    }
}
