package com.fenleza.square.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.GridView
import com.fenleza.square.R
import controller.drawView
import controller.tapCentre
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class StickerSelectionTest {
    @Test
    fun startsFromTheAppsIntentShowsCategoriesAndReturnsThePickedSticker() {
        // The intent as the square editor builds it (startStickerSelection), resolved through the manifest.
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context.getString(R.string.action_sticker_selection))
            .putExtra("INTENT_EXTRA__HAS_PHOTOFANCIE_INSTALLED", false)
            .putExtra("INTENT_EXTRA__HAS_PINSTAPHOTO_INSTALLED", true)
            .putExtra("INTENT_EXTRA__IS_PRO_VERSION", false)
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(StickerSelectionActivity::class.java.name, info.name)

        val activity = Robolectric.buildActivity(StickerSelectionActivity::class.java, intent).setup().get()
        val menus = activity.findViewById<GridView>(R.id.sticker_menus_grid)
        assertEquals(5, menus.adapter.count) // four categories and the one app not installed
        assertTrue(menus.childCount > 0)

        shadowOf(Looper.getMainLooper()).idle()
        drawView(activity.window.decorView, "sticker-menus.png")
        tapCentre(menus.getChildAt(1))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // a grid takes a tap once its pressed state has shown
        val stickers = activity.findViewById<GridView>(R.id.sticker_grid)
        drawView(activity.window.decorView, "sticker-items.png")
        tapCentre(stickers.getChildAt(3))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(1, result.getIntExtra("INTENT_EXTRA__STICKER_CATEGORY", -1))
        assertEquals(3, result.getIntExtra("INTENT_EXTRA__STICKER_INDEX", -1))
        assertTrue(activity.isFinishing)
    }
}
