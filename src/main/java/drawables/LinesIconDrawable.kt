/*
 * Draws two horizontal lines across an icon of the given size. For style 2, it first fills a
 * half-transparent rectangle behind them. updatePath rebuilds the path, the rectangle and the
 * stroke width from size, and drawIcon only replays them.
 */
package drawables

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.icons2.BaseIconDrawable

class LinesIconDrawable(val style: Int, size: Int) : BaseIconDrawable(size) {
    /**
     * The rectangle and the path are each created on first access and then reused on every redraw.
     */
    val rectPool = lazy {
        RectF()
    }

    val pathPool = lazy {
        Path()
    }

    init {
        when (style) {
            0 -> clearPaint(1)
            // An alpha of 128 out of 255 draws the background at about half opacity.
            2 -> fillPaint!!.alpha = 128 // alpha for background
        }
    }

    override fun drawIcon(canvas: Canvas) {
        when (style) {
            0 -> {
                canvas.drawPath(obtainPath(), strokePaint!!)
            }
            2 -> {
                // 绘制背景
                canvas.drawRect(rectPool.value, fillPaint!!)

                // 绘制线
                canvas.drawPath(obtainPath(), strokePaint!!)
            }
        }
    }

    fun obtainPath(): Path {
        return pathPool.value
    }

    /**
     * The path is reset first so that repeated calls do not stack extra lines. For size 100, the
     * lines run from x 17 to 83 at y 22 and y 78, the rectangle spans 12 to 88 across and 15 to 85
     * down, and the stroke is 4 wide.
     */
    override fun updatePath() {
        obtainPath().reset()
        obtainPath().run {
            moveTo(size * 0.17f, size * 0.22f)
            lineTo(size * 0.83f, size * 0.22f)
        }
        obtainPath().run {
            moveTo(size * 0.17f, size * 0.78f)
            lineTo(size * 0.83f, size * 0.78f)
        }
        rectPool.value.set(size * 0.12f, size * 0.15f, size * 0.88f, size * 0.85f)
        strokePaint!!.strokeWidth = size * 0.04f
    }
}
