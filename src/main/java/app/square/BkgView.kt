/*
 * Previews a background kept in mBkgMap, where key 0 holds a ColorBkg, key 3 holds a BlurBkg, and
 * mSelectedBkgStyle chooses which one onDraw paints. Color and step pickers reach the view through
 * the mapper and listener interfaces; each one reads or changes the ColorBkg and then invalidates.
 * getColorBkg makes sure key 0 always yields a ColorBkg, so callers never see a missing or
 * wrong-typed entry there.
 */
package app.square

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import app.blur.BkgPreviewView
import app.blur.BlurBkg
import app.blur.BlurBkgController
import app.blur.ColorBkg
import app.picker.IndexListener
import app.picker.IndexMapper
import app.picker.StepListener
import app.picker.ValueMapper
import com.google.android.gms.internal.ads.b_2
import ui.gradient.ShapeGradient
import ui.gradient.SolidColorShape

class BkgView(context: Context) : BkgPreviewView(context),
        IndexMapper,
        IndexListener,
        ValueMapper,
        StepListener,
        BlurBkg.BlurBkgContainer,
        BlurBkgController.ChangeListener {

    class ListHolder {
        companion object {
            @JvmField
            var integerList: ArrayList<Int>? = null
        }
    }

    /** The collage frame: the saved background is drawn inside its path. */
    var mFrame: app.shape3.PathShape? = null

    /** The canvas bitmap taken from the shared pool, and its bounds. */
    var mCanvasBitmap: Bitmap? = null
    val mCanvasBounds = android.graphics.Rect()

    companion object {
        const val DEFAULT_VALUE = 0

        // Stores the frame and invalidates so the next draw uses it.
        @JvmStatic
        fun setFrame(view: BkgView, frame: app.shape3.PathShape) {
            view.mFrame = frame
            view.invalidate()
        }
    }

    /**
     * The index comes from the gradient's styleId only when a gradient is selected; in every other
     * case the picker index passes through.
     */
    override fun mapIndex(colorIndex: Int): Int {
        return if (isSelectedColorKind2) {
            val colorBkg = getColorBkg()
            (colorBkg.getColor() as ShapeGradient).styleId
        } else {
            colorIndex
        }
    }

    override fun onIndexChanged(id: Int) {
        val s = getColorBkg()
        s.setSolidColor(id)
        invalidate()
    }

    override fun mapValue(colorValue: Int): Int {
        return if (isSelectedColorKind0) {
            val colorBkg = getColorBkg()
            (colorBkg.getColor() as SolidColorShape).color
        } else {
            colorValue
        }
    }

    /**
     * Width and height are passed as floats, and the view redraws only when updateColor reports a
     * change.
     */
    override fun onStep(orientation: Int) {
        if (getColorBkg().updateColor(mViewSize.width.toFloat(), mViewSize.height.toFloat(), orientation)) invalidate()
    }

    override fun notifyChanged() {
        invalidate()
    }

    /**
     * Reading this calls getColorBkg, which may create and store the default ColorBkg at key 0.
     */
    val isSelectedColorKind2: Boolean
        get() {
            if (mSelectedBkgStyle == 0) {
                val colorBkg = getColorBkg()
                return colorBkg.getColor().shapeType == 2
            }
            return false
        }
    val isSelectedColorKind0: Boolean
        get() {
            if (mSelectedBkgStyle == 0) {
                val colorBkg = getColorBkg()
                return colorBkg.getColor().shapeType == 0
            }
            return false
        }

    /**
     * If the entry at key 0 is missing or not type 0, it is replaced by a new ColorBkg holding
     * SolidColorShape(-0x1), which is stored and returned.
     */
    fun getColorBkg(): ColorBkg {
        return mBkgMap[0].let {
            if (it == null || it.type != 0) {
                val b = ColorBkg()
                b.mColor = SolidColorShape(-0x1)
                mBkgMap.put(0, b)
                b
            } else it as ColorBkg
        }
    }

    override fun getSelectedBlurImgBkg(): BlurBkg? {
        val bkg = mBkgMap[3]
        return if (bkg != null && bkg.type == 3) {
            bkg as BlurBkg
        } else null
    }

    /**
     * If the selected style has no entry, a default ColorBkg is drawn but not stored; types other
     * than 0 and 3 draw nothing beyond super.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bkg = mBkgMap[mSelectedBkgStyle]
        val bkgStyle = bkg ?: ColorBkg().also {
            it.mColor = SolidColorShape(-0x1)
        }
        when (bkgStyle.type) {
            0 -> {
                val s = bkgStyle as ColorBkg
                b_2.e(canvas, s, mBkgPaint, null, null)
            }

            3 -> {
                val b = bkgStyle as BlurBkg
                val p = mBkgPaint
                val bounds = mViewBounds
                val bitmap = b.source
                if (!bitmap.isRecycled) canvas.drawBitmap(bitmap, b.cropRect, bounds, p)
                // The blurred copy is drawn over the source at b.alpha. Alpha is then reset to 255
                // because the same mBkgPaint also draws the color background.
                if (b.progress > 0) {
                    p.alpha = b.alpha
                    canvas.drawBitmap(b.blurred, b.cropRect, bounds, p)
                    p.alpha = 255
                }
                val tint = b.tint
                if (tint.strength != 0) canvas.drawColor(tint.argb)
            }
        }
    }

    /**
     * Selects style 0 before storing, so the given background is both kept and drawn.
     */
    fun setColorBkg(bkg: ColorBkg) {
        mSelectedBkgStyle = 0
        mBkgMap.put(mSelectedBkgStyle, bkg)
    }

    fun setMinBlurBitmap(minBlurBitmap: Bitmap) {
        val viewSize = mViewSize
        val height = viewSize.height
        // The ratio is width over height; for example, a 1080 by 1920 view gives 0.5625. The entry
        // goes to key 3 without selecting that style.
        val ratio = if (height == 0) null else viewSize.width.toFloat() / height
        val b = BlurBkg(minBlurBitmap, ratio!!)
        mBkgMap.put(3, b)
    }
}
