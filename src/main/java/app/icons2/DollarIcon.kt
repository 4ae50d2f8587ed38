/*
 * Draws a filled circle with a bold "$" centred on it, both sized from size. updatePath rebuilds
 * the circle path and sets the text size, typeface and baseline on fillPaint. drawIcon changes
 * fillPaint's colour twice on each call, so one paint serves both the disc and the glyph.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface

class DollarIcon : BaseIconDrawable(
    Color.WHITE
) {

    private val circleLazy =
        lazy(CirclePathSupplier)

    private var baselineY: Float = 0f

    override fun getPaintTypes() = intArrayOf(
        1
    )

    override fun updatePath() {
        circlePath.reset()

        circlePath.addCircle(
            centerX,
            centerY,
            size * 0.45f,
            Path.Direction.CW
        )

        // For size 100 this gives a text size of 63, a baseline at 73 and a circle radius of 45.
        fillPaint!!.textSize = size * 0.63f

        fillPaint!!.typeface = Typeface.create(
            Typeface.SANS_SERIF,
            Typeface.BOLD
        )

        baselineY = size * 0.73f
    }

    override fun onInit() {
        fillPaint!!.textAlign = Paint.Align.CENTER
    }

    override fun drawIcon(canvas: Canvas) {
        fillPaint!!.color = -0x3f00

        canvas.drawPath(
            circlePath,
            fillPaint!!
        )

        // -0x1 is opaque white. It is set after the circle is drawn so the glyph shows on top of
        // the disc.
        fillPaint!!.color = -0x1

        canvas.drawText(
            "$",
            centerX,
            baselineY,
            fillPaint!!
        )
    }

    private val circlePath: Path get() = circleLazy.value

    object CirclePathSupplier : () -> Path {

        override fun invoke(): Path {
            return Path()
        }

    }

}
