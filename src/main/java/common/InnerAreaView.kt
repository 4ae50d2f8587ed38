/*
 * Paints a solid rectangle over the whole view: onSizeChanged keeps the rectangle equal to the
 * view's bounds, and onDraw copies mAreaColor into the paint on every draw, so a new colour shows
 * at the next invalidate.
 */
package common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

/** The collage's inner area: a rectangle filled with [mAreaColor] (0 draws nothing) between the background and the grids. */
class InnerAreaView(context: Context, color: Int) : View(context) {
    var mAreaColor = color
    val mAreaRect = Rect()
    val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mAreaRect.set(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        if (mAreaColor != 0) {
            mPaint.color = mAreaColor
            canvas.drawRect(mAreaRect, mPaint)
        }
    }
}
