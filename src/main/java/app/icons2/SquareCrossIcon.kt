/*
 * Fills one path that holds a left-pointed tag shape with an X-shaped cross inside it. updatePath
 * rebuilds the path from size.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class SquareCrossIcon(locationFlags: Int) : BaseIconDrawable(locationFlags) {

    private val crossPath by lazy { Path() }

    override fun getPaintTypes(): IntArray = intArrayOf(1)

    override fun onDrawIcon(canvas: Canvas) {
        canvas.drawPath(crossPath, fillPaint!!)
    }

    override fun updatePath() {
        crossPath.reset()
        // Outer shape: a rectangle from x 0.35 to 0.85 and y 0.3 to 0.7, with a point at (0.15,
        // 0.5).
        crossPath.moveTo(size * 0.15f, size * 0.5f)
        crossPath.lineTo(size * 0.35f, size * 0.7f)
        crossPath.lineTo(size * 0.85f, size * 0.7f)
        crossPath.lineTo(size * 0.85f, size * 0.3f)
        crossPath.lineTo(size * 0.35f, size * 0.3f)
        crossPath.close()
        // Twelve-point cross centered at (0.57, 0.5). It is traced opposite to the outer shape, so
        // under Path's default winding fill it stays unfilled and shows as a hole.
        crossPath.moveTo(size * 0.485f, size * 0.373f)
        crossPath.lineTo(size * 0.57f, size * 0.458f)
        crossPath.lineTo(size * 0.655f, size * 0.373f)
        crossPath.lineTo(size * 0.697f, size * 0.415f)
        crossPath.lineTo(size * 0.612f, size * 0.5f)
        crossPath.lineTo(size * 0.697f, size * 0.585f)
        crossPath.lineTo(size * 0.655f, size * 0.627f)
        crossPath.lineTo(size * 0.57f, size * 0.542f)
        crossPath.lineTo(size * 0.485f, size * 0.627f)
        crossPath.lineTo(size * 0.443f, size * 0.585f)
        crossPath.lineTo(size * 0.528f, size * 0.5f)
        crossPath.lineTo(size * 0.443f, size * 0.415f)
        crossPath.close()
    }

}
