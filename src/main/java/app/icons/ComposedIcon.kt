/*
 * Paints a star-burst backdrop, then five child drawables over it: a sphere, one pin drawn twice,
 * a badge and a corner piece. buildPaths sizes each child from size and stores its top-left offset
 * in the position fields. drawContent translates the canvas to each stored offset before drawing
 * that child, so buildPaths must run before any draw. Later draws cover earlier ones, which leaves
 * the corner piece on top.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.paint.PaintUtils
import app.paint.PathCurves
import app.dialog.ShapePaths
import util.MathUtils

class ComposedIcon: BaseIconDrawable() {
    var sphereX: Float = 0f
    var sphereY: Float = 0f

    var badgeX: Float = 0f
    var badgeY: Float = 0f

    var cornerX: Float = 0f
    var cornerY: Float = 0f

    var pinX: Float = 0f
    var pinY: Float = 0f
    var pin2X: Float = 0f
    var pin2Y: Float = 0f

    val path = Path()
    val sphere = ThreeLayerIcon(0xFFFF0000L)
    val badge = ToggleMirrorIcon(1, true).apply {
        rotation = 5
    }
    val pin = TwinPathIcon()
    val corner = TriplePathIcon().apply {
        rotation = 35
    }

    override fun drawContent(canvas: Canvas) {
        canvas.drawPath(path, fillPaint!!)
        PathCurves.drawPathAndSave(strokePaint, canvas, path, strokePaint)

        canvas.translate(sphereX, sphereY)
        sphere.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(pinX, pinY)
        // The single pin instance is drawn at both positions, so its rotation is set just before
        // each draw and stays at 10 afterwards.
        pin.rotation = -10
        pin.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(pin2X, pin2Y)
        pin.rotation = 10
        pin.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(badgeX, badgeY)
        badge.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(cornerX, cornerY)
        corner.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        path.reset()
        ShapePaths.makeStarBurstPath(path, size)
        strokePaint!!.strokeWidth = size * 0.025f

        // With size 100 the sphere is 76 wide at (12, 11), centred horizontally; the pins are 30
        // wide at (18, 26) and (52, 26); the badge is 33 wide at (0, 65); the corner is 40 wide at
        // (72, 17.5).
        val sphereSize = MathUtils.roundToInt(size * 0.76f)
        sphere.setBounds(0, 0, sphereSize, sphereSize)
        sphereX = (size - sphereSize)  * 0.5f
        sphereY = size * 0.11f

        val iconSize = MathUtils.roundToInt(size * 0.3f)
        pin.setBounds(0, 0, iconSize, iconSize)
        pinX = size * 0.18f
        pinY = size * 0.26f
        pin2X = size * 0.52f
        pin2Y = pinY

        val badgeSize = MathUtils.roundToInt(size * 0.33f)
        badge.setBounds(0, 0, badgeSize, badgeSize)
        badgeX = size * 0.0f
        badgeY = size * 0.65f

        val cornerSize = MathUtils.roundToInt(size * 0.4f)
        corner.setBounds(0, 0, cornerSize, cornerSize)
        cornerX = size * 0.72f
        cornerY = size * 0.175f
    }

    override fun computeBounds() {
        val dst = scratchRect
        dst.set(0f, 0f, size, size)
    }

    override fun initPaints() {
        PaintUtils.setColor(fillPaint!!, 0xFFF2C600L)
    }
}
