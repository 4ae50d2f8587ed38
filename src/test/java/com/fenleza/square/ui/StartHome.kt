/*
 * Launches the home activity, prints its visible view tree and any open dialog, and writes a
 * screenshot to target/home.png. dump walks the tree depth-first, one indent level per depth; the
 * screenshot draws the activity, then the dialog centred over a dimmed layer.
 */
package com.fenleza.square.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app as its launcher does (HomeActivity), prints what it shows and writes a
 * screenshot to target/home.png. Run: mvn -q test -Dtest=StartHome
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartHome {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Runs tasks posted during startup so views and any dialog exist.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("== HomeActivity")
        dump(root, "  ")
        // Null when no dialog fragment is tagged DialogTag or it has no dialog.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("DialogTag") as? DialogFragment)?.dialog
        val dialogView = dialog?.window?.decorView
        if (dialogView != null) {
            println("== Dialog")
            dump(dialogView, "  ")
        }
        // Sized to the activity's decor view; the dialog is drawn on top of it.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        root.draw(canvas)
        if (dialogView != null) {
            // Dims the activity with a translucent black fill, as a dialog's backdrop does.
            canvas.drawColor(0x99000000.toInt())
            // Centres the dialog's own window in the screenshot.
            canvas.translate((root.width - dialogView.width) / 2f, (root.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
        }
        val file = File("target/home.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Screenshot: ${file.absolutePath} (${shot.width}x${shot.height})")
    }

    private fun dump(view: View, indent: String) {
        // Invisible and gone views are skipped together with everything inside them.
        if (view.visibility != View.VISIBLE) return
        // Ids not defined in resources throw on lookup, so they print without a name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println(indent + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }
}
