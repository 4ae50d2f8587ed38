/*
 * Layers five child icons over a background to form one drawable. buildPaths gives each child a
 * square size that is a fraction of size, and stores where that child's top-left corner goes.
 * drawContent draws the background, then shifts the canvas to each stored offset before drawing
 * that child. Children are drawn in declaration order, so later ones cover earlier ones. The
 * offsets start at zero and hold real values only after buildPaths has run.
 */
package app.icons

import android.graphics.Canvas
import math.MathUtils

class CompositeIcon3 : BaseIconDrawable() {
    val backgroundShape = SunRayIcon(true)
    val firstIcon = SplitIcon2(2)
    val secondIcon = FilledPathIcon()
    val thirdIcon = CircleArcIcon2()
    val fourthIcon = MirroredPathIcon2(1)
    val fifthIcon = PencilIcon()
    var firstOffsetX = 0.0f
    var firstOffsetY = 0.0f
    var secondOffsetX = 0.0f
    var secondOffsetY = 0.0f
    var thirdOffsetX = 0.0f
    var thirdOffsetY = 0.0f
    var fourthOffsetX = 0.0f
    var fourthOffsetY = 0.0f
    var fifthOffsetX = 0.0f
    var fifthOffsetY = 0.0f

    override fun initPaints() {}

    override fun buildPaths() {
        // The background is bounded by width and height, while every child is sized from size.
        backgroundShape.setBounds(0, 0, width, height)
        val firstSize = MathUtils.toIntSize(size * 0.56f)
        // Each child is bounded at the origin, so only the translate in drawContent places it; for
        // size 100 the first icon is 56 wide and its corner lands at (24, 7).
        firstIcon.setBounds(0, 0, firstSize, firstSize)
        firstOffsetX = size * 0.24f
        firstOffsetY = size * 0.07f
        val secondSize = MathUtils.toIntSize(size * 0.56f)
        secondIcon.setBounds(0, 0, secondSize, secondSize)
        secondOffsetX = size * 0.26f
        secondOffsetY = size * 0.18f
        val thirdSize = MathUtils.toIntSize(size * 0.56f)
        thirdIcon.setBounds(0, 0, thirdSize, thirdSize)
        thirdOffsetX = size * 0.26f
        thirdOffsetY = size * 0.1f
        val fourthSize = MathUtils.toIntSize(size * 0.39f)
        fourthIcon.setBounds(0, 0, fourthSize, fourthSize)
        // Negative offsets push the fourth and fifth icons partly past the left edge; for size 100
        // the fourth starts at x = -2.
        fourthOffsetX = size * (-0.02f)
        fourthOffsetY = size * 0.4f
        val fifthSize = MathUtils.toIntSize(size * 0.4f)
        fifthIcon.setBounds(0, 0, fifthSize, fifthSize)
        fifthOffsetX = size * (-0.05f)
        fifthOffsetY = size * 0.05f
    }

    override fun drawContent(canvas: Canvas) {
        backgroundShape.draw(canvas)
        // Each save/restore pair keeps one child's translate from adding to the next child's
        // offset.
        canvas.save()
        canvas.translate(firstOffsetX, firstOffsetY)
        firstIcon.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(secondOffsetX, secondOffsetY)
        secondIcon.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(thirdOffsetX, thirdOffsetY)
        thirdIcon.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(fourthOffsetX, fourthOffsetY)
        fourthIcon.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(fifthOffsetX, fifthOffsetY)
        fifthIcon.draw(canvas)
        canvas.restore()
    }

    override fun computeBounds() {
        getScratchRect().set(0.0f, 0.0f, size, size)
    }

    override fun getPaintStyles(): IntArray = intArrayOf()
}
