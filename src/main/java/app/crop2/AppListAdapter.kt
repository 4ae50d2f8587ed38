/*
 * Presents a list of resolved app entries as ItemContainer items, by position. The caller fills
 * resolveInfos, and each text or icon lookup goes through getResolveInfo, so a bad position or a
 * list that is not yet set gives null instead of throwing.
 */
package app.crop2

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import app.billing3.BaseDialogActivity
import app.dialog.ItemContainer
import java.util.ArrayList

abstract class AppListAdapter(val activity: BaseDialogActivity) : ItemContainer {

    val packageManager: PackageManager = activity.packageManager

    var resolveInfos: ArrayList<ResolveInfo>? = null

    /**
     * Returns null when resolveInfos is null or the position is outside 0 until size; for example,
     * position 3 in a 3-entry list gives null.
     */
    fun getResolveInfo(position: Int): ResolveInfo? {
        val infos = resolveInfos
        if (infos != null) {
            if (position >= 0 && position < infos.size) {
                return infos[position]
            }
        }
        return null
    }

    override fun getItemText(position: Int): String? {
        val ri = getResolveInfo(position)
        val packageManager = packageManager

        // load item title
        return ri?.let {
            (it.loadLabel(packageManager) ?: packageManager.getApplicationLabel(it.activityInfo.applicationInfo)).toString()
        }
    }

    override fun getItemIcon(position: Int): Drawable? {
        val ri = getResolveInfo(position)
        val packageManager = packageManager

        // load item icon
        return ri?.let {
            it.loadIcon(packageManager) ?: packageManager.getApplicationIcon(it.activityInfo.applicationInfo)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the container shows no items before resolveInfos is
        // assigned.
        return resolveInfos?.size ?: 0
    }
}
