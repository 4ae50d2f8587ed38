/*
 * Strokes a rounded square and draws a ListIcon at 70% scale over it, using only a stroke paint.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.roundToInt

class CheckBadgeIcon2 : BaseIconDrawable(Color.WHITE) {
    private val path by lazy { Path() }
    private val innerIcon by lazy { ListIcon() }

    /**
     * Only a stroke paint is created, so fillPaint must not be read in this class.
     */
    override fun getPaintTypes() = intArrayOf(STROKE)

    override fun drawIcon(canvas: Canvas) {
        val path = path
        canvas.drawPath(path, strokePaint!!)
        innerIcon.draw(canvas)
    }

    override fun updatePath() {
        innerIcon.scale = 0.7F
        // innerIcon shares this icon's square and is drawn inside its already transformed canvas.
        innerIcon.setBounds(0, 0, size.roundToInt(), size.roundToInt())
        path.reset()
        path.addRoundRect(
            RectF(size * 0.15f, size * 0.15f, size * 0.85f, size * 0.85f),
            size * 0.1f,
            size * 0.1f,
            Path.Direction.CW
        )
        strokePaint!!.strokeWidth = size * 0.05f
    }
}
