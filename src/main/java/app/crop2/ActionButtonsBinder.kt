/*
 * Draws icons into the views of a gk1 binding once at construction, then lets callers attach or
 * remove one ArModeClickListener. That listener also decides whether the TriangleCornerIcon view
 * shows and whether the RelativeLayout is enabled.
 */
package app.crop2

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.gms.internal.ads.gk1
import com.fenleza.square.R
import app.icons2.ButtonStateDrawable
import app.icons2.CheckIcon3
import app.icons2.DoubleRectIcon
import app.icons2.StateIconDrawable
import app.icons2.TriangleCornerIcon
import colors.ColorResolver
import app.titlebar.ArModeClickListener

class ActionButtonsBinder(val binding: gk1) {
    /**
     * In both StateIconDrawables the middle factor is the outer one times 0.85 (0.85 × 0.85 =
     * 0.7225, 0.7 × 0.85 = 0.595). Only the DoubleRectIcon set starts with a grey 0xff555555 icon
     * instead of white.
     */
    init {
        // Apply icons
        (binding.c as ImageView).setImageDrawable(
            StateIconDrawable(
                CheckIcon3(Color.WHITE),
                CheckIcon3(Color.WHITE),
                CheckIcon3(Color.WHITE), 0.85f, 0.7225f, 0.85f
            )
        )

        (binding.b as ImageView).setImageDrawable(
            StateIconDrawable(
                DoubleRectIcon(0xff555555.toInt()),
                DoubleRectIcon(Color.WHITE),
                DoubleRectIcon(Color.WHITE), 0.7f, 0.595f, 0.7f
            )
        )

        (binding.e as ImageView).setImageDrawable(
            ButtonStateDrawable(
                TriangleCornerIcon(
                    ColorResolver.resolveColor(
                        R.color.color_ff0090ff, (binding.a as LinearLayout).resources
                    )
                ),
                TriangleCornerIcon(Color.WHITE),
                TriangleCornerIcon(Color.WHITE)
            )
        )

        // Starting from null hides the corner icon and disables the layout until a listener
        // arrives.
        setOnARModeTouchListener(null)
    }

    /**
     * Null clears the click handler, hides the icon (GONE, so it gives up its space) and disables
     * the layout; a non-null listener reverses all three.
     */
    fun setOnARModeTouchListener(listener: ArModeClickListener?) {
        (binding.d as RelativeLayout).setOnClickListener(listener)
        (binding.e as ImageView).visibility = if (listener != null) View.VISIBLE else View.GONE

        (binding.d as RelativeLayout).isEnabled = listener != null
    }
}
