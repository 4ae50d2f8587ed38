/*
 * Draws a layered icon from ShapePaths outlines, in this order: a droplet back layer, a badge with
 * hook and spoon shapes clipped out of it, those two shapes filled and outlined, and a wave drawn
 * last on top. buildPaths rebuilds each path from size and shifts it into place. drawContent
 * recolors the single fillPaint before each layer, so the drawing order decides what covers what.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.dialog.ShapePaths
import app.paint.PathCurves
import app.paint.PaintUtils

class LayeredPathsIcon : BaseIconDrawable() {
    private val backPath = Path()
    private val wavePath = Path()
    private val badgePath = Path()
    private val hookPath = Path()
    private val spoonPath = Path()

    override fun initPaints() {
        PaintUtils.setColor(strokePaint!!, 4278190080L)
    }

    override fun buildPaths() {
        backPath.reset()
        ShapePaths.makeDropletPath(backPath, size)
        backPath.offset(0.0f, 0.17f * size)

        wavePath.reset()
        ShapePaths.makeWavePath(wavePath, 0.9f * size)
        wavePath.offset(0.05f * size, 0.14f * size)

        badgePath.reset()
        ShapePaths.makeBadgePath(badgePath, size)

        hookPath.reset()
        ShapePaths.makeHookPath(hookPath, size)

        spoonPath.reset()
        ShapePaths.makeSpoonPath(spoonPath, size)

        // The badge, hook and spoon all move up by the same 0.17·size, which keeps the cut-outs
        // lined up with the badge. At size 100 that is 17 px up, while the back layer is moved 17
        // px down.
        badgePath.offset(0.0f, -0.17f * size)
        hookPath.offset(0.0f, -0.17f * size)
        spoonPath.offset(0.0f, -0.17f * size)
        strokePaint!!.strokeWidth = 0.02f * size
    }

    override fun computeBounds() {
        boundsRect().set(0.0f, 0.13f * size, size, 0.88f * size)
    }

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 4286075433L)
        canvas.drawPath(backPath, fillPaint!!)

        PaintUtils.setColor(fillPaint!!, 4278190080L)
        canvas.save()
        // Clipping out the hook and spoon leaves holes in the badge, and the translucent versions
        // of those shapes are drawn into the holes afterwards.
        canvas.clipOutPath(hookPath)
        canvas.clipOutPath(spoonPath)
        PathCurves.drawAndRestore(fillPaint, canvas, badgePath, fillPaint)
        fillPaint!!.color = 1442840575
        canvas.drawPath(hookPath, fillPaint!!)
        canvas.drawPath(hookPath, strokePaint!!)
        canvas.drawPath(spoonPath, fillPaint!!)
        canvas.drawPath(spoonPath, strokePaint!!)
        PaintUtils.setColor(fillPaint!!, 4293313671L)
        canvas.drawPath(wavePath, fillPaint!!)
    }
}
