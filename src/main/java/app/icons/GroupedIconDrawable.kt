/*
 * Layers three child drawables over a background to form one icon. buildPaths sizes the children
 * from size and stores their offsets. drawContent draws them in the order left, ring, right, each
 * under its own save/translate/restore, so the right one covers the ring where they overlap.
 */
package app.icons

import android.graphics.Canvas
import util.MathUtils

class GroupedIconDrawable : BaseIconDrawable() {

    val background = WarningIcon(true)
    val ring = MirroredPathIcon2(0)
    val leftDot = CircleArcIcon2()
    val rightDot = BubbleIconDrawable()

    var ringX = 0f
    var ringY = 0f
    var leftX = 0f
    var leftY = 0f
    var rightX = 0f
    var rightY = 0f

    init {
        ring.rotation = 20
    }

    override fun getPaintStyles(): IntArray {
        return intArrayOf()
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        background.draw(canvas)
        canvas.save(); canvas.translate(leftX, leftY); leftDot.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(ringX, ringY); ring.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(rightX, rightY); rightDot.draw(canvas); canvas.restore()
    }

    override fun buildPaths() {
        background.setBounds(0, 0, width, height)
        val leftSize = MathUtils.round(size * 0.50f)
        leftDot.setBounds(0, 0, leftSize, leftSize)
        // Centers horizontally using the rounded size. With size 100 the 50 box sits at x 25, y 0,
        // and rightDot sits at x 25, y 30.
        leftX = (size - leftSize) * 0.5f
        leftY = size * 0.00f
        val ringSize = MathUtils.round(size * 0.30f)
        ring.setBounds(0, 0, ringSize, ringSize)
        ringX = size * 0.70f
        ringY = size * 0.45f
        val rightSize = MathUtils.round(size * 0.50f)
        rightDot.setBounds(0, 0, rightSize, rightSize)
        rightX = (size - rightSize) * 0.5f
        rightY = size * 0.30f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
