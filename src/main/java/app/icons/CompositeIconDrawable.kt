/*
 * Layers five child icons into one: a frame given the full width and height, and four children
 * each sized and placed as fractions of the square's side. buildPaths resizes every child and
 * records its offset. drawContent then draws the frame, followed by the children in the order
 * first, fourth, second, third, each under its own translate wrapped in save and restore. Later
 * children paint over earlier ones.
 */
package app.icons

import android.graphics.Canvas
import app.math.MathUtils

class CompositeIconDrawable : BaseIconDrawable() {
    private val frameDrawable = WarningIcon(true)
    private val firstChildDrawable = LeafIcon3()
    private val secondChildDrawable = StrokedPathIcon2()
    private val thirdChildDrawable = MirrorableArrowIcon(0)
    private val fourthChildDrawable = GlowPathIcon(false)
    private var firstOffsetX = 0f
    private var firstOffsetY = 0f
    private var secondOffsetX = 0f
    private var secondOffsetY = 0f
    private var thirdOffsetX = 0f
    private var thirdOffsetY = 0f
    private var fourthOffsetX = 0f
    private var fourthOffsetY = 0f

    init {
        // Rotations are in degrees and are applied by each child's own draw about that child's
        // center.
        fourthChildDrawable.rotation = 5
        thirdChildDrawable.rotation = 8
    }

    /**
     * No paints are created here; each child draws with its own paints.
     */
    override fun getPaintStyles(): IntArray = IntArray(0)

    override fun buildPaths() {
        frameDrawable.setBounds(0, 0, width, height)
        // Example: at size 100 the first child is 66 px square at (17, 3), and the fourth is 40 px
        // square at (71, 16).
        val firstSize = MathUtils.roundToInt(size * 0.66f)
        firstChildDrawable.setBounds(0, 0, firstSize, firstSize)
        firstOffsetX = size * 0.17f
        firstOffsetY = size * 0.03f
        val secondSize = MathUtils.roundToInt(size * 0.8f)
        secondChildDrawable.setBounds(0, 0, secondSize, secondSize)
        secondOffsetX = size * 0.1f
        secondOffsetY = size * 0.05f
        val thirdSize = MathUtils.roundToInt(size * 0.5f)
        thirdChildDrawable.setBounds(0, 0, thirdSize, thirdSize)
        thirdOffsetX = size * 0.22f
        thirdOffsetY = size * 0.5f
        val fourthSize = MathUtils.roundToInt(size * 0.4f)
        fourthChildDrawable.setBounds(0, 0, fourthSize, fourthSize)
        fourthOffsetX = size * 0.71f
        fourthOffsetY = size * 0.16f
    }

    override fun computeBounds() {
        // Content bounds cover the whole square.
        getScratchRect().set(0f, 0f, size, size)
    }

    override fun drawContent(canvas: Canvas) {
        frameDrawable.draw(canvas)
        canvas.save()
        canvas.translate(firstOffsetX, firstOffsetY)
        firstChildDrawable.draw(canvas)
        canvas.restore()
        canvas.save()
        // The fourth child is drawn before the second and third, so those two paint over it.
        canvas.translate(fourthOffsetX, fourthOffsetY)
        fourthChildDrawable.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(secondOffsetX, secondOffsetY)
        secondChildDrawable.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(thirdOffsetX, thirdOffsetY)
        thirdChildDrawable.draw(canvas)
        canvas.restore()
    }

    override fun initPaints() = Unit
}
