/*
 * Builds a vertical button of three children added in a fixed order: a toggle badge drawn by
 * ArcBadgeDrawable, a square filter preview and a one-line name. Both constructors build the same
 * children from the same dimension resources, so a layout change must be made in both. Each
 * constructor assigns the three lateinit views that the setters then update. The setters only
 * reach the preview and the label; the badge is exposed through toggleImage for callers to change.
 */
package com.fenleza.filter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.icons2.ArcBadgeDrawable
import com.fenleza.square.R

/**
 * provide 3 views([toggleImage], [filterImage] and [nameText]) stacked vertically:
 * a toggle badge, the filter preview image and the filter name
 */
class FilterButtonKt : LinearLayout {

    constructor(context: Context) : super(context) {
        this.orientation = VERTICAL
        setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)

        val r = context.resources
        val toggleHeight = r.getDimensionPixelSize(R.dimen.filter_toggle_height)
        val mHorToggle = r.getDimensionPixelSize(R.dimen.toggle_margin_horizontal)

        with (ImageView(context)) {
            // Full width less equal left and right margins, with a fixed resource height, so the
            // badge spans the button above the preview.
            val toggleParams = LayoutParams(LayoutParams.MATCH_PARENT, toggleHeight)
            toggleParams.setMargins(mHorToggle, 0, mHorToggle, 0)
            setImageDrawable(ArcBadgeDrawable())
            this@FilterButtonKt.addView(this, toggleParams)

            toggleImage = this
        }

        val imageLength = r.getDimensionPixelSize(R.dimen.filter_length)
        val mHorImg = r.getDimensionPixelSize(R.dimen.filter_margin_horizontal)

        with (ImageView(context)) {
            // Square of filter_length pixels with a margin on the left only; CENTER_CROP fills
            // that square and crops whatever part of the bitmap overflows, so previews of any
            // aspect ratio keep the same size.
            val imgParams = LayoutParams(imageLength, imageLength)
            imgParams.setMargins(mHorImg, 0, 0, 0)

            scaleType = ImageView.ScaleType.CENTER_CROP
            this@FilterButtonKt.addView(this, imgParams)

            filterImage = this
        }

        with (TextView(context)) {
            setTextColor(0xffffffff.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            gravity = Gravity.CENTER
            setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            // As the last child, a MATCH_PARENT height takes the space left below the badge and
            // the preview; the text is white, 10sp and italic on one line, cut with an ellipsis at
            // the end when too long.
            this@FilterButtonKt.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            nameText = this
        }
    }

    /**
     * reference for XML, alternative way to use the view
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Repeats the code-built constructor step by step; attrs only goes to the superclass, so
        // XML attributes do not change the children.
        this.orientation = VERTICAL
        setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)

        val r = context.resources
        val toggleHeight = r.getDimensionPixelSize(R.dimen.filter_toggle_height)
        val mHorToggle = r.getDimensionPixelSize(R.dimen.toggle_margin_horizontal)

        with (ImageView(context)) {
            val toggleParams = LayoutParams(LayoutParams.MATCH_PARENT, toggleHeight)
            toggleParams.setMargins(mHorToggle, 0, mHorToggle, 0)
            setImageDrawable(ArcBadgeDrawable())
            this@FilterButtonKt.addView(this, toggleParams)

            toggleImage = this
        }

        val imageLength = r.getDimensionPixelSize(R.dimen.filter_length)
        val mHorImg = r.getDimensionPixelSize(R.dimen.filter_margin_horizontal)

        with (ImageView(context)) {
            val imgParams = LayoutParams(imageLength, imageLength)
            imgParams.setMargins(mHorImg, 0, 0, 0)

            scaleType = ImageView.ScaleType.CENTER_CROP
            this@FilterButtonKt.addView(this, imgParams)

            filterImage = this
        }

        with (TextView(context)) {
            setTextColor(0xffffffff.toInt())
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            gravity = Gravity.CENTER
            setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            this@FilterButtonKt.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

            nameText = this
        }
    }

    /**
     * Set once inside either constructor and read-only outside, so they are initialized once
     * construction finishes.
     */
    lateinit var toggleImage: ImageView; private set
    lateinit var filterImage: ImageView; private set
    lateinit var nameText: TextView; private set

    fun setFilterName(resId: Int) {
        nameText.setText(resId)
    }

    fun setFilterName(name: String) {
        nameText.text = name
    }

    fun setImageBitmap(bm: Bitmap?) {
        filterImage.setImageBitmap(bm)
    }

    /**
     * Tints only the preview image; the badge and the label are unaffected.
     */
    fun setImgColorFilter(filter: ColorFilter) {
        filterImage.colorFilter = filter
    }
}
