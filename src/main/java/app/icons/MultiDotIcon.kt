/*
 * Layers five child drawables into one icon, back to front. buildPaths sizes each child from size
 * and stores its offset. drawContent first draws bottomRightShape untranslated across the full
 * bounds, then draws the rest in their own save/translate/restore blocks, so later children cover
 * earlier ones. The offset fields pair up differently than their names: bottomLeftShape uses
 * topRightX/Y, topRightShape uses topLeftX/Y, and topLeftShape uses bottomLeftX/Y.
 */
package app.icons

import android.graphics.Canvas
import util.MathUtils

internal class MultiDotIcon : BaseIconDrawable() {

    private val topLeftShape = ToggleMirrorIcon(1, true)
    private val topRightShape = ToggleMirrorIcon(0, true)
    private val bottomMidShape = TriangleIcon()
    private val bottomLeftShape = PencilIcon()
    private val bottomRightShape = WarningIcon(true)

    private var topLeftX = 0f
    private var topLeftY = 0f
    private var topRightX = 0f
    private var topRightY = 0f
    private var bottomMidX = 0f
    private var bottomMidY = 0f
    private var bottomLeftX = 0f
    private var bottomLeftY = 0f

    /**
     * The two toggle shapes tilt by 10 in opposite directions, and buildPaths never changes this
     * rotation.
     */
    init {
        topLeftShape.rotation = +10
        topRightShape.rotation = -10
    }

    override fun getPaintStyles(): IntArray = intArrayOf()


    override fun drawContent(canvas: Canvas) {
        bottomRightShape.draw(canvas)
        canvas.save(); canvas.translate(bottomMidX, bottomMidY); bottomMidShape.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(topRightX, topRightY); bottomLeftShape.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(topLeftX, topLeftY); topRightShape.draw(canvas); canvas.restore()
        canvas.save(); canvas.translate(bottomLeftX, bottomLeftY); topLeftShape.draw(canvas); canvas.restore()
    }

    override fun buildPaths() {
        // Uses width and height rather than size, so this back layer fills the whole bounds even
        // when they are not square.
        bottomRightShape.setBounds(0, 0, width, height)

        // At size 100 the triangle is 60 square at (20, 25), centred horizontally.
        val triSize = MathUtils.roundToInt(size * 0.6f)
        bottomMidShape.setBounds(0, 0, triSize, triSize)
        bottomMidX = (size - triSize) * 0.5f
        bottomMidY = size * 0.25f

        val smallSize = MathUtils.roundToInt(size * 0.3f)
        bottomLeftShape.setBounds(0, 0, smallSize, smallSize)
        topRightX = size * 0.27f
        topRightY = size * 0.27f

        // At size 100 both shapes are 30 square. topLeftShape is drawn at (0, 50) and
        // topRightShape at (50, 62).
        val handSize = MathUtils.roundToInt(size * 0.3f)
        topLeftShape.setBounds(0, 0, handSize, handSize)
        topRightShape.setBounds(0, 0, handSize, handSize)
        bottomLeftX = size * 0f
        bottomLeftY = size * 0.5f
        topLeftX = size * 0.5f
        topLeftY = size * 0.62f
    }

    override fun computeBounds() {
        contentRect().set(0f, 0f, size.toFloat(), size.toFloat())
    }

    override fun initPaints() {}

}
