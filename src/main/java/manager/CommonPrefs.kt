/*
 * A PrefsStore under the fixed name CommonPrefs. sInstance is volatile, so a value set on one
 * thread is seen by others.
 */
package manager

import android.content.Context
import app.crop2.PrefsStore

/** The app-wide preferences, created once by the collage editor's manager and shared as [sInstance]. */
class CommonPrefs(context: Context) : PrefsStore(context, "CommonPrefs") {
    companion object {
        @JvmField
        @Volatile
        var sInstance: CommonPrefs? = null
    }
}
