/*
 * Preference store named "SquarePrefs" with a volatile, shared instance field.
 */
package app.square

import android.content.Context
import app.crop2.PrefsStore

class SquarePrefs(context: Context) : PrefsStore(context, "SquarePrefs") {
    companion object {
        @JvmField
        @Volatile
        var instance: SquarePrefs? = null
    }
}
