/*
 * Turns an app list into a share menu. Tapping a row sends the app's store link as plain text
 * directly to the chosen activity.
 */
package app.crop2

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.AdapterView
import app.billing3.BaseDialogActivity

class ShareAppHelper constructor(activity: BaseDialogActivity): AppListAdapter(activity) {
    /**
     * Built on the first read of listener.value.
     */
    val listener = lazy { ShareItemClickListener() }

    /** Shares the app's store link with the chosen app. */
    inner class ShareItemClickListener: AdapterView.OnItemClickListener {

        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // The position indexes resolveInfos directly, so the rows must follow that list's
            // order.
            val info: ResolveInfo = resolveInfos!![position]
            val text = "https://play.google.com/store/apps/details?id=" + activity.packageName

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            val activityInfo: ActivityInfo = info.activityInfo
            // Naming the exact activity sends the text straight to it, with no system chooser.
            intent.setClassName(activityInfo.packageName, activityInfo.name)
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            intent.putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(intent)
        }
    }
}
