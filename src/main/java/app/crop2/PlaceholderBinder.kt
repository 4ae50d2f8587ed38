/*
 * At construction, puts a StateIconDrawable on the binding's icon view, built from three
 * DoubleRectIcon shapes in two colours.
 */
package app.crop2

import android.widget.ImageView
import app.binding.IconLabelItemBinding
import app.icons2.DoubleRectIcon
import app.icons2.StateIconDrawable

class PlaceholderBinder(val binding: IconLabelItemBinding) {

    init {
        val d = DoubleRectIcon(0xFF555555.toInt())
        val sL = DoubleRectIcon(0xFFFFFFFF.toInt())
        val sA = DoubleRectIcon(0xFFFFFFFF.toInt())

        val iconNormal = StateIconDrawable(d, sL, sA, 0.7f, 0.595f, 0.7f)

        (binding.icon as ImageView).setImageDrawable(iconNormal)
    }
}
