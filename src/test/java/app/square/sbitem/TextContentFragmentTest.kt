package app.square.sbitem

import android.graphics.Typeface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.imagecache.FontManager
import com.fenleza.square.R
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
        val fonts by lazy { FontManager.FontManagerAccessor.getInstance(this) }
        var applied: List<Any>? = null
        override fun getFontManager() = fonts
        override fun onFontSelected(fontName: String, index: Int, typeface: Typeface, requestCode: Int) {
            applied = listOf(fontName, index, typeface, requestCode)
        }
        override fun onClose() {}
    }

    private fun open(host: Host): View {
        val panel = TextContentFragment.Factory.newInstance(2, -1, 0, 7, "Old", false)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, panel).commitNow()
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
        val row = list.adapter.getView(0, null, list)
        assertEquals("DejaVuSerif.ttf", row.findViewById<TextView>(R.id.label).text.toString())
        list.performItemClick(row, 0, 0)
        view.findViewById<View>(R.id.btn_apply).performClick()

        assertEquals(listOf("Hello", 2, host.fonts.getInsideTypeface(0), 7), host.applied)
        assertSame(host.fonts.getInsideTypeface(0), host.applied!![2])
    }

    @Test
    fun folderTabWithNoFontsFolderShowsThePromptInsteadOfTheList() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val view = open(host)
        view.findViewById<View>(R.id.btn_fonts_folder).performClick()
        assertEquals(View.GONE, view.findViewById<View>(R.id.font_list).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ext_fonts_prompt_container).visibility)
        view.findViewById<View>(R.id.btn_fonts_inside).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.font_list).visibility)
    }
}
