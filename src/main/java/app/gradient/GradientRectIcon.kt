/*
 * Draws a square inset by a tenth of the icon size and filled with a vertical linear gradient from
 * the preset chosen by styleIndex. updatePath sizes the rect and attaches the gradient shader to
 * fillPaint, while drawIcon only paints that rect with fillPaint, so it shows whatever updatePath
 * last set up.
 */
package app.gradient

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Shader
import app.icons2.BaseIconDrawable
import app.palette.GradientPalette

class GradientRectIcon(
    private val styleIndex: Int
) : BaseIconDrawable(-1) {
    private val rect = lazy {RectF()}
    private fun getRect() = rect.value

    override fun getPaintTypes(): IntArray = intArrayOf(1)

    override fun drawIcon(canvas: Canvas) {
        getRect().let {
            canvas.drawRect(it, fillPaint!!)
        }
    }

    override fun updatePath() {
        // Each side sits a tenth in from the edge; size 100 gives the rect (10, 10, 90, 90).
        getRect().set(
            size * 0.1f,
            size * 0.1f,
            size * 0.9f,
            size * 0.9f
        )
        GradientPalette.getPresetStops(styleIndex).let {
            val stops = it.stops
            // Start and end share the left x, so colour changes only from top to bottom, spanning
            // exactly the rect's height.
            fillPaint!!.shader = LinearGradient(
                getRect().left, getRect().top,
                getRect().left, getRect().bottom,
                IntArray(stops.size).apply {
                                       // Each stop's index fills the colour array and its weight
                                       // the position array in the same order, so both arrays have
                                       // equal length.
                                       for (i in stops.indices) {
                                           this[i] = stops[i].index
                                       }
                                   }, FloatArray(stops.size).apply {
                    for (i in stops.indices) {
                        this[i] = stops[i].weight
                    }
                }, Shader.TileMode.CLAMP
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
