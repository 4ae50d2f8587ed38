/*
 * Exercises the document picker activity on a real temporary folder. Each test launches it with
 * the folder path in "DefaultDirPath" and the file kinds 100 (folders) and 101 (fonts) in
 * "fileTypesToShow". The tests then read the picker fragment's two lists through its binding and
 * tap views the way a user would. They cover the listing and picking of a folder, creating a
 * folder and going back up, and the back-key and title-bar back behaviour. Native graphics mode is
 * needed for the drawView renderings saved along the way.
 */
package com.fenleza.common.ui

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.DialogFragment
import com.fenleza.square.R
import controller.drawView
import controller.tapCentre
import controller.tapItem
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocPickerActivityKtTest {
    @get:Rule val tmp = TemporaryFolder()

    /** The collage editor's request 204: folders (100) then fonts (101) of the folder opened; a folder tapped opens, apply picks it. */
    @Test
    fun listsFoldersThenFontsOfTheFolder() {
        val dir = tmp.newFolder("fonts")
        // The tree mixes a plain folder, a hidden folder, two font files and a text file. Only
        // "zeta", "a.otf" and "b.ttf" are expected to be listed: folders first, then fonts by
        // name, with the hidden folder and the .txt dropped.
        File(dir, "zeta").mkdir(); File(dir, ".cache").mkdir()
        File(dir, "b.ttf").writeText("x"); File(dir, "a.otf").writeText("x"); File(dir, "notes.txt").writeText("x")
        val intent = Intent(RuntimeEnvironment.getApplication(), DocPickerActivityKt::class.java)
            .putExtra("DefaultDirPath", dir.path).putExtra("fileTypesToShow", intArrayOf(100, 101))
        val activity = Robolectric.buildActivity(DocPickerActivityKt::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.pickerFragment!!.binding!!.secondList.adapter
        val names = (0 until list.count).map { (list.getItem(it) as File).name }
        assertEquals(listOf("zeta", "a.otf", "b.ttf"), names)
        // Saves a rendering of the whole window as a PNG for visual inspection.
        drawView(activity.window.decorView, "doc-picker.png")

        tapCentre(activity.pickerFragment!!.binding!!.secondList.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a list takes a tap once its pressed state has shown
        // Tapping the folder opens it, and the title label then shows its name.
        assertEquals("zeta", activity.findViewById<TextView>(R.id.label).text)
        tapCentre(activity.findViewById(R.id.btn_apply))
        // Apply returns the opened folder's full path in the result extra "DocFilePathPicked".
        assertEquals(File(dir, "zeta").path, shadowOf(activity).resultIntent.getStringExtra("DocFilePathPicked"))
    }

    /**
     * Launches the picker on dir with the add button shown or hidden by showBtnAdd. Unlike the
     * first test, it does not drain the looper afterwards.
     */
    private fun open(dir: File, showBtnAdd: Boolean): DocPickerActivityKt {
        val intent = Intent(RuntimeEnvironment.getApplication(), DocPickerActivityKt::class.java)
            .putExtra("DefaultDirPath", dir.path).putExtra("showBtnAdd", showBtnAdd).putExtra("fileTypesToShow", intArrayOf(100, 101))
        return Robolectric.buildActivity(DocPickerActivityKt::class.java, intent).setup().get()
    }

    /** The title's add asks a name and opens the new folder; the title's folder list goes back up to the parent, which lists it. */
    @Test
    fun addCreatesTheTypedFolderAndTheFolderListGoesBackUp() {
        val dir = tmp.newFolder("fonts")
        val activity = open(dir, true)
        tapCentre(activity.findViewById(R.id.btn_add))
        // The add button opens exactly one DialogFragment, the name prompt. Its single EditText
        // takes the new name, and android.R.id.button1 is its positive button.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!
        dialog.window!!.decorView.allViews.filterIsInstance<EditText>().single().setText("Mine")
        tapCentre(dialog.findViewById(android.R.id.button1))
        // Confirming creates the folder on disk and opens it straight away, so the label reads
        // "Mine".
        assertTrue(File(dir, "Mine").isDirectory)
        assertEquals("Mine", activity.findViewById<TextView>(R.id.label).text)

        tapCentre(activity.findViewById(R.id.btn_picker))
        val folders = activity.pickerFragment!!.binding!!.firstList
        drawView(activity.window.decorView, "doc-picker-folders.png")
        // In the title's folder list, the entry second from the end leads to the parent "fonts",
        // as the next assertion shows.
        tapItem(folders.getChildAt(folders.childCount - 2))
        assertEquals("fonts", activity.findViewById<TextView>(R.id.label).text)
        // Choosing a folder hides the folder list, and the file list now shows the parent's
        // contents, which hold only the new folder.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.list_container).visibility)
        val list = activity.pickerFragment!!.binding!!.secondList.adapter
        assertEquals(listOf("Mine"), (0 until list.count).map { (list.getItem(it) as File).name })
    }

    /** The back key opens and closes the title's folder list; the title's back closes the screen. */
    @Test
    fun backKeyTogglesTheFolderListAndTheTitleBackCloses() {
        val activity = open(tmp.newFolder("fonts"), false)
        val folders = activity.findViewById<View>(R.id.list_container)
        // The first full back press must show the folder list (VISIBLE) and the second must hide
        // it again (GONE).
        for (shown in listOf(View.VISIBLE, View.GONE)) {
            // Both a down and an up event are sent, so each round is one complete key press.
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
                activity.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, folders.visibility)
        }
        tapCentre(activity.findViewById(R.id.btn_back))
        // The title bar's back finishes the activity instead of toggling the folder list.
        assertTrue(activity.isFinishing)
    }
}
