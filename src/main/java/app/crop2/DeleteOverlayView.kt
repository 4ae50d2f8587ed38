/*
 * Draws a bitmap thumbnail with a gray drop shadow and a red delete cross at its top-right.
 * Setting bitmap computes the centered square source area. onLayout computes the thumbnail, shadow
 * and button geometry when the view size changes. onDraw paints only while a bitmap is set, and it
 * relies on onLayout having run, since before that all rects are empty. Touch events set the
 * pressed flag, which darkens the thumbnail and the cross until the finger lifts or the gesture is
 * cancelled.
 */
package app.crop2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.icons2.RotatedCrossIcon
import app.paint.PaintUtils

class DeleteOverlayView(context: FragmentActivity) : View(context) {
	var viewWidth = 0
	var viewHeight = 0
	/**
	 * Setting null keeps the previous source rect, but onDraw then draws nothing.
	 */
	var bitmap: Bitmap? = null
		set(value) {
			field = value
			// crop the largest centered square of the bitmap
			value?.also { bitmap ->
				val w = bitmap.width
				val h = bitmap.height
				// Uses the shorter side. For example, a 400x300 bitmap gives l=300, left=50 and
				// top=0, so the source is (50,0,350,300).
				val l = if (w > h) h else w
				val left = (w - l) / 2
				val top = (h - l) / 2
				mSrc.set(left, top, left + l, top + l)
			}
		}
	/**
	 * Filtering smooths the bitmap when it is scaled from the source square to the destination
	 * square.
	 */
	val bitmapPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
		it.style = Paint.Style.FILL
		it.isFilterBitmap = true
		it.isDither = true
	}
	val shadowPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
		it.style = Paint.Style.FILL
	}
	private var pressed = false
	/**
	 * Geometry holders are created lazily and read through the private getters below.
	 */
	val srcRect = lazy { Rect() }
	val dstRect = lazy(RectFFactory)
	val shadowRect = lazy { RectF() }
	val btnDelete = lazy(DeleteButtonFactory)
	val offsetBtnDelete = lazy(PointFFactory)

	private val mSrc: Rect get() = srcRect.value
	private val mDst: RectF get() = dstRect.value
	private val mShadowRect: RectF get() = shadowRect.value

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)

		val width = right - left
		val height = bottom - top
		// Sizes start at 0, so the first non-empty layout always computes the geometry. Later
		// layouts recompute only on a size change.
		if (viewWidth != width || viewHeight != height) {
			viewWidth = width
			viewHeight = height

			// Example with width 200 and height 100: l=100, offsetW=50, offsetH=0, sideL=80 and
			// offsetT=15, so dst=(50,15,130,95). The shadow is shifted by 5 to (55,20,135,100).
			val l = (if (width > height) height else width).toFloat()
			val offsetW = (width - l) *0.5f
			val offsetH = (height - l) *0.5f
			val sideL = l * 0.8f
			val offsetT = offsetH + l * 0.15f
			mDst.set(offsetW, offsetT, offsetW + sideL, offsetT + sideL)
			val offsetShadow = l * 0.05f
			mShadowRect.set(offsetW + offsetShadow, offsetT + offsetShadow,
				offsetW + offsetShadow + sideL,
				offsetT + offsetShadow + sideL)

			// With l=100 the cross is 40 px and sits at (110,0), so its right edge meets the right
			// edge of the centered square at x=150.
			val deleteSize = l * 0.4f
			mBtnDelete.setBounds(0, 0, deleteSize.toInt(), deleteSize.toInt())
			mOffsetBtnDelete.set(offsetW + l - deleteSize, offsetH)
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		bitmap?.also { bitmap ->
			//draw shadow and contents
			PaintUtils.setColor(shadowPaint, 0xffaaaaaa)
			// The shadow is drawn first so the bitmap covers it except for the offset strip.
			canvas.drawRect(mShadowRect, shadowPaint)
			canvas.drawBitmap(bitmap, mSrc, mDst, bitmapPaint)
			//draw select mask
			if (pressed) {
				PaintUtils.setColor(shadowPaint, 0xaa555555)
				canvas.drawRect(mDst, shadowPaint)
			}
			//draw delete btn
			canvas.translate(mOffsetBtnDelete.x, mOffsetBtnDelete.y)
			// Darker red while pressed, bright red otherwise.
			mBtnDelete.color = (if (pressed) 0xff822929 else 0xffee0000).toInt()
			mBtnDelete.draw(canvas)
		}
	}

	override fun onTouchEvent(event: MotionEvent): Boolean {
		when (event.action) {
			MotionEvent.ACTION_DOWN -> pressed = true
			// Other actions, such as moves, leave pressed unchanged but still trigger a redraw.
			MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> pressed = false
		}
		invalidate()
		return super.onTouchEvent(event)
	}

	private val mBtnDelete: RotatedCrossIcon get() = btnDelete.value
	private val mOffsetBtnDelete: PointF get() = offsetBtnDelete.value
}
