/*
 * Opens web or store links with an ACTION_VIEW intent. openUrl returns false instead of throwing
 * when the activity cannot be started, so openDeveloperPage can try the resource URL first and
 * fall back to a fixed store search.
 */
package app.dialog

import android.content.Intent
import android.net.Uri
import app.billing3.BaseDialogActivity
import com.fenleza.square.R

object StoreLauncher {

    fun openDeveloperPage(activity: BaseDialogActivity) {
        val developerUrl = activity.getString(R.string.fancielife)
        if (openUrl(activity, developerUrl)) return
        // Fallback
        openUrl(activity, "http://play.google.com/store/search?q=pub:ExampleStudio")
    }
    fun openUrl(activity: BaseDialogActivity, url: String): Boolean {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    object PlayStoreLauncher {
        /**
         * Appends the package name to the store details link and returns false if starting the
         * activity throws.
         */
        fun openPlayStoreApp(activity: android.app.Activity, packageName: String): Boolean {
            // Google Play 应用商店
            var url = "https://play.google.com/store/apps/details?id="

            url += packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }
    }
}
