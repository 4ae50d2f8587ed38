/*
 * Strokes an outline with a filled corner triangle, then draws a circle with a stem and a thicker
 * short line in a shifted, tilted frame. updatePath must set the paths, stroke widths and
 * handlePoint for the current size before drawIcon runs. drawIcon switches strokePaint's width
 * between the three stroked parts.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import app.icons2.DollarIcon.CirclePathSupplier
import app.paint.PathCurves

class ToolIcon : BaseIconDrawable(Color.WHITE) {
    private val handlePoint : PointF by lazy { PointSupplier.invoke() }
    private val bodyPath    : Path by lazy { LinePathFactory2.invoke() }
    private val basePath    : Path by lazy { PathSupplier.invoke() }
    private val circlePath  : Path by lazy { CirclePathSupplier.invoke() }
    private val linePath    : Path by lazy { FourthPathCreator.invoke() }

    private var strokeWidth = 0f
    private var innerStrokeWidth = 0f
    private var handleStrokeWidth = 0f


    override fun onInit() {
        // Round caps and joins apply to every stroke this icon draws, including the corners of
        // bodyPath and the ends of linePath.
        strokePaint!!.strokeCap = Paint.Cap.ROUND
        strokePaint!!.strokeJoin = Paint.Join.ROUND
    }

    override fun drawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = strokeWidth
        canvas.drawPath(bodyPath, strokePaint!!)
        PathCurves.drawFillPath(fillPaint, canvas, basePath, fillPaint)
        // Translation comes before rotation, so the 45-degree counter-clockwise turn pivots on
        // centerX, centerY in the shifted frame.
        canvas.translate(handlePoint.x, handlePoint.y)
        canvas.rotate(-45f, centerX, centerY)
        strokePaint!!.strokeWidth = innerStrokeWidth
        canvas.drawPath(circlePath, strokePaint!!)
        strokePaint!!.strokeWidth = handleStrokeWidth
        PathCurves.drawStrokePath(strokePaint, canvas, linePath, strokePaint)
    }

    override fun updatePath() {
        strokeWidth = size * 0.05f
        // Open polyline: with size 100 it runs from (80, 55) up to (80, 15), left to (40, 15),
        // diagonally to (20, 35), down to (20, 85) and right to (50, 85).
        with (bodyPath) {
            reset()
            moveTo(size * 0.8f, size * 0.55f)
            lineTo(size * 0.8f, size * 0.15f)
            lineTo(size * 0.4f, size * 0.15f)
            lineTo(size * 0.2f, size * 0.35f)
            lineTo(size * 0.2f, size * 0.85f)
            lineTo(size * 0.5f, size * 0.85f)
        }
        // Triangle that fills the cut corner between (40, 15) and (20, 35).
        with (basePath) {
            reset()
            moveTo(size * 0.4f, size * 0.15f)
            lineTo(size * 0.2f, size * 0.35f)
            lineTo(size * 0.4f, size * 0.35f)
            close()
        }
        innerStrokeWidth = size * 0.05f
        handleStrokeWidth = size * 0.1f
        handlePoint.set(size * 0.12f, size * 0.15f)
        with (circlePath) {
            reset()
            // The stem starts at the circle's bottom edge (0.37 + 0.15 = 0.52), and linePath
            // continues from 0.62, where the stem ends, so together they draw one line in two
            // widths.
            addCircle(size * 0.5f, size * 0.37f, size * 0.15f, Path.Direction.CW)
            moveTo(size * 0.5f, size * 0.52f)
            lineTo(size * 0.5f, size * 0.62f)
        }
        with (linePath) {
            reset()
            moveTo(size * 0.5f, size * 0.62f)
            lineTo(size * 0.5f, size * 0.72f)
        }
    }
}
