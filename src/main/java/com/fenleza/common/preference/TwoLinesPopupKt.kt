/*
 * Builds a preference row: a vertical column holding a bold single-line label over a smaller grey
 * description, with an ArrowIcon on the right, over a selector background resource. All child
 * views are created once in init, so the setters afterwards only change text or visibility. The
 * row's height comes from a dimension resource and is forced onto whatever layout params the
 * parent assigns.
 */
package com.fenleza.common.preference

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenleza.square.R

import app.icons2.ArrowIcon

/**
 * popup item
 */
class TwoLinesPopupKt(
        context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    private val iconView       : ImageView
    private val labelView      : TextView
    private val descriptionView: TextView
    /**
     * Row height in pixels from R.dimen.height_preference_item; it is also used as the icon's
     * width and height, so the icon stays square.
     */
    private val itemHeight: Int
    var selectedIndex = 0

    /**
     * GONE rather than INVISIBLE, so the weighted labels column expands into the space the icon
     * used.
     */
    fun hideIcon() {
        iconView.visibility = View.GONE
    }

    val description: String
        get() = descriptionView.text.toString()

    fun setDescription(resId: Int) {
        descriptionView.setText(resId)
    }

    fun setDescription(description: String) {
        descriptionView.text = description
    }

    fun setLabel(resId: Int) {
        labelView.setText(resId)
    }

    fun setLabel(label: String) {
        labelView.text = label
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        // Whatever height the parent requests, such as WRAP_CONTENT, is replaced by itemHeight so
        // every row measures the same; the passed params object itself is modified.
        params.height = itemHeight
        super.setLayoutParams(params)
    }

    /** #Construction */
    init {
        orientation = LinearLayout.HORIZONTAL

        val resource = context.resources

        //item height
        itemHeight = resource.getDimensionPixelSize ( R.dimen.height_preference_item )

        //labels
        val labelsContainer = LinearLayout ( context ).apply {
            orientation = LinearLayout.VERTICAL
        }
        // Width 0 with weight 1 gives the labels column all width left after the itemHeight-wide
        // icon, which is added after it and so sits on the right.
        LayoutParams ( 0, ViewGroup.LayoutParams.MATCH_PARENT, 1f ).apply {
            leftMargin = resource.getDimensionPixelSize ( R.dimen.margin_left_preference_labels )
            addView ( labelsContainer, this )
        }

        //icon
        iconView = ImageView ( context )
        // The arrow is drawn at 0.8 scale inside the square itemHeight by itemHeight view.
        ArrowIcon().apply {
            scale = 0.8f
        }.also { iconView.setImageDrawable ( it ) }
        LayoutParams ( itemHeight, itemHeight ).apply {
            addView ( iconView, this )
        }

        //label
        labelView = TextView ( context ).apply {
            setTextSize ( TypedValue.COMPLEX_UNIT_SP, 15f	)
            setTextColor ( 0xFF_FF_FF_FF.toInt() )
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.MARQUEE
            typeface = Typeface.create ( Typeface.SANS_SERIF, Typeface.BOLD )
            setShadowLayer ( 1f, 1f, 1f, Color.BLACK )
        }
        // WRAP_CONTENT keeps the label at its text height, while the description below takes
        // MATCH_PARENT to fill the rest of the column.
        LayoutParams ( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ).apply {
            topMargin = resource.getDimensionPixelSize ( R.dimen.margin_top_preference_label )
        }.also { labelsContainer.addView ( labelView, it ) }

        //description
        descriptionView = TextView ( context ).apply {
            setTextSize ( TypedValue.COMPLEX_UNIT_SP, 12f )
            setTextColor ( 0xFF_CC_CC_CC.toInt() )
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            typeface = Typeface.create ( Typeface.SANS_SERIF, Typeface.NORMAL )
        }
        LayoutParams ( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ).apply {
            topMargin = resource.getDimensionPixelSize ( R.dimen.margin_top_preference_description )
        }.also { labelsContainer.addView ( descriptionView, it ) }

        //selector
        setBackgroundResource ( R.drawable.common_selector__normal_transparent__press_bkg_click1 )
    }
}
