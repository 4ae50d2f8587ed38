/*
 * Routes a click to one of several screens based on an integer case, casting the stored object to
 * the type that case expects. A mismatched case and object therefore throw ClassCastException on
 * click. Cases 0 to 3 forward a diagram fragment to its host, close an image grid, switch a filter
 * screen to its vignette controls, or switch a font list to its second tab. Any other case checks
 * for a Wi-Fi or cellular network, then either offers a sorted list of plain-text share targets or
 * shows the activity's second dialog.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.ScrollView
import androidx.lifecycle.e0_2
import app.dialog.ContactChooserDialog
import app.dialog.PackageLabelComparator
import app.icons2.VignetteIcon
import app.square.sbitem.TextContentFragment as TabListFragment
import com.fenleza.square.R
import com.fenleza.square.ui.ApInfoActivity
import square.filter.FilterFragment
import java.util.Collections

class ClickDispatcher(val case: Int, val view: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (case) {
            0 -> {
                val fragment = view as DiagramFragment
                // Throws if the host does not implement GoListener, because DiagramFragment then
                // leaves listener null.
                fragment.listener!!.onGo(fragment)
            }
            1 -> {
                val fragment = view as ImageGridFragment
                fragment.onBackPressed()
            }
            2 -> {
                val fragment = view as FilterFragment
                fragment.mTitleBar // R8's lateinit accessor (prepareVignette): throws before the title bar exists
                fragment.mTitleBar.subTitleHolder.setLabelResource(R.string.vignette)
                VignetteIcon().scale = 0.9f
                fragment.mTitleBar.flipTitle()
                // The footer flips only from its first child, so a second click while the vignette
                // page is showing does not advance the flipper again.
                val footerBarBinding = fragment.footerBarHolder!!.binding
                // flip the footer bar to its second page if it still shows the first
                if (footerBarBinding.flipper.displayedChild == 0) {
                    footerBarBinding.vignetteSeekBarContainer.visibility = View.VISIBLE
                    footerBarBinding.enhanceBar.visibility = View.GONE
                    val flipper = footerBarBinding.flipper
                    e0_2.setFlipperAnimations(flipper, 400, 400)
                    flipper.showNext()
                }
            }
            3 -> {
                val fragment = view as TabListFragment
                fragment.binding!!.firstIcon.isSelected = false
                fragment.binding!!.secondIcon.isSelected = true
                fragment.fontListAdapter!!.insideFonts = true
                fragment.fontListAdapter!!.notifyDataSetChanged()
                // The header is removed only when the list reports at least one header. After
                // that, the list replaces the scroll view as the visible content.
                if ((fragment.binding!!.listView as ListView).headerViewsCount > 0) {
                    (fragment.binding!!.listView as ListView).removeHeaderView(fragment.pickFontsFolderView)
                }
                (fragment.binding!!.listView as ListView).visibility = View.VISIBLE
                (fragment.binding!!.scrollView as ScrollView).visibility = View.GONE
            }
            else -> {
                // Every case other than 0–3 ends up here and expects an ApInfoActivity.
                val activity = view as ApInfoActivity
                val manager = activity.requireContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // connected only when the active network is Wi-Fi or cellular
                var connected = false
                // A missing active network or missing capabilities leaves connected false. So does
                // a network whose only transport is something else, such as Ethernet.
                val activeNetwork = manager.activeNetwork
                if (activeNetwork != null) {
                    val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
                    if (networkCapabilities != null &&
                        (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    ) {
                        connected = true
                    }
                }
                if (connected) {
                    val shareAppAssistant = activity.mShareAppAssistant
                    val packageManager = shareAppAssistant.packageManager
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    // Returns only activities that match the default category for a plain-text
                    // ACTION_SEND.
                    val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    // Zero or one match needs no ordering. Two or more are sorted in place with
                    // PackageLabelComparator before being copied, so the stored list keeps that
                    // order.
                    val resolveInfos = when (list.size) {
                        0 -> ArrayList<ResolveInfo>()
                        1 -> ArrayList<ResolveInfo>(list)
                        else -> {
                            Collections.sort(list, PackageLabelComparator(packageManager))
                            ArrayList<ResolveInfo>(list)
                        }
                    }
                    // The list is stored on the assistant before the dialog is created, and the
                    // bundle carries only "infoFor" set to 1.
                    shareAppAssistant.resolveInfos = resolveInfos
                    val dialog = ContactChooserDialog()
                    val bundle = Bundle()
                    bundle.putInt("infoFor", 1)
                    dialog.arguments = bundle
                    activity.showDialogFragment(dialog)
                } else {
                    // Without a Wi-Fi or cellular network, no share targets are queried at all.
                    activity.showSecondDialog()
                }
            }
        }
    }
}
