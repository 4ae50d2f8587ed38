/*
 * Draws three concentric rings around the icon centre, fading in opacity from the outside in.
 * updatePath sizes the three oval bounds and stroke widths from size. drawIcon reuses the one
 * stroke paint and sets its width and alpha before each ring, so after a draw the paint keeps the
 * inner ring's settings.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color

class ConcentricCirclesIcon : BaseIconDrawable(Color.WHITE) {

    private val outerOval by lazy(BoundsSupplier2)

    private val middleOval by lazy(RectFSupplier2)

    private val innerOval by lazy(BoundsRectFactory)

    private var outerStrokeWidth = 0f

    private var middleStrokeWidth = 0f

    private var innerStrokeWidth = 0f

    override fun getPaintTypes() = intArrayOf(2)

    override fun drawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = outerStrokeWidth
        strokePaint!!.alpha = 0xFF
        canvas.drawOval(outerOval, strokePaint!!)

        strokePaint!!.strokeWidth = middleStrokeWidth
        // 0xFF * 0.63 = 160.65, truncated to 160, which puts the middle ring between the outer
        // ring's 255 and the inner ring's 80.
        strokePaint!!.alpha = (0xFF * 0.63f).toInt()
        canvas.drawOval(middleOval, strokePaint!!)

        strokePaint!!.strokeWidth = innerStrokeWidth
        strokePaint!!.alpha = 80
        canvas.drawOval(innerOval, strokePaint!!)
    }

    override fun updatePath() {
        // The radii are 37%, 27% and 19% of size; with size 100, the outer ring's stroke of 6
        // spans radius 34 to 40.
        val outerDimen = size * 0.37f
        outerOval.set(
            centerX - outerDimen,
            centerY - outerDimen,
            centerX + outerDimen,
            centerY + outerDimen
        )

        val middleDimen = size * 0.27f
        middleOval.set(
            centerX - middleDimen,
            centerY - middleDimen,
            centerX + middleDimen,
            centerY + middleDimen
        )

        val innerDimen = size * 0.19f
        innerOval.set(
            centerX - innerDimen,
            centerY - innerDimen,
            centerX + innerDimen,
            centerY + innerDimen
        )

        outerStrokeWidth = size * 0.06f
        middleStrokeWidth = size * 0.04f
        innerStrokeWidth = middleStrokeWidth
    }

}
