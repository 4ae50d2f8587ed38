/*
 * A vertical, centred LinearLayout that stacks a style image above a small toggle indicator drawn
 * with ArcPillDrawable. The image row fills the width at a fixed height, and the indicator has a
 * fixed width. The adapter uses setImg to set the image and setToggleVisible to show or hide the
 * indicator.
 */
package app.crop2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.icons2.ArcPillDrawable
import com.fenleza.square.R

class StyleToggleView(context: Context) : LinearLayout(context) {
    // styles
    private lateinit var mStyle: ImageView
    // toggle
    private lateinit var mToggle: ImageView

    init {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER

        setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)

        // add subviews
        val res = context.resources

        // -- add img view
        val lenTopItem = res.getDimensionPixelSize(R.dimen.toggle_btn_0_img_length)

        // mStyle and mToggle are declared above init; being lateinit without an initializer,
        // nothing resets them after this assignment.
        mStyle = ImageView(context)
        addView(mStyle, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lenTopItem))

        // -- add toggle view
        val lenBottomItem = res.getDimensionPixelSize(R.dimen.toggle_btn_0_toggle_length)

        mToggle = ImageView(context).apply {
            setImageDrawable(ArcPillDrawable())
        }
        addView(mToggle, LinearLayout.LayoutParams(lenBottomItem, LinearLayout.LayoutParams.MATCH_PARENT))
    }

    fun setToggleVisible(visible : Boolean) {
        // GONE rather than INVISIBLE, so a hidden indicator takes no layout space and the image
        // sits alone in the centred column.
        mToggle.visibility = (if (visible) View.VISIBLE else View.GONE)
    }

    fun getImg() = mStyle.drawable

    /**
     * Both overloads replace whatever image the top view showed before.
     */
    fun setImg(bitmap: Bitmap) = mStyle.setImageBitmap(bitmap)

    fun setImg(drawable: Drawable) = mStyle.setImageDrawable(drawable)

}
