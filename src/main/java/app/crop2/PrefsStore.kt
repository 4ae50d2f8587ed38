/*
 * Opens the named SharedPreferences file once, in private mode, and keeps it as prefs.
 */
package app.crop2

import android.content.Context
import android.content.SharedPreferences

open class PrefsStore(context: Context, name: String) {
    val prefs: SharedPreferences

    init {
        prefs = context.getSharedPreferences(name, 0)
    }
}
