/*
 * Draws a red leaf shape, a translucent white highlight over its upper part and a small bright
 * shine on the left. buildPaths sizes all three paths and creates the gradient, whose end points
 * depend on size, so it must run before drawContent. One fill paint serves all three layers, so
 * drawContent sets its colour or shader just before each fill.
 */
package app.icons

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Shader
import app.paint.PaintUtils
import app.dialog.ShapePaths

class GradientShineIcon : BaseIconDrawable() {
    val base = Path()
    val highlight = Path()
    val shine = Path()
    var gradient: LinearGradient? = null

    override fun getPaintStyles(): IntArray = intArrayOf(1)

    override fun drawContent(canvas: Canvas) {
        PaintUtils.setColor(fillPaint, 0xFFCC0000)
        canvas.drawPath(base, fillPaint)

        fillPaint.shader = gradient
        canvas.drawPath(highlight, fillPaint)
        // Clearing the shader lets the shine draw in its plain colour rather than through the
        // gradient.
        fillPaint.shader = null

        PaintUtils.setColor(fillPaint, 0xCCFFFFFF)
        canvas.drawPath(shine, fillPaint)
    }

    override fun buildPaths() {
        base.reset()
        ShapePaths.makeLeafPath(base, size)

        highlight.reset()
        // The control points mirror about x = 0.5 (0.39 with 0.61, 0.185 with 0.815), giving a
        // symmetric loop that starts and ends at (0.5, 0.3).
        highlight.moveTo(size * 0.5f, size * 0.3f)
        highlight.cubicTo(size * 0.39f, size * 0.12f, size * 0.275f, size * 0.115f, size * 0.185f, size * 0.295f)
        highlight.cubicTo(size * 0.14f, size * 0.41f, size * 0.225f, size * 0.5f, size * 0.335f, size * 0.545f)
        highlight.cubicTo(size * 0.44f, size * 0.58f, size * 0.56f, size * 0.58f, size * 0.665f, size * 0.545f)
        highlight.cubicTo(size * 0.775f, size * 0.5f, size * 0.86f, size * 0.41f, size * 0.815f, size * 0.295f)
        highlight.cubicTo(size * 0.725f, size * 0.115f, size * 0.61f, size * 0.12f, size * 0.5f, size * 0.3f)
        highlight.close()

        shine.reset()
        shine.moveTo(size * 0.45f, size * 0.23f)
        shine.cubicTo(size * 0.365f, size * 0.135f, size * 0.265f, size * 0.15f, size * 0.215f, size * 0.25f)
        shine.cubicTo(size * 0.16f, size * 0.39f, size * 0.324f, size * 0.14f, size * 0.45f, size * 0.24f)
        shine.close()

        // The Long literal needs toInt because it exceeds Int.MAX_VALUE. Alpha fades from 0x99 at
        // 15% of size to 0x33 at 50%, and CLAMP holds the end colours beyond that band.
        gradient = LinearGradient(
            0f,
            size * 0.15f,
            0f,
            size * 0.5f,
            0x99FFFFFF.toInt(),
            0x33FFFFFF,
            Shader.TileMode.CLAMP
        )
    }

    override fun initPaints() {
    }

    override fun computeBounds() {
        scratchRect.set(size * 0.05f, size * 0.05f, size * 0.95f, size.toFloat())
    }
}
