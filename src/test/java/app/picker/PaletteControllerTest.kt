/*
 * Builds a minimal styles panel from plain views, binds a palette controller with three swatches,
 * taps the third swatch and then the picker button, and checks what the two callbacks report. The
 * picked-colour callback must get blue. The second callback must get blue together with the index
 * that was passed to bind.
 */
package app.picker

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.StylesPanelBinding
import app.crop2.StyleBarsHolder
import controller.tapCentre
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PaletteControllerTest {
    @Test
    fun pickingASwatchThenThePickerButtonReportsTheColour() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val stylesBar = RecyclerView(activity)
        val pickerButton = ImageView(activity)
        // The bar is given a real size, so the RecyclerView can lay out swatch rows that can then
        // be found by position.
        val root = LinearLayout(activity).apply { addView(stylesBar, 240, 48); addView(pickerButton, 48, 48) }
        activity.setContentView(root)
        val palette = PaletteController(
            StyleBarsHolder(StylesPanelBinding(root, pickerButton, View(activity), stylesBar, RecyclerView(activity))),
            activity.resources
        )
        var picked = 0
        var applied = Pair(0, 0)
        palette.bind({ picked = it }, { i, c -> applied = Pair(i, c) }, 3, arrayListOf(Color.RED, Color.GREEN, Color.BLUE), Color.RED)
        // Idling lets the RecyclerView lay out, so the view holder at position 2 exists.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

        tapCentre(stylesBar.findViewHolderForAdapterPosition(2)!!.itemView)
        tapCentre(pickerButton)

        assertEquals(Color.BLUE, picked)
        // The index 3 comes from the bind call, not from the tapped swatch position 2.
        assertEquals(Pair(3, Color.BLUE), applied)
    }
}
