/*
 * Fills an upgrade banner's views with icons, labels and colours once, in the constructor, and
 * keeps no state afterwards. The logo gets a dollar icon, the title row a close label and the
 * upgrade row an upgrade label, and each row's image is a StateIconDrawable built from three
 * copies of one icon in different colours.
 */
package app.upgrade

import android.widget.ImageView
import android.widget.TextView
import app.binding.UpgradeViews
import app.icons2.CirclesIcon
import app.icons2.DollarIcon
import app.icons2.DoubleRectIcon
import app.icons2.StateIconDrawable
import app.util.rs
import com.fenleza.square.R

class UpgradeBannerBinder(views: UpgradeViews) {
    init {
        val resources = views.root.resources

        views.logoView.setImageDrawable(DollarIcon())

        // The casts assume j is a TextView and i an ImageView; any other view type throws
        // ClassCastException.
        views.titleBinding.apply {
            (j as TextView).setText(R.string.close)
            (j as TextView).setTextColor(R.color.common_selector__normal_gray_5__press_white.rs(resources))

            // These ARGB literals are Long because they exceed Int range, so toInt() turns them
            // into the Int colours DoubleRectIcon takes; the pressed and checked colours are both
            // white.
            val normalColor = 0xff_55_55_55.toInt()
            val pressedColor = 0xff_ff_ff_ff.toInt()
            val checkedColor = 0xff_ff_ff_ff.toInt()
            (i as ImageView).setImageDrawable(
                StateIconDrawable(
                    DoubleRectIcon(normalColor),
                    DoubleRectIcon(pressedColor),
                    DoubleRectIcon(checkedColor),
                    0.8f, 0.8f, 0.8f
                )
            )
        }

        // Unlike the close row, the CirclesIcon copies take the Long literals directly and the
        // three float arguments are 1 rather than 0.8.
        views.upgradeBinding.apply {
            (j as TextView).setText(R.string.upgrade)
            (j as TextView).setTextColor(R.color.common_selector__normal_ff378035__press_white.rs(resources))
            (i as ImageView).setImageDrawable(
                StateIconDrawable(
                    CirclesIcon(0xff_37_80_35),
                    CirclesIcon(0xff_ff_ff_ff),
                    CirclesIcon(0xff_ff_ff_ff),
                    1f, 1f, 1f
                )
            )
        }
    }
}
