/*
 * Paints a box-like image from three rectangles, a closed polygon and a circle, each a reusable
 * object created on first use by a private factory. updatePath repositions every shape from size,
 * and drawIcon fills them one after another with fillPaint, passing a new color to
 * PaintUtils.setColor before each shape.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.paint.PaintUtils

class BoxIcon() : BaseIconDrawable(0xFFFFFFFF.toInt()) {

    private val boxRect by lazy(BoxRectFactory)
    private val lidRect by lazy(LidRectFactory)
    private val baseRect by lazy(BaseRectFactory)
    private val linePathLazy = lazy(LinePathFactory)
    private val dotPath by lazy(DotPathFactory)

    override fun getPaintTypes(): IntArray {
        return intArrayOf(1)
    }

    /**
     * Order sets the layering: lidRect goes first, so boxRect covers all of it but a strip at its
     * right and bottom, and then baseRect, the polygon and the dot land on top.
     */
    override fun drawIcon(canvas: Canvas) {
        PaintUtils.setColor(fillPaint!!, 0xFFAAAAAA)
        canvas.drawRect(lidRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFFF2F2F2)
        canvas.drawRect(boxRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFF46659E)
        canvas.drawRect(baseRect, fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFF64AF0F)
        canvas.drawPath(getLinePath(), fillPaint!!)
        PaintUtils.setColor(fillPaint!!, 0xFFFFD000)
        canvas.drawPath(dotPath, fillPaint!!)
    }

    override fun updatePath() {
        val s = size
        // At s = 100: boxRect is (8, 17.5)–(92, 82.5), lidRect is (10, 19.5)–(94, 84.5) and sticks
        // out 2 past the box's right and bottom edges, and baseRect is (11, 20.5)–(89, 79.5),
        // inset 3 on every side.
        boxRect.set(s * 0.08f, 0.175f * s, 0.92f * s, s * 0.825f)
        lidRect.set(0.1f * s, 0.195f * s, 0.94f * s, s * 0.845f)
        baseRect.set(0.11f * s, 0.205f * s, 0.89f * s, s * 0.795f)
        // The Path is reused on every call, so it must be cleared before new contours are added.
        getLinePath().reset()
        getLinePath().moveTo(0.2f * s, s * 0.725f)
        getLinePath().lineTo(0.39f * s, s * 0.34f)
        getLinePath().lineTo(0.58f * s, s * 0.665f)
        getLinePath().lineTo(0.605f * s, s * 0.66f)
        getLinePath().lineTo(0.555f * s, s * 0.585f)
        getLinePath().lineTo(0.64f * s, s * 0.465f)
        getLinePath().lineTo(0.8f * s, s * 0.725f)
        getLinePath().close()
        dotPath.reset()
        // At s = 100 this is a circle of radius 5 centered at (68, 33).
        dotPath.addCircle(0.68f * s, 0.33f * s, s * 0.05f, Path.Direction.CCW)
    }

    fun getLinePath(): Path {
        return linePathLazy.value
    }

    /**
     * Each factory implements Function0, so it can be passed straight to lazy and creates its
     * empty object on first access.
     */
    private object BoxRectFactory : Function0<RectF> {
    	override fun invoke(): RectF =
    		RectF()
    }

    private object LidRectFactory : Function0<RectF> {
    	override fun invoke(): RectF =
    		RectF()
    }

    private object BaseRectFactory : Function0<RectF> {
    	override fun invoke(): RectF =
    		RectF()
    }

    private object LinePathFactory : Function0<Path> {
    	override fun invoke(): Path =
    		Path()
    }

    private object DotPathFactory : Function0<Path> {
    	override fun invoke(): Path =
    		Path()
    }
}
