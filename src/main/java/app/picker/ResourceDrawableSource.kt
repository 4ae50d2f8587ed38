package app.picker

import android.content.res.Resources
import app.crop2.StyleAdapter
import app.gradient.GradientRectIcon
import app.icons2.BaseIconDrawable

/**
 * A [StyleAdapter] that renders [GradientRectIcon] icons.
 *
 * @param res  An Android [Resources] instance (unused here but required by the base class).
 */
class ResourceDrawableSource(res: Resources) : StyleAdapter(res) {

    /**
     * The type goes straight to GradientRectIcon, so every call builds a new icon.
     */
    override fun createIcon(type: Int): BaseIconDrawable {
        return GradientRectIcon(type)
    }
}
