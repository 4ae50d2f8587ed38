/*
 * Opens the text content panel in a test host activity that supplies the font manager and records
 * the font callback. The first test types text, picks the first built-in font, taps left alignment
 * and then apply. That must reach the host as one onFontSelected call with the text, font index 0,
 * the exact typeface the manager holds and the request code given when the panel was made. The
 * second test switches to the fonts folder tab when there is no fonts folder, so the list is
 * hidden and the prompt shown. Switching back shows the list again.
 */
package app.square.sbitem

import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.imagecache.FontManager
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.square.R
import controller.tap
import controller.tapCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextContentFragmentTest {
    /** Stands for the collage editor (SquareCollageActivityKt) until it builds: gives the fonts, hears the apply. */
    class Host : FragmentActivity(), TextContentFragment.FontManagerProvider, TextContentFragment.FontPickerListener {
        /**
         * The manager is built on first access, after the activity exists, because it takes the
         * activity as its context.
         */
        val fonts by lazy { FontManager.FontManagerAccessor.getInstance(this) }
        var applied: List<Any>? = null
        override fun getFontManager() = fonts
        override fun onFontSelected(fontName: String, index: Int, typeface: Typeface, requestCode: Int) {
            applied = listOf(fontName, index, typeface, requestCode)
        }
        override fun onClose() {}
    }

    private fun open(host: Host): View {
        // 7 is the request code the host receives on apply, and Old is the text the editor shows
        // at the start.
        val panel = TextContentFragment.Factory.newInstance(2, -1, 0, 7, "Old", false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        return panel.requireView()
    }

    @Test
    fun typedTextAndPickedFontReachTheHostOnApply() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val view = open(host)
        val edit = view.findViewById<EditText>(R.id.edit_text_area)
        assertEquals("Old", edit.text.toString())

        edit.setText("Hello")
        val list = view.findViewById<ListView>(R.id.font_list)
        val row = list.getChildAt(0)
        assertEquals("DejaVuSerif.ttf", row.findViewById<TextView>(R.id.label).text.toString())
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        // The tap goes to the root view at the row's centre in window coordinates, so it is
        // dispatched like a real touch.
        tap(row.rootView, at[0] + row.width / 2f, at[1] + row.height / 2f)
        // A list takes the tap once the pressed state has shown.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
        // Left alignment, the first of the alignment buttons.
        tapCentre((view.findViewById<ActionLayerKt>(R.id.actions_layer)).actionViews[0])
        tapCentre(view.findViewById<View>(R.id.btn_apply))

        // Apply reports the edited text, not Old, with font index 0 and request code 7.
        assertEquals(listOf("Hello", 0, host.fonts.getInsideTypeface(0), 7), host.applied)
        // assertSame checks identity, so the host must receive the manager's own typeface object
        // and not just an equal one.
        assertSame(host.fonts.getInsideTypeface(0), host.applied!![2])
    }

    @Test
    fun folderTabWithNoFontsFolderShowsThePromptInsteadOfTheList() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val view = open(host)
        tapCentre(view.findViewById<View>(R.id.btn_fonts_folder))
        // No fonts folder exists in the test environment, so the list is hidden and the prompt
        // takes its place.
        assertEquals(View.GONE, view.findViewById<View>(R.id.font_list).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ext_fonts_prompt_container).visibility)
        tapCentre(view.findViewById<View>(R.id.btn_fonts_inside))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.font_list).visibility)
    }
}
