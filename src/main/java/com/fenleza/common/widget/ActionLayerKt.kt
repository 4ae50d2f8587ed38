/*
 * Shows a centered horizontal row of five fixed-width action views with circle backgrounds, whose
 * content comes from an Adapter. Setting adapter shows the first getCount() views, hides the rest
 * and binds each shown one; updateActions rebinds and setOnActionClickListener wires clicks, and
 * both need adapter set first.
 */
package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.fenleza.square.R

import app.icons2.CircleIcon
import app.icons2.StateIconDrawable

class ActionLayerKt(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    val actionViews = ArrayList<ImageView>()

    /**
     * Assigning null leaves the views as they are. Example: a count of 3 leaves views 0 to 2
     * visible and bound and views 3 and 4 gone, with all five deselected.
     */
    var adapter: Adapter? = null
        set(adapter) {
            field = adapter
            if (null != adapter) {
                val ac = adapter!!.getCount()
                val size = actionViews.size
                var item: ImageView
                for (i in 0 until size) {
                    item = actionViews[i]
                    item!!.visibility = if (i < ac) View.VISIBLE else View.GONE
                    item!!.isSelected = false
                    if (i < ac) {
                        adapter!!.bindView(item, i)
                    }
                }
            }
        }

    /** #Construction  */
    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER

        val resource = context.resources
        val actionWidth = resource.getDimensionPixelSize(R.dimen.action_item_width)

        // The range 0..4 is inclusive, so exactly five views exist; the setter shows at most five
        // even when the adapter has more items.
        for (index in 0..4) {
            val item = ImageView(context)
            val highlightColor = 0xFF46659E.toInt()
            val bkg = StateIconDrawable(
                    CircleIcon(0xEE555555.toInt()),
                    CircleIcon(highlightColor),
                    CircleIcon(highlightColor),
                    1f,
                    1f,
                    1f
            )
            item.background = bkg
            actionViews.add(item)
            addView(item, LinearLayout.LayoutParams(actionWidth, LinearLayout.LayoutParams.MATCH_PARENT))
        }

    }

    /**
     * Indexes actionViews by getCount() directly, so the count must not exceed five; each view is
     * deselected before rebinding.
     */
    fun updateActions() {
        val ac = adapter!!.getCount()
        for (i in 0 until ac) {
            val item = actionViews[i]
            item.isSelected = false
            adapter!!.bindView(item, i)
        }
    }

    /**
     * Only views within the current count get the listener; views shown later by a larger adapter
     * need this called again.
     */
    fun setOnActionClickListener(listener: View.OnClickListener) {
        val ac = adapter!!.getCount()
        for (i in 0 until ac) {
            actionViews[i].setOnClickListener(listener)
        }
    }

    interface Adapter {
        fun bindView(imgView: ImageView, position: Int)
        fun getCount(): Int
    }
}
