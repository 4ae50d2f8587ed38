/*
 * Supplies four StateIconDrawables to an ActionLayerKt; each is built on first bind and reused for
 * every later bind with the same tag. A position passes through iconOrder before a drawable is
 * chosen, so positions 0 to 3 show cross, arrow, arrow with applyAlpha(180) and cross with
 * applyAlpha(180). The view is tagged with the mapped value, not the position.
 */
package com.fenleza.common.widget

import android.widget.ImageView
import app.icons2.ArrowShape
import app.icons2.CrossIcon
import app.icons2.StateIconDrawable

/**
 * [ActionIconAdapter] is the adapter of the [ActionLayerKt] view; it shows four state icons
 * and tags each view with its icon index.
 */
class ActionIconAdapter : ActionLayerKt.Adapter {
    private val firstIcon = lazy {
        StateIconDrawable(CrossIcon(), CrossIcon(), CrossIcon(),0.85f, 0.7225f, 0.85f)
    }
    private val secondIcon = lazy {
        StateIconDrawable(ArrowShape(), ArrowShape(), ArrowShape(), 0.85f, 0.7225f, 0.85f)
    }
    private val thirdIcon = lazy {
        StateIconDrawable(ArrowShape(), ArrowShape(), ArrowShape(), 0.85f, 0.7225f, 0.85f).apply {
            applyAlpha(180)
        }
    }
    private val fourthIcon = lazy {
        StateIconDrawable(CrossIcon(), CrossIcon(), CrossIcon(), 0.85f, 0.7225f, 0.85f).apply {
            applyAlpha(180)
        }
    }
    private val iconOrder = intArrayOf(0, 2, 3, 1)

    override fun getCount(): Int = iconOrder.size

    override fun bindView(view: ImageView, position: Int) {
        // Position 1 maps to tag 2, giving secondIcon and view.tag 2; a position outside 0..3
        // throws from the array.
        val tag = iconOrder[position]
        view.setImageDrawable(
                when (tag) {
                    0 -> firstIcon.value
                    1 -> fourthIcon.value
                    2 -> secondIcon.value
                    3 -> thirdIcon.value
                    else -> null
                }
        )
        view.tag = tag
    }
}
