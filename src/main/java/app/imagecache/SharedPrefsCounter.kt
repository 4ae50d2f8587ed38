/*
 * Reads the stored count of the first key that a subclass supplies from "SquarePhotoTryOutPrefs"
 * into a map, defaulting to 0.
 */
package app.imagecache

import android.content.Context
import java.util.HashMap

abstract class SharedPrefsCounter(context:Context) {
  protected val prefs = context.getSharedPreferences("SquarePhotoTryOutPrefs", Context.MODE_PRIVATE)
  private val counts = HashMap<String, Int>()

  init {
    // This runs before the subclass's own initializers, so getDefaultKeys must not use subclass
    // fields, and an empty array throws here.
    val key = getDefaultKeys()[0]
    counts[key] = prefs.getInt(key, 0)
  }

  protected abstract fun getDefaultKeys():Array<String>
}
