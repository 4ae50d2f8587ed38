/*
 * Builds a drop-shaped contour and a bent arrow line, with every coordinate a fraction of size.
 * updatePath resets and redraws both paths. drawIcon then fills the drop and strokes the arrow.
 * updatePath must therefore run for the current size before drawing. Both paint properties are
 * dereferenced with !!, so they must already be set.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF

class DropIcon : BaseIconDrawable(-1) {
    /**
     * The Path is created on first access and then reset and reused, not allocated again on each
     * update.
     */
    private val dropPath = lazy { Path() }
    private val dropPath2: Path
        get() {
            return dropPath.value
        }
    private val arrowPath = lazy { Path() }
    private val arrowPath2: Path
        get() {
            return arrowPath.value
        }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawPath(dropPath2, fillPaint!!)
        canvas.drawPath(arrowPath2, strokePaint!!)
    }

    override fun updatePath() {
        // Stroke width follows size, so at size 100 the arrow is 5 units thick.
        strokePaint!!.strokeWidth = size * 0.05f
        arrowPath2.reset()
        arrowPath2.moveTo(size * 0.85f, size * 0.18f)
        arrowPath2.lineTo(size * 0.35f, size * 0.18f)
        // The oval is centred at (0.18, 0.18) with radius 0.17. The 0 to 90 degree sweep therefore
        // starts where the previous line ends, at (0.35, 0.18), and finishes at (0.18, 0.35) above
        // the vertical leg.
        arrowPath2.arcTo(RectF(size * 0.01f, size * 0.01f, size * 0.35f, size * 0.35f), 0f, 90f)
        arrowPath2.lineTo(size * 0.18f, size * 0.85f)
        dropPath2.reset()
        dropPath2.moveTo(size * 0.4f, size * 0.7f)
        dropPath2.cubicTo(
            size * 0.665f, size * 0.7f, size * 0.8f, size * 0.545f, size * 0.85f,
            size * 0.25f
        )
        dropPath2.cubicTo(
            size * 0.85f, size * 0.62f, size * 0.695f, size * 0.81f, size * 0.405f,
            size * 0.805f
        )
        dropPath2.lineTo(size * 0.43f, size * 0.885f)
        dropPath2.lineTo(size * 0.24f, size * 0.75f)
        dropPath2.lineTo(size * 0.425f, size * 0.615f)
        dropPath2.close()
        // The circle is a separate contour at the arrow's corner centre and is filled along with
        // the drop.
        dropPath2.addCircle(size * 0.18f, size * 0.18f, size * 0.08f, Path.Direction.CW)
    }
}
