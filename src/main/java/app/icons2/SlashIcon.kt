/*
 * Draws a stroked outline of a tall shape with its top-left corner cut diagonally, and fills the
 * triangle the cut leaves. updatePath rebuilds both paths and the stroke width from size. drawIcon
 * strokes the outline first, then fills the triangle over it.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class SlashIcon(color: Int): BaseIconDrawable(color) {
    private val slashPath by lazy(LazyThreadSafetyMode.NONE, SlashPathFactory)
    private val innerPath by lazy(LazyThreadSafetyMode.NONE, SlashPathFactoryB)

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(getSlashPath(), strokePaint!!)
        canvas.drawPath(getInnerPath(), fillPaint!!)
    }

    override fun updatePath() {
        strokePaint!!.strokeWidth = 0.05f * size
        getSlashPath().reset()
        // With size 100 the outline runs from (80, 85) up to (80, 15), left to (40, 15),
        // diagonally to (20, 35), down to (20, 85), then closes.
        getSlashPath().moveTo(0.8f * size, 0.85f * size)
        getSlashPath().lineTo(0.8f * size, 0.15f * size)
        getSlashPath().lineTo(0.4f * size, 0.15f * size)
        getSlashPath().lineTo(0.2f * size, 0.35f * size)
        getSlashPath().lineTo(0.2f * size, 0.85f * size)
        getSlashPath().close()
        getInnerPath().reset()
        getInnerPath().moveTo(0.4f * size, 0.15f * size)
        getInnerPath().lineTo(0.2f * size, 0.35f * size)
        getInnerPath().lineTo(0.4f * size, 0.35f * size)
        getInnerPath().close()
    }

    @JvmName("slashPathOf") private fun getSlashPath() = slashPath
    @JvmName("innerPathOf") private fun getInnerPath() = innerPath

    companion object {
        object SlashPathFactory: Function0<Path> {
            override fun invoke(): Path {
                return Path()
            }
        }

        object SlashPathFactoryB: Function0<Path> {
            override fun invoke(): Path {
                return Path()
            }
        }
    }
}
