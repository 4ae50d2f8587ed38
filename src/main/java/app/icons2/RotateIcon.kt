/*
 * Draws a stroked square frame with an arrow and a short bar inside it. Only the arrow and bar
 * turn, by an angle chosen from the constructor's variant. updatePath rebuilds all the geometry
 * from size. drawIcon draws the frame unrotated, then rotates the canvas about the centre between
 * save and restore.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path

class RotateIcon(
    variant: Int = 0
) : BaseIconDrawable(
    Color.WHITE
) {

    /**
     * Any variant other than 1, 2 or 3, including the default 0, leaves the arrow pointing up.
     * Positive canvas angles turn clockwise, so variant 3 points it right and variant 2 points it
     * left.
     */
    private val rotationDegrees: Int =
        when (variant) {
            1 -> 180
            2 -> -90
            3 -> 90
            else -> 0
        }

    private val boxLazy = lazy(FrameSupplier)
    private val lineLazy = lazy(ShapePathFactory2)

    /**
     * This is set only in updatePath. Reading it in drawIcon before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLinePts: FloatArray

    override fun updatePath() {
        strokePaint!!.strokeWidth = size * 0.06f
        boxLazy.value.set(size * 0.15f, size * 0.15f, size * 0.85f, size * 0.85f)

        linePath.reset()
        linePath.moveTo(size * 0.50f, size * 0.25f)
        linePath.lineTo(size * 0.75f, size * 0.50f)
        linePath.lineTo(size * 0.62f, size * 0.50f)
        linePath.lineTo(size * 0.62f, size * 0.63f)
        linePath.lineTo(size * 0.38f, size * 0.63f)
        linePath.lineTo(size * 0.38f, size * 0.50f)
        linePath.lineTo(size * 0.25f, size * 0.50f)
        linePath.close()

        mLinePts = floatArrayOf(
            size * 0.38f,
            size * 0.70f,
            size * 0.62f,
            size * 0.70f
        )
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.drawRect(
            boxLazy.value,
            strokePaint!!
        )

        // save and restore confine the rotation to the arrow and bar, so later drawing on this
        // canvas is not turned.
        canvas.save()

        canvas.rotate(
            rotationDegrees.toFloat(),
            centerX,
            centerY
        )

        canvas.drawPath(
            linePath,
            fillPaint!!
        )

        canvas
            .drawLines(
                mLinePts,
                strokePaint!!
            )

        canvas.restore()
    }

    private val linePath: Path get() = lineLazy.value

}
