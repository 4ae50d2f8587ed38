/*
 * Fills a centered 4 × 4 checkerboard in two colors that covers 80% of the icon. updatePath
 * computes the offset, the cell size and one cell rectangle at the origin. drawIcon reuses that
 * single rectangle for every cell by translating the canvas.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import app.paint.PaintUtils

class SquareGridIndicator : BaseIconDrawable(-1) {
    private val gridSize = 4

    private val offset by lazy { PointF() }
    private val cellRect by lazy { RectF() }
    private var cellSize = 0f

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    override fun drawIcon(canvas: Canvas) {
        canvas.translate(offset.x, offset.y)
        // Checkerboard: each column starts with the opposite color of the previous one
        var columnColor = COLOR_GRID_1
        for (i in 0 until gridSize) {
            // Saving before each column and restoring after it undoes the four downward steps, so
            // the next column starts at the top again.
            canvas.save()
            var cellColor = columnColor
            for (j in 0 until gridSize) {
                PaintUtils.setColor(fillPaint!!, cellColor)
                canvas.drawRect(cellRect, fillPaint!!)
                canvas.translate(0f, cellSize)
                cellColor = if (cellColor == COLOR_GRID_1) COLOR_GRID_2 else COLOR_GRID_1
            }
            canvas.restore()
            canvas.translate(cellSize, 0f)
            columnColor = if (columnColor == COLOR_GRID_1) COLOR_GRID_2 else COLOR_GRID_1
        }
    }

    override fun updatePath() {
        val drawingSize = size * 0.8f
        // At size 100 the grid is 80 wide with a 10 margin, giving cells 20 wide.
        val margin = (size - drawingSize) * 0.5f
        offset.set(margin, margin)
        cellSize = drawingSize / gridSize
        cellRect.set(0f, 0f, cellSize, cellSize)
    }

    companion object {
        private const val COLOR_GRID_1 = 0xFF888888
        private const val COLOR_GRID_2 = 0xFF555555
    }
}
