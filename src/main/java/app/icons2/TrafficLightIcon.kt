/*
 * Draws two concentric discs, a white outer one and a coloured inner one, then a black ring on the
 * outer edge. updatePath sets the radii and stroke width from size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class TrafficLightIcon : BaseIconDrawable(
    Color.WHITE
) {

    private var outerRadius: Float = 0f
    private var innerRadius: Float = 0f

    override fun onInit() {
        strokePaint!!.color = Color.BLACK
    }

    override fun updatePath() {
        outerRadius = size * 0.45f
        innerRadius = size * 0.35f
        strokePaint!!.strokeWidth = size * 0.05f
    }

    override fun drawIcon(canvas: Canvas) {
        fillPaint!!.color = -0x1

        canvas.drawCircle(
            centerX,
            centerY,
            outerRadius,
            fillPaint!!
        )

        // fillPaint is recoloured on every draw because it paints both discs.
        fillPaint!!.color = -0x560000

        canvas.drawCircle(
            centerX,
            centerY,
            innerRadius,
            fillPaint!!
        )

        strokePaint!!.color = Color.BLACK

        // The stroke is centred on the 0.45 radius. For size 100 it covers 42.5 to 47.5, leaving
        // white visible between 35 and 42.5.
        canvas.drawCircle(
            centerX,
            centerY,
            outerRadius,
            strokePaint!!
        )
    }

}
