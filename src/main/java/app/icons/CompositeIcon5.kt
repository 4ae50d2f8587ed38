/*
 * Builds one icon from six child drawables. The background covers the full width and height, while
 * the other five are scaled to fractions of size and drawn at offsets held in the paired nX to rY
 * fields. buildPaths must run first, since it sets every child's bounds and the offsets that
 * drawContent reads. drawContent draws each child inside its own save/restore so that one
 * translate never carries over to the next. Later children paint over earlier ones, from the
 * background up to accent.
 */
package app.icons

import android.graphics.Canvas
import util.toPixelSize

class CompositeIcon5 : BaseIconDrawable() {
    val background = WarningIcon(useTriangle = true)
    val icon = TriangleIcon()
    val glyph = FaceIcon2()
    val dotLeft = MirroredArrowIcon(direction = 1)
    val dotRight = MirroredArrowIcon(direction = 0).apply {
        rotation = 160
    }
    val accent = PencilIcon()
    var nX = 0f
    var nY = 0f
    var oX = 0f
    var oY = 0f
    var pX = 0f
    var pY = 0f
    var qX = 0f
    var qY = 0f
    var rX = 0f
    var rY = 0f

    override fun getPaintStyles(): IntArray = intArrayOf()

    override fun drawContent(canvas: Canvas) {
        background.draw(canvas)

        canvas.save()
        canvas.translate(nX, nY)
        icon.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(oX, oY)
        glyph.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(pX, pY)
        dotLeft.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(qX, qY)
        dotRight.draw(canvas)
        canvas.restore()

        canvas.save()
        canvas.translate(rX, rY)
        accent.draw(canvas)
        canvas.restore()
    }

    override fun buildPaths() {
        background.setBounds(0, 0, width, height)

        val iconSize = (size * 0.5f).toPixelSize()
        icon.setBounds(0, 0, iconSize, iconSize)
        // Centres the child horizontally: at size 100 with a 50 px child, nX = (100 - 50) * 0.5 =
        // 25.
        nX = (size - iconSize) * 0.5f
        nY = size * 0.1f

        val glyphSize = (size * 0.5f).toPixelSize()
        glyph.setBounds(0, 0, glyphSize, glyphSize)
        oX = (size - glyphSize) * 0.5f
        oY = size * 0.37f

        val dotLeftSize = (size * 0.4f).toPixelSize()
        dotLeft.setBounds(0, 0, dotLeftSize, dotLeftSize)
        // The negative offset places this child partly left of the icon's origin, 3 px at size
        // 100.
        pX = -size * 0.03f
        pY = size * 0.42f

        val dotRightSize = (size * 0.3f).toPixelSize()
        dotRight.setBounds(0, 0, dotRightSize, dotRightSize)
        qX = size * 0.67f
        qY = size * 0.5f

        val accentSize = (size * 0.4f).toPixelSize()
        accent.setBounds(0, 0, accentSize, accentSize)
        rX = size * 0.65f
        rY = size * 0.2f
    }

    override fun computeBounds() {
        scratchRect.set(0f, 0f, size.toFloat(), size.toFloat())
    }

    override fun initPaints() {
    }
}
