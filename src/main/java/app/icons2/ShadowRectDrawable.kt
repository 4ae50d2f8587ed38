/*
 * Draws an inset rectangle filled white, with a drop shadow offset downward. onBoundsChange
 * rebuilds shadowPath from the new bounds and the insets given at construction, then sets the
 * shadow layer, so draw depends on bounds having been set.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

class ShadowRectDrawable(left: Int, top: Int, right: Int, bottom: Int, private val shadowRadius: Float, private val shadowDy: Float, private var shadowColor: Int) : Drawable() {

    private val shadowPath by lazy { AltPathCreator.invoke() }

    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val shadowInsets = Rect(left, top, right, bottom)

    init {
        shadowPaint.style = Paint.Style.FILL
        // -1 is 0xFFFFFFFF, opaque white.
        shadowPaint.color = -1
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(shadowPath, shadowPaint)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(filter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSPARENT
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        shadowPath.reset()
        // Insets count from 0,0 rather than from bounds.left/top: bounds 200×100 with insets 10,
        // 5, 10, 15 give the rectangle (10, 5, 190, 85).
        val shadowWidth = bounds.width()
        val shadowHeight = bounds.height()
        shadowPath.addRect(
            shadowInsets.left.toFloat(),
            shadowInsets.top.toFloat(),
            (shadowWidth - shadowInsets.right).toFloat(),
            (shadowHeight - shadowInsets.bottom).toFloat(),
            Path.Direction.CW
        )
        shadowPaint.setShadowLayer(shadowRadius,0f, shadowDy, shadowColor)
    }
}
