/*
 * Fills an outline scaled to size, with four small square holes cut out of it by clipping.
 * updatePath rebuilds both the filled path and the clip path from fractions of size. drawIcon
 * first removes the clip squares from the canvas and then fills the outline with fillPaint, so
 * updatePath has to run for the current size before drawing.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path

class ClipOutPathIcon : BaseIconDrawable(Color.WHITE) {
    private val iconPath : Path by lazy { ShapeData.invoke() }
    private val clipPath : Path by lazy { ClipPathSupplier.invoke() }

    override fun getPaintTypes(): IntArray = intArrayOf(1)

    override fun drawIcon(canvas: Canvas) {
        // The clip has to be set before drawPath to cut the holes; Canvas.clipOutPath needs API 26
        // or later, and without save/restore here the clip stays on the canvas after this method
        // returns.
        canvas.clipOutPath(clipPath)
        canvas.drawPath(iconPath, fillPaint!!)
    }

    override fun updatePath() {
        // Five separate closed subpaths: a small rounded tab at the top, a bar below it, a
        // matching bar at the bottom, a left rectangle, and a right block whose lower-right corner
        // is cut by a curve from (0.80, 0.65) to (0.60, 0.80).
        with(iconPath) {
            reset()
            moveTo(size * 0.28f, size * 0.11f)
            quadTo(size * 0.25f, size * 0.11f, size * 0.25f, size * 0.14f)
            lineTo(size * 0.25f, size * 0.17f)
            lineTo(size * 0.45f, size * 0.17f)
            lineTo(size * 0.45f, size * 0.14f)
            quadTo(size * 0.45f, size * 0.11f, size * 0.42f, size * 0.11f)
            close()
            moveTo(size * 0.15f, size * 0.22f)
            quadTo(size * 0.12f, size * 0.22f, size * 0.09f, size * 0.27f)
            lineTo(size * 0.61f, size * 0.27f)
            quadTo(size * 0.58f, size * 0.22f, size * 0.55f, size * 0.22f)
            close()
            moveTo(size * 0.15f, size * 0.90f)
            quadTo(size * 0.12f, size * 0.90f, size * 0.10f, size * 0.85f)
            lineTo(size * 0.60f, size * 0.85f)
            quadTo(size * 0.58f, size * 0.90f, size * 0.55f, size * 0.90f)
            close()
            moveTo(size * 0.10f, size * 0.32f)
            lineTo(size * 0.34f, size * 0.32f)
            lineTo(size * 0.34f, size * 0.80f)
            lineTo(size * 0.10f, size * 0.80f)
            close()
            moveTo(size * 0.40f, size * 0.32f)
            lineTo(size * 0.90f, size * 0.32f)
            lineTo(size * 0.90f, size * 0.65f)
            lineTo(size * 0.80f, size * 0.65f)
            quadTo(size * 0.65f, size * 0.65f, size * 0.60f, size * 0.80f)
            lineTo(size * 0.40f, size * 0.80f)
            close()
        }
        // Four squares 0.07 of size wide, all inside the right block; with size 100 the first
        // spans x 47–54 and y 68–75, and the other three sit in a row at y 37–44.
        with(clipPath) {
            reset()
            moveTo(size * 0.47f, size * 0.68f)
            lineTo(size * 0.54f, size * 0.68f)
            lineTo(size * 0.54f, size * 0.75f)
            lineTo(size * 0.47f, size * 0.75f)
            close()
            moveTo(size * 0.47f, size * 0.37f)
            lineTo(size * 0.54f, size * 0.37f)
            lineTo(size * 0.54f, size * 0.44f)
            lineTo(size * 0.47f, size * 0.44f)
            close()
            moveTo(size * 0.61f, size * 0.37f)
            lineTo(size * 0.68f, size * 0.37f)
            lineTo(size * 0.68f, size * 0.44f)
            lineTo(size * 0.61f, size * 0.44f)
            close()
            moveTo(size * 0.75f, size * 0.37f)
            lineTo(size * 0.82f, size * 0.37f)
            lineTo(size * 0.82f, size * 0.44f)
            lineTo(size * 0.75f, size * 0.44f)
            close()
        }
    }
}
