/*
 * Strokes a square frame and two open bracket polylines, then fills two small arrows that sit in
 * the brackets' gaps, all placed from size. Both stroke widths are kept in fields because one
 * strokePaint draws at two widths: updatePath computes them, and drawIcon applies each one just
 * before its shape.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path

class ToolIcon2() : BaseIconDrawable(0xFFFFFFFF.toInt()) {

    private val frameRect by lazy(RectFactory3)
    private val upperPathLazy = lazy(UpperPathFactory)
    private val lowerPathLazy = lazy { PathFactoryB.create() }
    /**
     * Stays 0f until updatePath runs, and Android draws a stroke width of 0 as a hairline.
     */
    var outerStroke: Float = 0f
    var innerStroke: Float = 0f

    override fun drawIcon(canvas: Canvas) {
        strokePaint!!.strokeWidth = outerStroke
        canvas.drawRect(frameRect, strokePaint!!)
        strokePaint!!.strokeWidth = innerStroke
        canvas.drawPath(getUpperPath(), strokePaint!!)
        canvas.drawPath(getLowerPath(), fillPaint!!)
    }

    override fun updatePath() {
        val s = size
        frameRect.set(0.15f * s, 0.15f * s, 0.85f * s, s * 0.85f)
        outerStroke = size * 0.04f
        getUpperPath().reset()
        getUpperPath().moveTo(s * 0.35f, s * 0.35f)
        getUpperPath().lineTo(0.25f * s, s * 0.35f)
        getUpperPath().lineTo(0.25f * s, s * 0.75f)
        getUpperPath().lineTo(0.65f * s, s * 0.75f)
        getUpperPath().lineTo(0.65f * s, s * 0.65f)
        // This moveTo starts a second open polyline, leaving gaps at the top (x 0.35–0.55) and on
        // the right (y 0.45–0.65) for the arrows.
        getUpperPath().moveTo(s * 0.65f, s * 0.45f)
        getUpperPath().lineTo(0.65f * s, s * 0.35f)
        getUpperPath().lineTo(0.55f * s, s * 0.35f)
        innerStroke = size * 0.03f
        getLowerPath().reset()
        // At s = 100 this arrow's tip is at (45, 22) and its shaft ends at y = 39, inside the top
        // gap.
        getLowerPath().moveTo(s * 0.45f, s * 0.22f)
        getLowerPath().lineTo(0.35f * s, s * 0.29f)
        getLowerPath().lineTo(0.42f * s, s * 0.29f)
        getLowerPath().lineTo(0.42f * s, s * 0.39f)
        getLowerPath().lineTo(0.48f * s, s * 0.39f)
        getLowerPath().lineTo(0.48f * s, s * 0.29f)
        getLowerPath().lineTo(0.55f * s, s * 0.29f)
        getLowerPath().close()
        getLowerPath().moveTo(0.78f * s, s * 0.55f)
        getLowerPath().lineTo(0.71f * s, s * 0.45f)
        getLowerPath().lineTo(0.71f * s, s * 0.52f)
        getLowerPath().lineTo(0.61f * s, s * 0.52f)
        getLowerPath().lineTo(0.61f * s, s * 0.58f)
        getLowerPath().lineTo(0.71f * s, s * 0.58f)
        getLowerPath().lineTo(0.71f * s, s * 0.65f)
        getLowerPath().close()
    }

    fun getUpperPath(): Path {
        return upperPathLazy.value
    }

    fun getLowerPath(): Path {
        return lowerPathLazy.value
    }
}
