package com.fenleza.common.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.fenleza.square.R
import controller.drawView
import controller.tapCentre
import java.time.Duration
import org.junit.Assert.assertEquals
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
        File(dir, "zeta").mkdir(); File(dir, ".cache").mkdir()
        File(dir, "b.ttf").writeText("x"); File(dir, "a.otf").writeText("x"); File(dir, "notes.txt").writeText("x")
        val intent = Intent(RuntimeEnvironment.getApplication(), DocPickerActivityKt::class.java)
            .putExtra("DefaultDirPath", dir.path).putExtra("fileTypesToShow", intArrayOf(100, 101))
        val activity = Robolectric.buildActivity(DocPickerActivityKt::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.pickerFragment!!.binding!!.secondList.adapter
        val names = (0 until list.count).map { (list.getItem(it) as File).name }
        assertEquals(listOf("zeta", "a.otf", "b.ttf"), names)
        drawView(activity.window.decorView, "doc-picker.png")

        tapCentre(activity.pickerFragment!!.binding!!.secondList.getChildAt(0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a list takes a tap once its pressed state has shown
        assertEquals("zeta", activity.findViewById<TextView>(R.id.label).text)
        tapCentre(activity.findViewById(R.id.btn_apply))
        assertEquals(File(dir, "zeta").path, shadowOf(activity).resultIntent.getStringExtra("DocFilePathPicked"))
    }
}
