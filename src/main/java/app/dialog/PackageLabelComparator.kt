/*
 * Orders ResolveInfo entries by their loaded labels, compared case-sensitively as strings; each
 * comparison reloads both labels from the PackageManager.
 */
package app.dialog

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import java.util.Comparator

class PackageLabelComparator(val packageManager: PackageManager) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        val r1 = o1 as ResolveInfo
        val r2 = o2 as ResolveInfo
        return r1.loadLabel(packageManager).toString().compareTo(
                r2.loadLabel(packageManager).toString())
    }

}
