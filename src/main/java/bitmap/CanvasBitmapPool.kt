/*
 * Allocates a new full-screen ARGB_8888 bitmap on each call, at four bytes per pixel, so 1080×1920
 * takes about 8 MB.
 */
package bitmap

import android.content.res.Resources
import android.graphics.Bitmap

/** Canvas bitmaps for the collage layers, each the size of the screen. */
object CanvasBitmapPool {
    fun obtain(): Bitmap {
        val metrics = Resources.getSystem().displayMetrics
        return Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
    }
}
