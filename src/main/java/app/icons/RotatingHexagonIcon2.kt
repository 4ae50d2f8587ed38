/*
 * Draws three copies of a cross shape, each shifted and tilted, and repeats each copy six times
 * around the icon's center in 60-degree steps. buildPaths builds the centered cross and the three
 * offsets from size. drawContent draws every copy between save and restore, so shifts and tilts
 * don't carry over to the next copy.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PaintUtils

class RotatingHexagonIcon2 : BaseIconDrawable() {

    val hexPath = Path()

    var firstX = 0f
    var secondX = 0f
    var firstY = 0f
    var secondY = 0f
    var thirdX = 0f
    var thirdY = 0f

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 0xFFAABBCCL)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.translate(firstX, firstY)
        canvas.rotate(5f, centerX, centerY)
        for (i in 0 until 6) {
            canvas.drawPath(hexPath, strokePaint!!)
            canvas.rotate(60f, centerX, centerY)
        }
        // Six 60-degree turns make a full circle, so the fill pass starts at the same angle as the
        // stroke pass and covers the same six positions.
        for (i in 0 until 6) {
            canvas.drawPath(hexPath, fillPaint!!)
            canvas.rotate(60f, centerX, centerY)
        }
        canvas.restore()
        canvas.save()
        canvas.translate(secondX, secondY)
        canvas.rotate(-5f, centerX, centerY)
        for (i in 0 until 6) {
            canvas.drawPath(hexPath, strokePaint!!)
            canvas.rotate(60f, centerX, centerY)
        }
        for (i in 0 until 6) {
            canvas.drawPath(hexPath, fillPaint!!)
            canvas.rotate(60f, centerX, centerY)
        }
        canvas.restore()
        canvas.save()
        canvas.translate(thirdX, thirdY)
        canvas.rotate(15f, centerX, centerY)
        for (i in 0 until 6) {
            canvas.drawPath(hexPath, strokePaint!!)
            canvas.rotate(60f, centerX, centerY)
        }
        for (i in 0 until 6) {
            canvas.drawPath(hexPath, fillPaint!!)
            canvas.rotate(60f, centerX, centerY)
        }
        canvas.restore()
    }

    override fun buildPaths() {
        val half = 0.5f * size
        hexPath.reset()
        ShapePaths.makeCrossPath(hexPath, half)
        // Moving a half-size cross by a quarter of size centers it: for size 100 it spans 25 to
        // 75.
        hexPath.offset(0.25f * size, 0.25f * size)
        strokePaint!!.strokeWidth = 0.01f * half
        // Size 100 gives offsets (-25, 5), (25, 25) and (15, -25); thirdY reuses firstX.
        firstX = -0.25f * size
        firstY = 0.05f * size
        secondX = 0.25f * size
        secondY = secondX
        thirdX = 0.15f * size
        thirdY = firstX
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
