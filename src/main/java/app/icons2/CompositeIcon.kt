/*
 * Paints a layered picture from thirteen shapes with one fill paint. updatePath lays out each path
 * or rectangle as a fraction of size, and drawIcon paints them back to front, recoloring the
 * shared paint before each shape. Later shapes cover earlier ones, so reordering the draw calls
 * changes the picture. updatePath must run after size changes and before drawing.
 */
package app.icons2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF

class CompositeIcon : BaseIconDrawable(Color.WHITE) {
	/**
	 * Each shape is created lazily on first use and then reused, so updatePath resets or re-sets
	 * it rather than allocating a new one.
	 */
	private val framePath: Path by lazy { Path() }
	private val topRect: RectF by lazy { RectF() }
	private val bottomRect: RectF by lazy { RectF() }
	val trendPath: Path by lazy { Path() }
	val docPath: Path by lazy { Path() }
	private val leftRect: RectF by lazy { RectF() }
	private val rightRect: RectF by lazy { RectF() }
	val handlePath: Path by lazy { Path() }
	private val basePath: Path by lazy { Path() }
	val chartPath: Path by lazy { Path() }
	private val dotPath: Path by lazy { Path() }
	val flagPath: Path by lazy { Path() }
	val arrowPath: Path by lazy { Path() }
	
	override fun getPaintTypes() = intArrayOf(1)
	
	/**
	 * Every shape sets its own color first, so none depends on the previous shape's color. The
	 * paint keeps the last shape's color when drawing ends.
	 */
	override fun drawIcon(canvas: Canvas) {
		fillPaint!!.color = 0xFF555555.toInt()
		canvas.drawPath(framePath, fillPaint!!)
		
		fillPaint!!.color = 0xFFFFFFFF.toInt()
		canvas.drawRect(topRect, fillPaint!!)
		
		fillPaint!!.color = 0xFF46659E.toInt()
		canvas.drawRect(bottomRect, fillPaint!!)
		
		fillPaint!!.color = 0xFF64AF0F.toInt()
		canvas.drawPath(trendPath, fillPaint!!)
		
		fillPaint!!.color = 0xFF000000.toInt()
		canvas.drawPath(docPath, fillPaint!!)
		
		fillPaint!!.color = 0xFF46659E.toInt()
		canvas.drawRect(leftRect, fillPaint!!)
		
		// Alpha 0x88 makes this rectangle partly see-through, so the shapes beneath it stay
		// visible.
		fillPaint!!.color = 0x88FFFFFF.toInt()
		canvas.drawRect(rightRect, fillPaint!!)
		
		fillPaint!!.color = 0xFF777777.toInt()
		canvas.drawPath(basePath, fillPaint!!)
		
		fillPaint!!.color = 0xFFEEEEEE.toInt()
		canvas.drawPath(handlePath, fillPaint!!)
		
		fillPaint!!.color = 0xFF64AF0F.toInt()
		canvas.drawPath(chartPath, fillPaint!!)
		
		fillPaint!!.color = 0xFFFFD000.toInt()
		canvas.drawPath(dotPath, fillPaint!!)
		
		fillPaint!!.color = 0xFFFFFFFF.toInt()
		canvas.drawPath(flagPath, fillPaint!!)
		
		fillPaint!!.color = 0xFFD8D8D8.toInt()
		canvas.drawPath(arrowPath, fillPaint!!)
	}
	
