/*
 * Draws two sprite drawables stacked with offsets, with a translucent leaf-shaped shadow between
 * them. buildPaths sizes both sprites and the shadow from size and records the offsets.
 * drawContent draws back to front: first the back sprite, then the shadow, then the front sprite
 * moved down.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.Path
import app.math.MathUtils
import app.paint.PathCurves
import app.dialog.ShapePaths

class StackedIcon : BaseIconDrawable() {
    /**
     * The front sprite gets a square of 75% of size and the back sprite a square of 90%, each
     * converted by MathUtils.toPixels.
     */
    private val frontDrawable = SpriteDrawable()
    private val backDrawable = SpriteDrawable()
    private val shadowPath = Path()
    private var offsetX6 = 0f
    private var offsetY6 = 0f
    private var gap = 0f

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun initPaints() {
        // The alpha of 0x55 leaves the shadow partly see-through.
        fillPaint.setColor(0x55000000)
    }

    override fun buildPaths() {
        val frontSize = MathUtils.toPixels(size * 0.75f)
        frontDrawable.setBounds(0, 0, frontSize, frontSize)
        gap = size * 0.2f

        // The shadow has the same leaf outline as the front size. It is shifted (0.1, 0.2)·size,
        // which puts it 0.1·size to the right of where the front sprite is drawn.
        ShapePaths.makeLeafPath(shadowPath.also { it.reset() }, frontSize.toFloat())
        shadowPath.offset(size * 0.1f, size * 0.2f)

        val backSize = MathUtils.toPixels(size * 0.9f)
        backDrawable.setBounds(0, 0, backSize, backSize)
        offsetX6 = size * 0.1f
        offsetY6 = size * 0.05f
    }

    override fun computeBounds() {
        val drawRect = scratchRect
        val b = size
        drawRect.set(0.0f, b * 0.05f, b, b * 0.9f)
    }

    override fun drawContent(canvas: Canvas) {
        canvas.save()
        // The back sprite is moved (0.1, 0.05)·size. For example, size 100 puts it at (10, 5).
        canvas.translate(offsetX6, offsetY6)
        backDrawable.draw(canvas)
        canvas.restore()

        PathCurves.drawPathWithShadow(fillPaint, canvas, shadowPath, fillPaint)

        // The front sprite is drawn 20% of size lower than the origin.
        canvas.translate(0.0f, gap)
        frontDrawable.draw(canvas)
        canvas.restore()
    }
}
