/*
 * Layers four other icon drawables into one picture: a background across the whole area, then
 * three children, each sized as a fraction of size and placed by a canvas translation. buildPaths
 * sets every child's bounds at the origin and stores its offset. drawContent draws them in a fixed
 * order, so later children paint over earlier ones. Each save/restore pair keeps one child's
 * translation from carrying over to the next.
 */
package app.icons

import android.graphics.Canvas
import util.MathUtils

class CompositeIcon4 : BaseIconDrawable() {
    private var firstChildX = 0f
    private var firstChildY = 0f

    private var secondChildX = 0f
    private var secondChildY = 0f

    private var thirdChildX = 0f
    private var thirdChildY = 0f

    private val backgroundDrawable = WarningIcon(true)

    private val firstChild = LeafIcon3()

    private val thirdChild = LowerPathSupplier()

    private val secondChild = StrokedPathIcon2()

    override fun initPaints() = Unit

    override fun getPaintStyles(): IntArray {
        return intArrayOf()
    }

    override fun buildPaths() {
        backgroundDrawable.setBounds(
            0,
            0,
            width,
            height
        )

        // 第一个子图标
        val firstChildSize = MathUtils.roundToInt(size * 0.60f)

        firstChild.setBounds(
            0,
            0,
            firstChildSize,
            firstChildSize
        )

        // Half the leftover width centres the child, so size 100 with a child of 60 gives x 20; y
        // 0.02 places it near the top.
        firstChildX =
            (size - firstChildSize) * 0.5f

        firstChildY =
            size * 0.02f

        // 第二个子图标
        val secondChildSize = MathUtils.roundToInt(size * 0.416f)

        secondChild.setBounds(
            0,
            0,
            secondChildSize,
            secondChildSize
        )

        secondChildX =
            (size - secondChildSize) * 0.5f

        // This child starts at 0.44 of size, so it overlaps the lower part of the first child,
        // which reaches about 0.62.
        secondChildY =
            size * 0.44f

        // 第三个子图标
        val thirdChildSize = MathUtils.roundToInt(size * 0.8f)

        thirdChild.setBounds(
            0,
            0,
            thirdChildSize,
            thirdChildSize
        )

        thirdChildX =
            (size - thirdChildSize) * 0.5f

        thirdChildY = size * 0.0f
    }

    override fun drawContent(canvas: Canvas) {
        backgroundDrawable.draw(canvas)

        canvas.save()

        canvas.translate(
            firstChildX,
            firstChildY
        )

        firstChild.draw(canvas)

        canvas.restore()

        canvas.save()

        canvas.translate(
            secondChildX,
            secondChildY
        )

        secondChild.draw(canvas)

        canvas.restore()

        canvas.save()

        canvas.translate(
            thirdChildX,
            thirdChildY
        )

        thirdChild.draw(canvas)

        canvas.restore()
    }

    override fun computeBounds() {
        scratchRect.set(
            0f,
            0f,
            size,
            size
        )
    }
}
