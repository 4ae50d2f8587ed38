/*
 * Draws a text label on a band turned -45 degrees about the icon's center, with a thin line along
 * each long edge. The constructor picks the label and the stroke paint color, and onInit sets
 * bold, centered sans-serif text. updatePath lays out the band, text and lines for size. drawIcon
 * paints the band, label and lines inside a save and restore pair.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import app.paint.PaintUtils

class RibbonBadge(functionSupportFor: Int, color: Int): BaseIconDrawable(-1) {
    private val ribbonRect by lazy(LazyThreadSafetyMode.NONE) { RectF() }
    private var textX = 0f
    private var textY = 0f
    private lateinit var mProBoundsLinePts: FloatArray
    private var strokeWidth = 0f
    private var label = "PRO"
    // defaults
    private var color: Int = Color.argb(255, 170, 0, 0)

    init {
        // Because 1 is subtracted first, functionSupportFor 2 gives APP, 4 gives BETA, and 3 or
        // any other value keeps PRO.
        when (functionSupportFor - 1) {
            2 -> {
                this.color = Color.argb(255, 170, 0, 0)
                PaintUtils.setColor(strokePaint!!, 4294955008L)
                label = "PRO"
            }
            3 -> {
                this.color = Color.argb(255, 170, 0, 0)
                PaintUtils.setColor(strokePaint!!, 4294955008L)
                label = "BETA"
            }
            1 -> {
                this.color = Color.argb(255, 70, 101, 158)
                PaintUtils.setColor(strokePaint!!, 4294967295L)
                label = "APP"
            }
        }
        // The constructor's color argument is what drawIcon fills the band with.
        this.color = color
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.save()
        canvas.rotate(-45f, centerX, centerY)
        fillPaint!!.color = color
        canvas.drawRect(ribbonRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 4294967295L)
        canvas.drawText(label, textX, textY, fillPaint!!)
        canvas.drawLines(mProBoundsLinePts, strokePaint!!)
        canvas.restore()
    }

    override fun updatePath() {
        // For size 100 the band spans y -10 to 14 across the full width, the text is 12 high with
        // its baseline at y 6, and the edge lines sit at y -7 and 11.
        ribbonRect.set(0f, -0.1f * size, size, 0.14f * size)
        fillPaint!!.textSize = 0.12f * size
        textX = 0.5f * size
        textY = 0.06f * size
        mProBoundsLinePts = floatArrayOf(
            0f, -0.07f * size, size, -0.07f * size,
            0f, 0.11f * size, size, 0.11f * size)
        strokeWidth = 0.02f * size
        strokePaint!!.strokeWidth = strokeWidth
    }

    override fun onInit() {
        fillPaint!!.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        fillPaint!!.textAlign = Paint.Align.CENTER
    }
}
