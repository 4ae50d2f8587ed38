/*
 * Assembles one icon from four child drawables: a full-bounds shadowDrawable, a body and two
 * hands. buildPaths sizes each child from size and stores its top-left offset in the position
 * fields, and drawContent reads those offsets, so positions are only valid after buildPaths has
 * run. Drawing goes shadow, right hand, left hand, body, so the body is painted over both hands.
 */
package app.icons

import android.graphics.Canvas
import kotlin.math.roundToInt

class CompositeIcon : BaseIconDrawable() {
    private val shadowDrawable: WarningIcon = WarningIcon(true)
    private val bodyDrawable: LayeredPathsIcon = LayeredPathsIcon()
    private val leftHand: MirroredIconDrawable
    private val rightHand: MirroredIconDrawable
    private var bodyX = 0f
    private var bodyY = 0f
    private var leftHandX = 0f
    private var leftHandY = 0f
    private var rightHandX = 0f
    private var rightHandY = 0f

    init {
        leftHand = MirroredIconDrawable(1)
        rightHand = MirroredIconDrawable(0)
        leftHand.rotation = -20
        rightHand.rotation = 20
    }

    override fun getPaintStyles(): IntArray = IntArray(0)

    override fun initPaints() {}
    override fun drawContent(canvas: Canvas) {
        shadowDrawable.draw(canvas)
        // Each child draws at its own origin, so save, translate and restore move it into place
        // without carrying the offset into the next child.
        canvas.save()
        canvas.translate(rightHandX, rightHandY)
        rightHand.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(leftHandX, leftHandY)
        leftHand.draw(canvas)
        canvas.restore()
        canvas.save()
        canvas.translate(bodyX, bodyY)
        bodyDrawable.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        val boundsWidth = width
        val boundsHeight = height
        shadowDrawable.setBounds(0, 0, boundsWidth, boundsHeight)
        // Worked example for size 100: the body is 60 square at (20, 16), and the hands are 34
        // square at (0, 40) and (66, 40), so the right hand's far edge lands exactly on 100.
        val bodyAvailableSize = (0.6f * size).roundToInt()
        bodyDrawable.setBounds(0, 0, bodyAvailableSize, bodyAvailableSize)
        bodyX = (size - bodyAvailableSize) * 0.5f
        bodyY = 0.16f * size
        val handAvailableSize = (size * 0.34f).roundToInt()
        leftHand.setBounds(0, 0, handAvailableSize, handAvailableSize)
        rightHand.setBounds(0, 0, handAvailableSize, handAvailableSize)
        leftHandX = 0f * size
        leftHandY = 0.4f * size
        rightHandX = 0.66f * size
        rightHandY = 0.4f * size
    }

    override fun computeBounds() {
        val rect = scratchRect
        val s = size
        rect.set(0f, 0f, s, s)
    }
}
