/*
 * A plain view that fills innerAreaFrame with one color, set at construction or later through
 * setColor, which keeps the field and the fill paint in step.
 */
package app.crop2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class ColorSwatchView(context: Context, color: Int) : View(context) {
    companion object {
        const val DEFAULT_COLOR = 0
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
    }

    private var color = 0

    val innerAreaFrame = Rect()

    init {
        setColor(color)
    }

    fun getColor() = color

    fun setColor(color: Int) {
        this.color = color
        fillPaint.color = this.color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A color equal to DEFAULT_COLOR (0) draws nothing, and innerAreaFrame starts empty, so
        // nothing shows until a caller sizes it.
        if (color != DEFAULT_COLOR) {
            canvas.drawRect(innerAreaFrame, fillPaint)
        }
    }
}
