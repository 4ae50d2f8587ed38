/*
 * Builds a shadow text panel on a bare styles panel and gives it a text sticker through a holder,
 * plus a listener that counts calls. It then shows three styles and taps the third. The checks are
 * that the sticker's effect becomes a ShadowEffect that keeps the red set before the tap, and that
 * the listener hears exactly one change.
 */
package app.shadow.panel

import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.StylesPanelBinding
import app.crop2.IntSize
import app.crop2.StyleBarsHolder
import app.effect.ShadowEffect
import controller.tapCentre
import app.sticker.TextSticker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShadowTextPanelTest {
    @Test
    fun choosingAnUnderlineSetsItOnTheTextAndReachesTheListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val stylesBar = RecyclerView(activity)
        val root = LinearLayout(activity).apply { addView(stylesBar, 320, 48) }
        activity.setContentView(root)
        val panel = ShadowTextPanel(
            StyleBarsHolder(StylesPanelBinding(root, ImageView(activity), View(activity), stylesBar, RecyclerView(activity))),
            activity.resources
        )
        val text = TextSticker(IntSize(1000, 1000), 1f, 40f, 1f, PointF(500f, 500f), "Hi", 1, null,
            Color.BLACK, 0, Color.WHITE, 0, 0, 0, 0, 0, Color.GRAY, false)
        // Red is set on the effect before the tap, so the test can see whether the colour survives
        // the style change.
        text.effect.color = Color.RED
        panel.mTextContainer = object : TextSticker.TextStickerHolder { override val selectedText = text }
        var changes = 0
        panel.mListener = object : ShadowTextPanel.UnderlineChangeListener { override fun onUnderlineChanged() { changes++ } }
        // The bar gets three entries, and position 2, tapped below, is the third.
        panel.showStyles(arrayListOf(0, 1, 2), 0)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        tapCentre(stylesBar.findViewHolderForAdapterPosition(2)!!.itemView)

        assertTrue(text.effect is ShadowEffect)
        assertEquals(Color.RED, text.effect.color)
        // One tap must give exactly one listener call, never a repeated one.
        assertEquals(1, changes)
    }
}
