/*
 * Draws one square inset 15% from each side in one of three modes chosen by mode: fill, stroke, or
 * a half-transparent fill with a stroke over it. init adjusts the paints per mode once at
 * construction and drawIcon switches on the same mode; any other mode value draws nothing.
 */
package app.icons3

import android.graphics.Canvas
import android.graphics.RectF
import app.icons2.BaseIconDrawable

class RectIcon(val mode: Int, size: Int) : BaseIconDrawable(size) {

    private val rectCache by lazy { RectF() }

    init {
        when (mode) {
            0 -> { // Fill
                clearPaint(2)
            }

            1 -> { // Stroke
                clearPaint(1)
            }

            2 -> { // Fill and Stroke
                fillPaint!!.alpha = 0x80
            }
        }
    }
    override fun drawIcon(canvas: Canvas) {
        // 仅绘制矩形（多个模式）

        when (mode) {
            0 -> {
                // 仅填充
                canvas.drawRect(rect, fillPaint!!)
            }

            1 -> {
                // 仅描边
                canvas.drawRect(rect, strokePaint!!)
            }

            2 -> {
                // 填充和描边
                canvas.drawRect(rect, fillPaint!!)
                canvas.drawRect(rect, strokePaint!!)
            }
        }
    }

    override fun updatePath() {
        // 矩形
        rect.set(size * 0.15F, size * 0.15F, size * 0.85F, size * 0.85F)
        if (!isPaintMissing(STROKE)) {
            strokePaint!!.strokeWidth = size * 0.04F
        }
    }

    private val rect: RectF
            get() = rectCache

}
