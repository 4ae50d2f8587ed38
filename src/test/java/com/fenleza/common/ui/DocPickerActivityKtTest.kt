package com.fenleza.common.ui

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DocPickerActivityKtTest {
    @get:Rule val tmp = TemporaryFolder()

    /** The collage editor's request 204: folders (100) then fonts (101) of the folder opened. */
    @Test
    fun listsFoldersThenFontsOfTheFolder() {
        val dir = tmp.newFolder("fonts")
        File(dir, "zeta").mkdir(); File(dir, ".cache").mkdir()
        File(dir, "b.ttf").writeText("x"); File(dir, "a.otf").writeText("x"); File(dir, "notes.txt").writeText("x")
        val intent = Intent(RuntimeEnvironment.getApplication(), DocPickerActivityKt::class.java)
            .putExtra("DefaultDirPath", dir.path).putExtra("fileTypesToShow", intArrayOf(100, 101))
        val activity = Robolectric.buildActivity(DocPickerActivityKt::class.java, intent).setup().get()

        val list = activity.pickerFragment!!.binding!!.secondList.adapter
        val names = (0 until list.count).map { (list.getItem(it) as File).name }
        assertEquals(listOf("zeta", "a.otf", "b.ttf"), names)
    }
}
