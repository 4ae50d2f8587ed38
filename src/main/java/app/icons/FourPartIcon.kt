/*
 * Composes a background and four child drawables into one icon. buildPaths sizes each child from
 * size and stores its offset in the paired X/Y fields. drawContent then draws each child inside
 * its own save/translate/restore, so the offsets never build up. Later draws cover earlier ones,
 * so the first bar lands above the second.
 */
package app.icons

import android.graphics.Canvas
import util.MathUtils

class FourPartIcon : BaseIconDrawable() {

    val background = WarningIcon(true)
    val card = CurveGradientIcon()
    val arc = DualLayerIcon()
    val bar = MirroredIconDrawable(1)
    val secondBar = MirroredIconDrawable(0)

    var cardX = 0f
    var cardY = 0f
    var arcX = 0f
    var arcY = 0f
    var firstBarX = 0f
    var firstBarY = 0f
    var secondBarX = 0f
    var secondBarY = 0f

    /**
     * The tilts are fixed at construction; buildPaths only resizes and moves the children.
     */
    init {
        arc.rotation = -10
        bar.rotation = -10
        secondBar.rotation = 20
    }

    override fun getPaintStyles(): IntArray {
        return intArrayOf()
    }

    override fun initPaints() {
    }

    override fun drawContent(canvas: Canvas) {
        background.draw(canvas)
        canvas.save(); canvas.translate(cardX, cardY); card.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(arcX, arcY); arc.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(secondBarX, secondBarY); secondBar.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(firstBarX, firstBarY); bar.draw(canvas); canvas.restore()
    }

    override fun buildPaths() {
        background.setBounds(0, 0, width, height)
        // With size 100 the card is a 58 box at (20, 12) and the arc a 40 box at (31, 46). Both
        // bars are 30 boxes.
        val cardSize = MathUtils.round(0.58f * size)
        card.setBounds(0, 0, cardSize, cardSize)
        cardX = 0.20f * size
        cardY = 0.12f * size
        val arcSize = MathUtils.round(size * 0.40f)
        arc.setBounds(0, 0, arcSize, arcSize)
        arcX = 0.31f * size
        arcY = 0.46f * size
        val sideSize = MathUtils.round(size * 0.30f)
        bar.setBounds(0, 0, sideSize, sideSize)
        secondBar.setBounds(0, 0, sideSize, sideSize)
        firstBarX = 0.00f * size
        firstBarY = 0.45f * size
        secondBarX = 0.70f * size
        secondBarY = 0.35f * size
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size, size)
    }
}
