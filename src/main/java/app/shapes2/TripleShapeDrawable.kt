/*
 * Draws an icon of two nested rounded squares and one filled shape, scaled to size. updatePath
 * rebuilds the three paths and their stroke widths from size. drawIcon strokes the inner square
 * thin (size*0.03) and the outer one thick (size*0.04), then fills the third path, so it needs
 * updatePath to have run first.
 */
package app.shapes2

import android.graphics.Canvas
import app.icons2.BaseIconDrawable

class TripleShapeDrawable: BaseIconDrawable(-1) {
	/**
	 * Each path is made empty by its factory on first use and is reset on every rebuild.
	 */
	private val cornerPath by lazy(ThirdPathFactory)
	private val lineBottomPath by lazy(SecondPathFactory)
	private val rectTopPath by lazy(FirstPathFactory)

	private var rectWidthSmall = 0f
	private var rectWidthLarge = 0f


	override fun drawIcon(canvas: Canvas) {
		strokePaint!!.strokeWidth = rectWidthSmall
		canvas.drawPath(cornerPath, strokePaint!!)

		strokePaint!!.strokeWidth = rectWidthLarge
		canvas.drawPath(rectTopPath, strokePaint!!)
		canvas.drawPath(lineBottomPath, fillPaint!!)
	}

	override fun updatePath() {
		val x1 = size * 0.22f
		val x2 = size * 0.285f
		val x3 = size * 0.565f
		val x4 = size * 0.63f

		val y1 = size * 0.100f
		val y3 = size * 0.78f
		val y4 = size * 0.9f

		// 内层圆角矩形
		cornerPath.reset()
		cornerPath.moveTo(x1, x2)
		cornerPath.quadTo(x1, x1, x2, x1)
		cornerPath.lineTo(x3, x1)
		cornerPath.quadTo(x4, x1, x4, x2)
		cornerPath.lineTo(x4, x3)
		cornerPath.quadTo(x4, x4, x3, x4)
		cornerPath.lineTo(x2, x4)
		cornerPath.quadTo(x1, x4, x1, x3)
		cornerPath.close()
		rectWidthSmall = size * 0.03f

		// 外层圆角矩形
		rectTopPath.reset()
		// With size 100 the outer square spans 10 to 90 with 12-wide corners (x1 - y1), around the
		// inner square at 22 to 63.
		rectTopPath.moveTo(y1, x1)
		rectTopPath.quadTo(y1, y1, x1, y1)
		rectTopPath.lineTo(y3, y1)
		rectTopPath.quadTo(y4, y1, y4, x1)
		rectTopPath.lineTo(y4, y3)
		rectTopPath.quadTo(y4, y4, y3, y4)
		rectTopPath.lineTo(x1, y4)
		rectTopPath.quadTo(y1, y4, y1, y3)
		rectTopPath.close()
		rectWidthLarge = size * 0.04f

		val xA = size * 0.7f
		val xB = size * 0.73f
		val xC = size * 0.8f
		val xD = size * 0.6f

		val yE = size * 0.35f
		val yF = size * 0.42f

		// 用填充画笔绘制的图形
		lineBottomPath.reset()
		// This is the same filled outline, at the same coordinates, as the bottom path in
		// QuadShapeDrawable.
		lineBottomPath.moveTo(xA, yE)
		lineBottomPath.lineTo(xB, yE)
		lineBottomPath.quadTo(xC, yE, xC, yF)
		lineBottomPath.lineTo(xC, xA)
		lineBottomPath.quadTo(xC, xC, xA, xC)
		lineBottomPath.lineTo(yF, xC)
		lineBottomPath.quadTo(yE, xC, yE, xB)
		lineBottomPath.lineTo(yE, xA)
		lineBottomPath.lineTo(xD, xA)
		lineBottomPath.quadTo(xA, xA, xA, xD)
		lineBottomPath.close()
	}
}
