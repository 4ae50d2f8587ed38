/*
 * Draws a filled and outlined star burst, then places seven child drawables over it. buildPaths
 * rebuilds the star path, sets the outline width, and sizes and positions each child from size.
 * drawContent draws the star first, then each child at its stored offset. One bar instance is
 * drawn twice with different rotations.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils
import util.MathUtils

class LayeredShapeIcon : BaseIconDrawable() {

    val path = Path()
    val redRing = ThreeLayerIcon(0xFFFF0000L)
    val topPart = ArchShape()
    val bottomPart = OutlinedIcon()
    val leftDot = DirectedIcon(1)
    val rightDot = DirectedIcon(0)
    val bar = GlowPathIcon(false)
    val circlePart = StrokedPathIcon()

    var tX = 0f
    var tY = 0f
    var nX = 0f
    var nY = 0f
    var sX = 0f
    var sY = 0f
    var sAltX = 0f
    var sAltY = 0f
    var pX = 0f
    var pY = 0f
    var rX = 0f
    var rY = 0f
    var qX = 0f
    var qY = 0f
    var oX = 0f
    var oY = 0f

    init {
        topPart.rotation = 5
        rightDot.rotation = 5
        bottomPart.rotation = -5
        leftDot.rotation = -5
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFF2C600L)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        PathCurves.drawPathAndSave(strokePaint, canvas, path, strokePaint)
        // This restore has no matching save in this method. It relies on the canvas state left by
        // the drawPathAndSave call just above, so those two lines must stay together.
        canvas.translate(nX, nY); redRing.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(tX, tY); circlePart.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(oX, oY); topPart.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(pX, pY); bottomPart.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(qX, qY); leftDot.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(rX, rY); rightDot.draw(canvas); canvas.restore()
        // The same bar object is reused, so its rotation is set before each draw and stays at 5
        // afterwards.
        canvas.save(); canvas.translate(sX, sY); bar.rotation = -5; bar.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(sAltX, sAltY); bar.rotation = 5; bar.draw(canvas); canvas.restore()
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeStarBurstPath(path, size)
        strokePaint!!.strokeWidth = 0.025f * size
        val circleSize = MathUtils.round(size * 0.25f)
        circlePart.setBounds(0, 0, circleSize, circleSize)
        tX = size * 0.52f
        tY = size * 0.71f
        val redSize = MathUtils.round(size * 0.76f)
        redRing.setBounds(0, 0, redSize, redSize)
        // Centers the ring horizontally: size 100 gives a 76 box at x 12, y 11.
        nX = (size - redSize) * 0.5f
        nY = size * 0.11f
        val shapeSize = MathUtils.round(size * 0.80f)
        topPart.setBounds(0, 0, shapeSize, shapeSize)
        oX = size * 0.48f
        oY = size * 0.20f
        bottomPart.setBounds(0, 0, shapeSize, shapeSize)
        // The negative offset pushes the bottom part left past the icon's edge: with size 100 its
        // 80 box spans x -28 to 52.
        pX = -size * 0.28f
        pY = size * 0.20f
        val dotSize = MathUtils.round(size * 0.36f)
        leftDot.setBounds(0, 0, dotSize, dotSize)
        rightDot.setBounds(0, 0, dotSize, dotSize)
        // Both dots sit at 0.60 of size down, one at x -0.02 and one at 0.66. Each is 0.36 wide,
        // so they mirror around the middle.
        qX = -size * 0.02f
        qY = size * 0.60f
        rX = size * 0.66f
        rY = qY
        val smallBarSize = MathUtils.round(size * 0.30f)
        bar.setBounds(0, 0, smallBarSize, smallBarSize)
        sX = size * 0.18f
        sY = size * 0.30f
        sAltX = size * 0.52f
        sAltY = sY
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
