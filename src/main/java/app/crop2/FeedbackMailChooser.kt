/*
 * Turns a tap on a listed mail app into a send intent aimed at that app, filled in with one of two
 * fixed recipients, a subject built from the app's label, and a body holding device and version
 * details. The listener reads resolveInfos from AppListAdapter by position, so that list must be
 * loaded and match the shown rows.
 */
package app.crop2

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.AdapterView
import app.billing3.BaseDialogActivity

class FeedbackMailChooser(
        activity: BaseDialogActivity, private val useServiceAddress: Boolean) : AppListAdapter(activity) {
    val listenerProvider = lazy { MailAppClickListener() }

    inner class MailAppClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val activity = this@FeedbackMailChooser.activity
            // useServiceAddress, fixed at construction, chooses which of the two recipients is
            // used.
            val mailAddress: String = if (useServiceAddress) "support@mail.example"
            else "contact@mail.example"
            val info = resolveInfos!![position]

            val appInfo = activity.applicationInfo
            // A label resource id of 0 means no resource is set, so the raw nonLocalizedLabel is
            // used instead.
            val appName = if (appInfo.labelRes != 0) activity.getString(appInfo.labelRes)
            else appInfo.nonLocalizedLabel.toString()
            val subjectTitle = "[$appName] (Android)"

            val versionInfo = try {
                val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
                // longVersionCode exists only from API 28 and is narrowed to Int here.
                val versionCode = (if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode
                else packageInfo.versionCode.toLong()).toInt()
                "\nApp version: ${packageInfo.versionName} ($versionCode)"
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package can't be found, the version line is left out and the mail is
                // still sent.
                e.printStackTrace()
                ""
            }

            val body = (
                    "Device: ${Build.BRAND} (${Build.MODEL}) with API ${Build.VERSION.SDK_INT}"
                            + "\n$versionInfo\n____________________________\n\n"
                    )

            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mailAddress))
            // Naming the component sends the intent to the chosen app alone, with no system
            // chooser.
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
            intent.putExtra(Intent.EXTRA_SUBJECT, subjectTitle)
            intent.putExtra(Intent.EXTRA_TEXT, body)

            activity.startActivity(intent)
        }
    }
}
