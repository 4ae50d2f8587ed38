/*
 * A ViewFlipper holding two button bars, mainBar added first and subBar second, with helpers that
 * mark a button selected in either bar; its flip interval is 300 ms.
 */
package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ViewFlipper

class FooterBar0Kt(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {

    val mainBar: ImgLabelBtnBarKt
    val subBar: ImgLabelBtnBarKt

    fun setMainFooterBarSelectedAtIndex(index: Int) {
        mainBar.selectBtn(index)
    }

    fun setSubFooterBarSelectedAtIndex(index: Int) {
        subBar.selectBtn(index)
    }

    /** #Construction  */
    init {
        setFlipInterval(300)

        mainBar = ImgLabelBtnBarKt(context)
        subBar = ImgLabelBtnBarKt(context)

        // -1 is MATCH_PARENT, so both bars fill the flipper.
        addView(mainBar, FrameLayout.LayoutParams(-1, -1))
        addView(subBar, FrameLayout.LayoutParams(-1, -1))
    }
}