	override fun updatePath() {
		framePath.reset()
		// The corner radius is a fixed share of size: at size 228 it is 40, and at size 114 it is
		// 20.
		val corner: Float = size * (40f / 228f)
		framePath.addRoundRect(RectF(0f, 0f, size, size), corner, corner, Path.Direction.CCW)
		
		topRect.set(size * 0.08f, size * 0.2f, size * 0.92f, size * 0.8f)
		
		bottomRect.set(size * 0.11f, size * 0.23f, size * 0.89f, size * 0.77f)
		
		trendPath.reset()
		trendPath.moveTo(size * 0.15f, size * 0.7f)
		trendPath.lineTo(size * 0.39f, size * 0.315f)
		trendPath.lineTo(size * 0.585f, size * 0.58f)
		trendPath.lineTo(size * 0.69f, size * 0.44f)
		trendPath.lineTo(size * 0.85f, size * 0.7f)
		trendPath.close()
		
		docPath.reset()
		docPath.moveTo(size * 0.22f, size * 0.11f)
		docPath.quadTo(size * 0.22f, size * 0.05f, size * 0.28f, size * 0.05f)
		docPath.lineTo(size * 0.72f, size * 0.05f)
		docPath.quadTo(size * 0.78f, size * 0.05f, size * 0.78f, size * 0.11f)
		docPath.lineTo(size * 0.78f, size * 0.89f)
		docPath.quadTo(size * 0.78f, size * 0.95f, size * 0.72f, size * 0.95f)
		docPath.lineTo(size * 0.28f, size * 0.95f)
		docPath.quadTo(size * 0.22f, size * 0.95f, size * 0.22f, size * 0.89f)
		docPath.close()
		
		leftRect.set(size * 0.26f, size * 0.15f, size * 0.74f, size * 0.84f)
		
		val rightLeft: Float = size * 0.74f
		rightRect.set(size * 0.26f, rightLeft, rightLeft, size * 0.84f)
		
		handlePath.reset()
		handlePath.moveTo(size * 0.54f, size * 0.11f)
		// Forms a capsule. This arc, centered at (0.54, 0.12) with radius 0.01, runs clockwise
		// from its top to its bottom; the line crosses to x 0.46, and the second arc returns to
		// the top. The shape spans x 0.45 to 0.55 and y 0.11 to 0.13 of size.
		handlePath.arcTo(RectF(size * 0.53f, size * 0.11f, size * 0.55f, size * 0.13f), 270f, 180f)
		handlePath.lineTo(size * 0.46f, size * 0.13f)
		handlePath.arcTo(RectF(size * 0.45f, size * 0.11f, size * 0.47f, size * 0.13f), 90f, 180f)
		handlePath.close()
		// Lifts the finished capsule by 0.02 of size; at size 100 it moves from y 11–13 to y 9–11.
		handlePath.offset(0f, -size * 0.02f)
		
		basePath.reset()
		basePath.addRoundRect(
			RectF(size * 0.45f, size * 0.86f, size * 0.55f, size * 0.92f),
			size * 0.015f, size * 0.015f, Path.Direction.CCW
		)
		
		chartPath.reset()
		chartPath.moveTo(size * 0.3f, size * 0.6f)
		chartPath.lineTo(size * 0.445f, size * 0.355f)
		chartPath.lineTo(size * 0.565f, size * 0.545f)
		chartPath.lineTo(size * 0.58f, size * 0.546f)
		chartPath.lineTo(size * 0.555f, size * 0.505f)
		chartPath.lineTo(size * 0.6f, size * 0.43f)
		chartPath.lineTo(size * 0.7f, size * 0.6f)
		chartPath.close()
		// Shifts the chart down by 0.02 of size after it is built, so the points above are not its
		// final positions.
		chartPath.offset(0f, size * 0.02f)
		
		dotPath.reset()
		dotPath.addCircle(size * 0.62f, size * 0.36f, size * 0.035f, Path.Direction.CCW)
		
		flagPath.reset()
		flagPath.moveTo(size * 0.175f, size * 0.27f)
		flagPath.lineTo(size * 0.175f, size * 0.37f)
		flagPath.lineTo(size * 0.3f, size * 0.37f)
		flagPath.lineTo(size * 0.3f, size * 0.42f)
		flagPath.lineTo(size * 0.4f, size * 0.32f)
		flagPath.lineTo(size * 0.3f, size * 0.22f)
		flagPath.lineTo(size * 0.3f, size * 0.27f)
		flagPath.close()
		
		arrowPath.reset()
		arrowPath.moveTo(size * 0.2f, size * 0.29f)
		arrowPath.lineTo(size * 0.315f, size * 0.29f)
		arrowPath.lineTo(size * 0.315f, size * 0.265f)
		arrowPath.lineTo(size * 0.365f, size * 0.32f)
		arrowPath.lineTo(size * 0.315f, size * 0.375f)
		arrowPath.lineTo(size * 0.315f, size * 0.35f)
		arrowPath.lineTo(size * 0.2f, size * 0.35f)
		arrowPath.close()
		
		// Flag and arrow share one downward shift, which keeps them aligned; at size 100 both move
		// down by 2.
		val shiftY: Float = size * 0.02f
		flagPath.offset(0f, shiftY)
		arrowPath.offset(0f, shiftY)
	}
}
