/*
 * Lays out a horizontal button bar: an optional back button and divider on the left, then a
 * horizontal scroller of label buttons. applySize must run before rebuildButtons, since it stores
 * the bar size, label text size and how many buttons fit; rebuildButtons then recreates all
 * buttons, either stretched to fill the width or sized so the row overflows and scrolls. Callers
 * address buttons by index afterwards to set icons, labels, clicks and selection, and out-of-range
 * indices are ignored.
 */
package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes

import com.fenleza.square.R

import app.crop2.IntSize
import app.icons2.ArrowIcon2
import app.icons2.StateIconDrawable

import app.util.MathUtils

class ImgLabelBtnBarKt : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private val backButton: ImgLabelBtnKt
    private val divider: ImageView
    private val scrollView: HorizontalScrollView
    private val btnContainer: LinearLayout

    /**
     * Number of layout slots, back button included, that fit without scrolling; set by applySize
     * from the width in scaled dp, and 6 until then.
     */
    var maxBtnNumber = 6
        private set
    private var labelTextSize: Float = 0f
    private val btnList = ArrayList<ImgLabelBtnKt>()

    /**
     * Created empty on first use and filled by applySize; it is 0x0 before that, which would give
     * buttons zero width.
     */
    private val sizeHolder = lazy { IntSize(0, 0) }
    private val mSize: IntSize
        get() = sizeHolder.value

    /**
     * Back button width plus the 2 px divider.
     */
    val backBarWidth: Int

    val btnBack: ImgLabelBtnKt
        get() = backButton

    fun scrollToStart() {
        scrollView.scrollTo(0, 0)
    }

    /**
     * selectBtn never clears other buttons, so callers wanting a single selected button call this
     * first.
     */
    fun clearSelection() {
        if (btnList.size > 0) {
            for (itemBtn in btnList) {
                itemBtn.isSelected = false
            }
        }
        invalidate()
    }

    fun updateBtn(btnIndex: Int, @StringRes resId: Int, pic: StateIconDrawable?) {
        if (btnIndex >= 0 && btnIndex < btnList.size) {
            btnList[btnIndex].icon.setImageDrawable(pic)
            btnList[btnIndex].label.setText(resId)
        }
    }

    /**
     * withBackBtn counts the back button as one slot against maxBtnNumber and takes backBarWidth
     * from the space to share. Old buttons are always discarded; btnSum of 0 or less leaves the
     * bar empty and returns before requestLayout.
     */
    fun rebuildButtons(btnSum: Int, withBackBtn: Boolean) {
        val visibility = if (withBackBtn) View.VISIBLE else View.GONE
        backButton.visibility = visibility
        divider.visibility = visibility


        var btnLayoutEntryCount = btnSum
        var backBtnWidth = 0
        if (withBackBtn) {
            btnLayoutEntryCount++
            backBtnWidth += backBarWidth
        }

        if (btnContainer.childCount > 0) {
            btnContainer.removeAllViews()
        }

        btnList.clear()
        when {
            btnSum <= 0 -> {
                return
            }
            btnLayoutEntryCount <= maxBtnNumber -> {
                //btn sum not enough to be scrolled, we should make btn full width of bar
                val decimalBtnWidth = ((mSize.width * 1f - backBtnWidth) / btnSum)
                val intBtnWidth = MathUtils.roundToInt(decimalBtnWidth)
                val extraBtnWidth = mSize.width - backBtnWidth - intBtnWidth * (btnSum-1)
                for (i in 0 until btnSum) {
                    val btn = ImgLabelBtnKt(btnContainer.context).apply {
                        setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
                        tag = i
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
                    }
                    val parentLp = LayoutParams(intBtnWidth, -1)
                    if (i == btnSum-1) {
                        parentLp.width = extraBtnWidth
                    }
                    btnContainer.addView(btn, parentLp)
                    btnList.add(btn)
                }
            }
            else -> {
                //btn sum is enough to be scrolled
                val decimalBtnWidth: Float =
                        if (withBackBtn) ((mSize.width * 1f - backBtnWidth) / (maxBtnNumber - .5f))
                        else ((mSize.width * 1f - backBtnWidth) / (maxBtnNumber + .5f))
                // The space is divided by maxBtnNumber - 0.5 beside the back button or
                // maxBtnNumber + 0.5 without it, so a part of a button shows at the edge. Example:
                // width 1080, no back button, max 6 gives 1080 / 6.5 = 166.15, so each button is
                // 167 px.
                val intBtnWidth: Int = decimalBtnWidth.toInt() + 1
                for (i in 0 until btnSum) {
                    val btn = ImgLabelBtnKt(btnContainer.context).apply {
                        setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
                        tag = i
                        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)
                    }
                    val parentLp = LayoutParams(intBtnWidth, -1)
                    btnContainer.addView(btn, parentLp)
                    btnList.add(btn)
                }
            }
        }
        requestLayout()
    }

    fun selectBtn(btnIndex: Int) {
        if (btnIndex >= 0 && btnIndex < btnList.size) {
            btnList[btnIndex].isSelected = true
            invalidate()
        }
    }

    fun setBtnClickListener(btnIndex: Int, onClick: View.OnClickListener?) {
        if (btnIndex >= 0 && btnIndex < btnList.size) {
            btnList[btnIndex].setOnClickListener(onClick)
            // Passing null drops the listener and leaves the button non-clickable.
            btnList[btnIndex].isClickable = (null != onClick)
        }
    }

    /**
     * Buttons built before this call keep the old widths and text size. Label text is 20% of the
     * bar height, so a bar 150 px high gives 30 px labels.
     */
    fun applySize(size: IntSize, bgColor: Int) {
        //init primary sizes
        mSize.copyFrom(size)

        //divide labelTextSize
        labelTextSize = mSize.height * 0.2f

        //apply label text size to the back button
        backButton.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize)


        //get maxBtnNumber
        val numF1: Float = 320f
        val numF2: Float = 360f

        // Example: width 1080 px with scaledDensity 3 gives 360 dp, so maxBtnNumber is 6; up to
        // 320 gives 5, up to 600 gives 7, above that 8.
        val dpWidth = (mSize.width * 1f) / resources.displayMetrics.scaledDensity
        maxBtnNumber = when {
            dpWidth <= numF1 -> 5
            dpWidth <= numF2 -> 6
            dpWidth <= 600f -> 7
            else -> 8
        }

        setBackgroundColor(bgColor)
    }

    fun setOnBtnBackClickListener(onClick: View.OnClickListener) {
        backButton.setOnClickListener(onClick)
    }

    init {
        orientation = LinearLayout.HORIZONTAL

        val resource = getContext().resources

        backButton = ImgLabelBtnKt(getContext())
        backButton.visibility = View.GONE
        backButton.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
        StateIconDrawable(
                ArrowIcon2(0xff_ff_ff_ff.toInt()),
                ArrowIcon2(0xff_ff_ff_ff.toInt()),
                ArrowIcon2(0xff_ff_ff_ff.toInt()),
                1f,
                .85f,
                1f
        ).apply {
            // Each state's icon is enlarged 10% over normalScale, pressedScale and selectedScale.
            normalState.scale = normalScale * 1.1f
            pressedState.scale = pressedScale * 1.1f
            selectedState?.scale = selectedScale * 1.1f
            applyAlpha ( -90 )
        }.also {
            backButton.icon.setImageDrawable( it )
        }
        backButton.label.setText(R.string.back)
        val btnBarBackWidth = resource.getDimensionPixelSize ( R.dimen.btn_back_width_in_imglabelbar )

        // Back button and divider are added before the scroller, so they stay fixed on the left
        // while only the buttons scroll.
        addView(backButton, LayoutParams(btnBarBackWidth, -1))


        divider = ImageView(context)
        divider.visibility = View.GONE
        divider.setBackgroundResource(R.drawable.common__divider_vertical__dark2)
        addView(divider, LayoutParams(2, -1))
        backBarWidth = btnBarBackWidth + 2

        scrollView = HorizontalScrollView(context)
        scrollView.setBackgroundColor(0x00_00_00_00) //always transparent
        scrollView.isHorizontalScrollBarEnabled = false
        addView(scrollView, LayoutParams(-1, -1))

        btnContainer = LinearLayout(context)
        btnContainer.setBackgroundColor(0x00_00_00_00) // always transparent
        btnContainer.orientation = LinearLayout.HORIZONTAL
        // Buttons go into this inner row, which the scroller moves horizontally when it is wider
        // than the bar.
        scrollView.addView(btnContainer, FrameLayout.LayoutParams(-1, -1)) // MATCH_PARENT
    }
}
