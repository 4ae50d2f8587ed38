/*
 * Draws two dot-glyph shapes pushed apart horizontally and tilted by different angles about the
 * centre; frontPath is painted first and backPath over it.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.paint.PathCurves
import app.dialog.ShapePaths

class StackedPathIcon : BaseIconDrawable() {
    var backOffset = 0f
    var frontOffset = 0f

    val frontPath = Path()
    val backPath = Path()

    override fun drawContent(canvas: Canvas) {

        canvas.save()
        canvas.translate(frontOffset, 0f)
        canvas.rotate(20f, centerX, centerY)
        canvas.drawPath(frontPath, fillPaint!!)
        canvas.drawPath(frontPath, strokePaint!!)
        canvas.restore()

        canvas.save()
        canvas.translate(backOffset, 0f)
        canvas.rotate(5f, centerX, centerY)
        canvas.drawPath(backPath, fillPaint!!)
        PathCurves.drawPathAndRestore(strokePaint, canvas, backPath, strokePaint)
    }

    override fun buildPaths() {
        // Each glyph is inset by half of its leftover space, so both are centred. At size 100
        // backPath spans 10 to 90 and frontPath spans 7 to 93, before drawContent shifts them by
        // -15 and +15 and rotates them 5 and 20 degrees.
        backPath.reset()
        ShapePaths.makeDotGlyphPath(backPath, size * 0.8f)
        backPath.offset(size * 0.1f, size * 0.1f)

        frontPath.reset()
        ShapePaths.makeDotGlyphPath(frontPath, size * 0.86f)
        frontPath.offset(size * 0.07f, size * 0.07f)

        strokePaint!!.strokeWidth = size * 0.02f
        backOffset = -0.15f * size
        frontOffset = 0.15f * size
    }

    override fun computeBounds() {
        val dst = scratchRect
        dst.set(0.2f * size, 0.12f * size, 0.9f * size, 0.85f * size)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFF287D17L)
    }
}
