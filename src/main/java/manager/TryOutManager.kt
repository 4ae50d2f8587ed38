/*
 * Counts trial saves in shared preferences under one key. isInProbation reads the count, taking a
 * missing value as 0, and addTryTime writes it back one higher.
 */
package manager

import android.content.Context
import app.imagecache.SharedPrefsCounter

/** Counts the saves made in the trial; the trial ends after MAX_TRIES of them. */
class TryOutManager(context: Context) : SharedPrefsCounter(context) {
    companion object {
        const val MAX_TRIES = 10
        private const val KEY = "TryTimes"

        @JvmField
        var sInstance: TryOutManager? = null
    }

    override fun getDefaultKeys() = arrayOf(KEY)

    /**
     * With MAX_TRIES at 10, counts 0 to 9 still pass, and the tenth recorded save ends the trial.
     */
    fun isInProbation() = prefs.getInt(KEY, 0) < MAX_TRIES

    fun addTryTime() {
        prefs.edit().putInt(KEY, prefs.getInt(KEY, 0) + 1).apply()
    }
}
