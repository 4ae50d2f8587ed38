/*
 * Replaces the current sticker's underline effect with the style chosen in the panel. The new
 * effect takes over the old one's color and offset, the text is laid out again, and mListener is
 * notified. mTextContainer and mListener must be set before a selection arrives.
 */
package app.shadow.panel

import android.content.res.Resources
import app.crop2.StyleAdapter
import app.crop2.StyleBarsHolder
import app.crop2.StylePanel
import app.shadow.underline.DoubleUnderline
import app.shadow.underline.NoUnderline
import app.shadow.underline.SingleUnderline
import app.sticker.TextSticker
import icons.IconFactory

// Panel to pick the underline style of the text.
class ShadowTextPanel(
        views: StyleBarsHolder,
        resources: Resources
) : StylePanel(views, resources) {

    /*
     * 1. interfaces
     */

    interface PresetIdsProvider {
        fun getPresetIds(): ArrayList<Int>
    }
    interface UnderlineChangeListener {
        fun onUnderlineChanged()
    }

    private val lazyPanel = lazy { IconFactory(resources) }
    override val adapter: StyleAdapter get() = lazyPanel.value

    // For setting underline decoration to the text.
    lateinit var mTextContainer: TextSticker.TextStickerHolder
    lateinit var mListener: UnderlineChangeListener

    override fun onStyleSelected(styleId: Int) {
        // Throws if the holder has no sticker.
        val sticker1 = mTextContainer.sticker!!

        //1. new
        val newStyle = when (styleId) {
            // Only ids 1 and 2 pick a real underline; any other id, 0 included, gives NoUnderline.
            1 -> SingleUnderline()
            2 -> DoubleUnderline()
            else -> NoUnderline()
        }
        //2. copy
        val oldStyle = sticker1.effect
        // Each value is applied right after it is copied, so the switch keeps the old color and
        // position.
        newStyle.color = oldStyle.color
        newStyle.applyColor()
        newStyle.offset = oldStyle.offset
        newStyle.applyOffset()
        //3. set
        sticker1.effect = newStyle
        //4. update
        sticker1.layoutText(false)

        //5. notify changed
        mListener.onUnderlineChanged()
    }
}
