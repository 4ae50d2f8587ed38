/*
 * Keeps one lazily built instance per process, holding the app's package name read from the
 * application context.
 */
package manager

import android.content.Context

/** One per process: the app's own package information, read from the application context. */
class AppInfoManager private constructor(context: Context) {
    val packageName: String = context.packageName

    companion object {
        @Volatile
        private var sInstance: AppInfoManager? = null

        fun getInstance(context: Context): AppInfoManager =
            sInstance ?: synchronized(AppInfoManager::class.java) {
                // The second check inside the lock means two racing first calls still build only
                // one instance.
                sInstance ?: AppInfoManager(context.applicationContext).also { sInstance = it }
            }
    }
}
