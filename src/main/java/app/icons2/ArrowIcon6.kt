/*
 * Draws a square-framed arrow icon whose geometry scales with size. updatePath rebuilds two paths
 * and a frame rectangle from fractions of size. drawIcon strokes the head outline, fills the tail
 * triangle and strokes the frame. drawIcon uses whatever geometry updatePath last built.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

class ArrowIcon6 : BaseIconDrawable(
    Color.WHITE
) {

    private val headLazy = lazy {
        Path()
    }

    private val tailLazy = lazy {
        Path()
    }

    private val boxLazy = lazy {
        RectF()
    }

    override fun onInit() {
        // Round joins soften the head outline's corners, including the turns around the arc.
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }

    override fun updatePath() {
        strokePaint!!.strokeWidth = size * 0.05f
        boxLazy.value.set(size * 0.17f, size * 0.17f, size * 0.83f, size * 0.83f)

        headPath.reset()
        headPath.moveTo(size * 0.83f, size * 0.30f)
        headPath.lineTo(size * 0.55f, size * 0.30f)
        // The oval spans 0.30–0.80, so 270° is its top point (0.55, 0.30), which is the current
        // point. Sweeping -90° ends at its left point (0.30, 0.55).
        headPath.arcTo(RectF(size * 0.30f, size * 0.30f, size * 0.80f, size * 0.80f), 270f, -90f)
        headPath.lineTo(size * 0.30f, size * 0.83f)
        headPath.lineTo(size * 0.45f, size * 0.83f)
        headPath.lineTo(size * 0.83f, size * 0.45f)
        headPath.close()

        tailPath.reset()
        // These are the head's last two points plus the bottom-right corner, so the filled
        // triangle meets the head along that diagonal.
        tailPath.moveTo(size * 0.45f, size * 0.83f)
        tailPath.lineTo(size * 0.83f, size * 0.45f)
        tailPath.lineTo(size * 0.83f, size * 0.83f)
        tailPath.close()
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(
            headPath,
            strokePaint!!
        )

        canvas.drawPath(
            tailPath,
            fillPaint!!
        )

        canvas.drawRect(
            boxLazy.value,
            strokePaint!!
        )
    }

    private val headPath: Path get() = headLazy.value
    private val tailPath: Path get() = tailLazy.value

}
