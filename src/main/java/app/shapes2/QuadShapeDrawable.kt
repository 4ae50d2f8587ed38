/*
 * Draws an icon scaled to size, made of a rounded square, two bracket outlines, four short
 * diagonal strokes and one filled shape. updatePath rebuilds every path from size and sets the
 * stroke widths. drawIcon then strokes or fills those paths, so it needs updatePath to have run
 * first; otherwise the paths are empty and the widths are zero.
 */
package app.shapes2

import android.graphics.Canvas
import app.icons2.BaseIconDrawable

class QuadShapeDrawable: BaseIconDrawable(-1) {
	/**
	 * Each path is made empty by its factory on first access and then reused, and updatePath
	 * resets it before rebuilding.
	 */
	private val rightPath by lazy(FifthPathFactory)
	private val leftPath by lazy(FourthPathFactory)
	private val topPath by lazy(SeventhPathFactory)
	private val bottomPath by lazy(SixthPathFactory)

	private var thickStrokeWidth = 0f
	private var thinStrokeWidth = 0f


	override fun drawIcon(canvas: Canvas) {
		// The brackets are drawn at alpha 160, and alpha goes back to 255 for the diagonals, which
		// keep the thin width.
		strokePaint!!.alpha = 160
		strokePaint!!.strokeWidth = thinStrokeWidth
		canvas.drawPath(leftPath, strokePaint!!)

		strokePaint!!.alpha = 255
		canvas.drawPath(rightPath, strokePaint!!)

		strokePaint!!.strokeWidth = thickStrokeWidth
		canvas.drawPath(topPath, strokePaint!!)
		canvas.drawPath(bottomPath, fillPaint!!)
	}

	override fun updatePath() {
		val x1 = size * 0.22f
		val x2 = size * 0.285f
		val x3 = size * 0.565f
		val x4 = size * 0.63f

		// 中间的圆角矩形
		topPath.reset()
		// With size 100 the square spans 22 to 63, and each quadratic corner is 6.5 wide (x2 -
		// x1).
		topPath.moveTo(x1, x2)
		topPath.quadTo(x1, x1, x2, x1)
		topPath.lineTo(x3, x1)
		topPath.quadTo(x4, x1, x4, x2)
		topPath.lineTo(x4, x3)
		topPath.quadTo(x4, x4, x3, x4)
		topPath.lineTo(x2, x4)
		topPath.quadTo(x1, x4, x1, x3)
		topPath.close()
		thickStrokeWidth = size * 0.03f

		val i5  = size * 0.65f
		val i55 = size * 0.12f
		val i6  = size * 0.78f
		val i7  = size * 0.88f
		val i77 = size * 0.35f

		// 左右两侧的半透明括号形边框
		leftPath.reset()
		// This builds two open subpaths at size 100: a right bracket from x 65 to 88, and a
		// mirrored left one from 35 to 12.
		leftPath.moveTo(i5, i55)
		leftPath.lineTo(i6, i55)
		leftPath.quadTo(i7, i55, i7, x1)
		leftPath.lineTo(i7, i6)
		leftPath.quadTo(i7, i7, i6, i7)
		leftPath.lineTo(i5, i7)

		leftPath.moveTo(i77, i55)
		leftPath.lineTo(x1, i55)
		leftPath.quadTo(i55, i55, i55, x1)
		leftPath.lineTo(i55, i6)
		leftPath.quadTo(i55, i7, x1, i7)
		leftPath.lineTo(i77, i7)
		thinStrokeWidth = size * 0.03f


		val xa3 = size * 0.49f
		val yb3 = size * 0.06f
		val xc3 = size * 0.41f
		val xd3 = size * 0.51f
		val ye3 = size * 0.18f
		val xf3 = size * 0.59f
		val yg3 = size * 0.83f
		val xh3 = size * 0.95f

		// 上下两端各两条短斜线
		rightPath.reset()
		rightPath.moveTo(xa3, yb3)
		rightPath.lineTo(xc3, ye3)

		rightPath.moveTo(xf3, yb3)
		rightPath.lineTo(xd3, ye3)

		rightPath.moveTo(xa3, yg3)
		rightPath.lineTo(xc3, xh3)

		rightPath.moveTo(xf3, yg3)
		rightPath.lineTo(xd3, xh3)

		val xA = size * 0.7f
		val xB = size * 0.73f
		val xC = size * 0.8f
		val xD = size * 0.6f

		val yE = size * 0.35f
		val yF = size * 0.42f

		// 用填充画笔绘制的图形
		bottomPath.reset()
		bottomPath.moveTo(xA, yE)
		bottomPath.lineTo(xB, yE)
		bottomPath.quadTo(xC, yE, xC, yF)
		bottomPath.lineTo(xC, xA)
		bottomPath.quadTo(xC, xC, xA, xC)
		bottomPath.lineTo(yF, xC)
		bottomPath.quadTo(yE, xC, yE, xB)
		bottomPath.lineTo(yE, xA)
		bottomPath.lineTo(xD, xA)
		bottomPath.quadTo(xA, xA, xA, xD)
		bottomPath.close()
	}
}
