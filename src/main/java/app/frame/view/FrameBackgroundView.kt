/*
 * Extends the background preview view with a frame shape whose path bounds the drawn background.
 * The setters pass a color, tile or image background to putBkg with codes 0, 1 and 2. onDraw looks
 * up the style stored under mSelectedBkgStyle in mBkgMap and dispatches on its type. The typed
 * getters return null when the selected style is of another kind, and the two mappers substitute
 * values taken from the selected color background.
 */
package app.frame.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import app.blur.BkgPreviewView
import app.blur.ColorBkg
import app.blur.GradientBkg
import app.blur.PatternBkg
import app.picker.IndexMapper
import app.picker.ValueMapper
import app.shape3.PathShape
import com.google.android.gms.internal.ads.b_2
import painter.TileBkgPainter
import ui.gradient.ShapeGradient
import ui.gradient.SolidColorShape

class FrameBackgroundView (context: Context) : BkgPreviewView(context), IndexMapper, ValueMapper {

	companion object {
		const val TYPE_COLOR_BKG = 0
	}

	var mFrame: PathShape? = null

	val frame: PathShape?
		get() = mFrame

	fun getColorBkg(): ColorBkg? {
		return mBkgMap[mSelectedBkgStyle] as? ColorBkg
	}
	fun getImgBkg(): GradientBkg? {
		return mBkgMap[mSelectedBkgStyle] as? GradientBkg
	}
	fun getTileImgBkg(): PatternBkg? {
		return mBkgMap[mSelectedBkgStyle] as? PatternBkg
	}

	val mVignetteSrc: Rect = Rect()
	var mVignetteBitmap: Bitmap? = null
	var mFrameShapePath: Path? = null

	/**
	 * Requires mFrame to be set, or the !! throws. For example, a corner radius of 0.1 on a view
	 * whose minSide is 500 gives (0.1 * 500).toInt() + 1 = 51. A radius of exactly 0 gives 0.
	 */
	fun getFrameShapeWidth(): Int {
		val frame = mFrame!!
		val a = frame.getCornerRadius()
		return if (a != 0f) {
			val offset = (a * mViewSize.minSide()).toInt() + 1
			offset
		} else {
			0
		}
	}

	/**
	 * The codes 0 here, 2 for the image background and 1 for the tile background match the
	 * style.type cases handled in onDraw.
	 */
	fun setColorBkg(bkg: ColorBkg) {
		putBkg(TYPE_COLOR_BKG, bkg)
	}

	fun setImgBkg(bkg: GradientBkg) {
		val _bkg = bkg
		putBkg(2, _bkg)
	}

	fun setTileImgBkg(bkg: PatternBkg) {
		putBkg(1, bkg)
	}

	private fun setFrame(frame: PathShape?) {
		this.mFrame = frame
		this.mFrameShapePath = frame!!.createPath(mViewSize.width, mViewSize.height)
	}

	fun recycleVignetteBitmap() {
		mVignetteBitmap?.let {
			if (!it.isRecycled) {
				it.recycle()
				mVignetteBitmap = null;
			}
		}
	}

	/**
	 * Only a selected ColorBkg whose color has shapeType 2 replaces value with its SolidColorShape
	 * color. In every other case, including no color background, value comes back unchanged.
	 */
	override fun mapValue(value: Int): Int {
		return if (getColorBkg()?.getColor()?.shapeType == 2) {
			(getColorBkg()!!.getColor() as SolidColorShape).color
		} else {
			value
		}
	}

	/**
	 * Same pattern as mapValue, but it takes shapeType 0 and returns the ShapeGradient's styleId.
	 */
	override fun mapIndex(id: Int): Int {
		return if (getColorBkg()?.getColor()?.shapeType == 0) {
			(getColorBkg()!!.getColor() as ShapeGradient).styleId
		} else {
			id
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)


		// When nothing is stored under the selected key, only the superclass drawing happens.
		val style = mBkgMap[mSelectedBkgStyle] ?: return


		when (style.type) {
			0 -> b_2.e(canvas, style as ColorBkg, mBkgPaint, mFrameShapePath, null)
			1 -> TileBkgPainter.drawTileBkg(canvas, style as PatternBkg, mBkgPaint, mFrameShapePath, null)
			2 -> {
				// the image background only clips to the frame shape; nothing is drawn here
				style as GradientBkg
				canvas.save()
				mFrameShapePath?.let { canvas.clipPath(it) }
				canvas.restore()
			}
		}
	}
}
