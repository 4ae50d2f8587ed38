/*
 * Robolectric tests that drive the filter screen as a user would, with taps and drags on its
 * views, then read the rendered preview and what the host activity recorded. Host supplies a solid
 * 40 by 40 source bitmap and the earlier filter state, and keeps what onFilterApplied hands back.
 * After each input the main looper is idled, so posted work runs before pixels or state are read.
 * The first test walks through pick, enhance and apply; the second checks that a stored adjustment
 * follows its filter.
 */
package square.filter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterUtils
import color.filter.ColorAdjuster
import com.fenleza.common.widget.SeekBar2DirIntKt
import com.fenleza.filter.widget.FilterViewKt
import com.fenleza.square.R
import controller.drag
import controller.tapCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterFragmentTest {
    /** Stands for the collage screen that hands its image to the filter screen. */
    class Host : FragmentActivity(), FilterFragment.Host, FilterFragment.FilterCallback {
        /**
         * A single solid colour keeps the centre pixel predictable whatever scaling the preview
         * applies.
         */
        override val sourceBitmap: Bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 90, 60)) }
        override val displayRect = Rect(0, 0, 40, 40)
        override var filterState: ColorAdjuster? = null
        var applied: List<Int>? = null
        override fun onFilterApplied(filterIndex: Int, colorAdjuster: ColorAdjuster?, vignetteAlpha: Int) {
            // The order matters because the first test destructures this list as index, contrast,
            // saturation, brightness, vignette; a null adjuster throws here.
            applied = colorAdjuster!!.run { listOf(filterIndex, contrastParam.value, saturationParam.value, brightnessParam.value, vignetteAlpha) }
        }
        override fun onFirstEdit() {}
    }

    private fun idle(view: View) {
        // Runs every task queued on the main looper, such as posted layout or redraws.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Drags the shown seek bar's thumb from its centre to 3/4 of its width, through the window. */
    private fun slide(bar: View) {
        // Window coordinates are needed because the drag is dispatched from the root view.
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val y = at[1] + bar.height / 2f
        drag(bar.rootView, at[0] + bar.width / 2f, y, at[0] + bar.width * 3 / 4f, y)
    }

    /**
     * Renders the preview into a bitmap of its own size and samples the middle pixel.
     */
    private fun centre(preview: FilterViewKt): Int {
        val out = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        preview.draw(Canvas(out))
        return out.getPixel(preview.width / 2, preview.height / 2)
    }

    @Test
    fun pickedFilterAndBrightnessRecolourThePreviewAndReachTheHost() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = FilterFragment.Factory.newInstance(-1, 0, true)
        // commitNow builds the fragment's view synchronously, so requireView works on the next
        // line.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        idle(root)
        val preview = root.findViewById<FilterViewKt>(R.id.img_display_view)
        // Before any filter is picked, the preview shows the source colour unchanged.
        assertEquals(Color.rgb(120, 90, 60), centre(preview))

        // Filter 1 from the list: the preview is the source through that filter's matrix.
        val list = root.findViewById<RecyclerView>(R.id.filter_list)
        // The holder is null if the list has not laid out that position, and then the !! fails.
        tapCentre(list.findViewHolderForAdapterPosition(1)!!.itemView)
        idle(root)
        val expected = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // The reference colour is one source pixel drawn through filter 1's colour matrix.
        Canvas(expected).drawBitmap(host.sourceBitmap, Rect(0, 0, 1, 1), Rect(0, 0, 1, 1),
            Paint().apply { colorFilter = ColorMatrixColorFilter(FilterUtils.getColorMatrix(1)) })
        val filtered = centre(preview)
        val want = expected.getPixel(0, 0)
        for (channel in listOf(Color::red, Color::green, Color::blue)) // rounding of the scaled draw aside
            assertEquals(channel(want).toFloat(), channel(filtered).toFloat(), 2f)
        assertEquals(FilterUtils.getFilterName(1), root.findViewById<TextView>(R.id.main_title_bar_sub_label).text)

        // Enhance, then each of its three buttons: the seek bar shows above them, and sliding it sets that one.
        tapCentre(root.findViewById(R.id.btn_enhance))
        val seekBar = root.findViewById<SeekBar2DirIntKt>(R.id.seek_bar)
        var before = 0
        // The values build up: after tag 0 one parameter is non-zero and after tag 2 all three
        // are, so both the tap order and keeping earlier values count.
        for (tag in 0..2) {
            val button = root.findViewById<View>(R.id.enhance_action_bar).findViewWithTag<View>(tag)
            tapCentre(button)
            assertEquals(View.VISIBLE, root.findViewById<View>(R.id.enhance_seek_bar).visibility)
            idle(root)
            // This is taken just before each slide, so after the loop it holds the preview as it
            // was before the last slide.
            before = centre(preview)
            slide(seekBar)
            idle(root)
            // The slider sets the value that the button's label names.
            val label = button.allViews.filterIsInstance<TextView>().first().text.toString()
            // Maps string resources to parameters, keeps those changed from 0, and turns their
            // keys into text to compare with the button's label.
            val set = fragment.filterState.run { mapOf(R.string.contrast to contrastParam, R.string.saturation to saturationParam, R.string.brightness to brightnessParam) }
                .filterValues { it.value != 0 }.keys.map(host::getString)
            assertTrue("$label: $set", label in set && set.size == tag + 1)
        }
        // Brightness, set last, brightens the preview.
        val brighter = centre(preview)
        assertTrue(Color.red(brighter) > Color.red(before) && Color.blue(brighter) > Color.blue(before))

        // Apply hands the filter, its three enhance steps and the vignette to the host.
        tapCentre(root.findViewById(R.id.btn_apply))
        // There are two apply taps, the bottom bar's first and then the title bar's, after which
        // host.applied is set.
        tapCentre(root.findViewById(R.id.main_title_bar_btn_apply))
        val (index, contrast, saturation, brightness, vignette) = host.applied!!
        // Filter 1 as picked, with the vignette left at 0.
        assertEquals(listOf(1, 0), listOf(index, vignette))
        assertTrue(listOf(contrast, saturation, brightness).toString(), contrast > 0 && saturation > 0 && brightness > 0)
    }

    @Test
    fun launchFiltersEarlierAdjustmentOutlastsAVisitToAnotherFilter() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // The photo was brightened before, under filter 1.
        host.filterState = ColorAdjuster().apply { setParams(0, 0, 5) }
        val fragment = FilterFragment.Factory.newInstance(1, 0, true)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        idle(root)
        // Taps a list item, lets the looper settle and returns the brightness now held in the
        // fragment's state.
        fun pick(index: Int): Int {
            tapCentre(root.findViewById<RecyclerView>(R.id.filter_list).findViewHolderForAdapterPosition(index)!!.itemView)
            idle(root)
            return fragment.filterState.brightnessParam.value
        }
        // Another filter starts at 0, and returning to filter 1 brings back its 5.
        assertEquals(0, pick(2))
        assertEquals(5, pick(1))
    }
}
