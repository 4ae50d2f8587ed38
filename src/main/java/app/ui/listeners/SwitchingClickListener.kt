/*
 * Dispatches a click through the same integer action and owner cast scheme, with the branch
 * picking the behaviour. The branches handle a back press, a prompt close, a check toggle and
 * switching a filter screen's footer to its enhance page. One branch selects the first font tab
 * and picks between a font list and a scroll view. Any other code checks for a Wi-Fi or cellular
 * network. When online, it stores the installed e-mail apps, sorted by label, on the owner's
 * contact assistant and shows a chooser dialog; otherwise it shows a fallback dialog.
 */
package app.ui.listeners

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.ScrollView
import androidx.lifecycle.e0_2
import app.crop2.DialogLayout
import app.dialog.ContactChooserDialog
import app.dialog.PackageLabelComparator
import app.square.sbitem.TextContentFragment
import com.fenleza.square.R
import com.fenleza.square.ui.ApInfoActivity
import java.util.Collections
import square.filter.FilterFragment

class SwitchingClickListener(
    private val action: Int,
    private val owner: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner as DocPickerFragment
                owner.onBackPressed()
            }
            1 -> {
                owner as ActionDonePromptFragment
                // promptFor is passed back so the listener can tell which prompt was closed.
                owner.promptListener?.onPromptClosed(owner.promptFor)
            }
            2 -> {
                owner as DialogLayout
                owner.toggleCheck()
            }
            3 -> {
                owner as FilterFragment
                owner.mTitleBar // R8's lateinit accessor (hideSubMenus): throws before the title bar exists
                // The subtitle text is set before flipTitle, so the flip reveals the enhance
                // label.
                owner.mTitleBar.subTitleHolder.setLabelResource(R.string.enhance)
                owner.mTitleBar.flipTitle()
                // footerBarHolder must exist by now, or the assertion throws.
                val footerBarBinding = owner.footerBarHolder!!.binding
                // Switch the footer from its first page to the enhance page
                if (footerBarBinding.flipper.displayedChild == 0) {
                    // Both seek bars are hidden and the action bar selection is cleared, so the
                    // enhance page opens with nothing chosen.
                    footerBarBinding.enhanceSeekBar.visibility = View.GONE
                    footerBarBinding.vignetteSeekBarContainer.visibility = View.INVISIBLE
                    footerBarBinding.enhanceActionBar.clearSelection()
                    footerBarBinding.enhanceBar.visibility = View.VISIBLE
                    val flipper = footerBarBinding.flipper
                    e0_2.setFlipperAnimations(flipper, 400, 400)
                    // Moves the flipper from child 0 to the next child. When another child is
                    // already showing, the whole block is skipped, so repeated clicks do not page
                    // further.
                    flipper.showNext()
                }
            }
            4 -> {
                owner as TextContentFragment
                // Marks the first tab as selected and clears the second.
                owner.binding!!.firstIcon.isSelected = true
                owner.binding!!.secondIcon.isSelected = false
                // With at least one external font name, the list is shown with the pick-folder
                // header; with none, the scroll view is shown instead.
                if (owner.fontManager!!.externalFontNames.size > 0) {
                    owner.fontListAdapter!!.insideFonts = false
                    // The header is added only once. The adapter is detached before addHeaderView
                    // and reattached afterwards, so ListView wraps it with the header.
                    if ((owner.binding!!.listView as ListView).headerViewsCount == 0) {
                        (owner.binding!!.listView as ListView).adapter = null
                        (owner.binding!!.listView as ListView).addHeaderView(owner.pickFontsFolderView, null, false)
                        (owner.binding!!.listView as ListView).adapter = owner.fontListAdapter
                    } else {
                        // The header is already present, so only the data is refreshed.
                        owner.fontListAdapter!!.notifyDataSetChanged()
                    }
                    (owner.binding!!.listView as ListView).visibility = View.VISIBLE
                    (owner.binding!!.scrollView as ScrollView).visibility = View.GONE
                } else {
                    // The header is removed when there are no fonts. A later click with fonts then
                    // finds a count of 0 and adds it again.
                    if ((owner.binding!!.listView as ListView).headerViewsCount > 0) {
                        (owner.binding!!.listView as ListView).removeHeaderView(owner.pickFontsFolderView)
                    }
                    (owner.binding!!.listView as ListView).visibility = View.GONE
                    (owner.binding!!.scrollView as ScrollView).visibility = View.VISIBLE
                }
            }
            else -> {
                owner as ApInfoActivity
                // Counts as connected only when there is an active network, it has capabilities
                // and one of its transports is Wi-Fi or cellular.
                val connectivityManager = owner.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivityManager.activeNetwork
                val connectivityManagerCompat: NetworkCapabilities? = if (network != null) {
                    connectivityManager.getNetworkCapabilities(network)
                } else {
                    null
                }
                var isConnected = false
                if (network != null && connectivityManagerCompat != null) {
                    isConnected = connectivityManagerCompat.let {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    }
                }
                if (isConnected) {
                    val assistant = owner.mContactUsAssistant
                    val packageManager: PackageManager = assistant.packageManager
                    // Collect the apps that can send an e-mail, sorted when there is more than one
                    val resolveInfos = packageManager.queryIntentActivities(
                        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")),
                        PackageManager.MATCH_DEFAULT_ONLY
                    )
                    // Always stores a fresh ArrayList. Zero matches give an empty list and one
                    // match is copied unsorted. With three mail apps, for example, they are sorted
                    // in place by PackageLabelComparator before copying.
                    assistant.resolveInfos = when (resolveInfos.size) {
                        0 -> ArrayList()
                        1 -> ArrayList(resolveInfos)
                        else -> {
                            Collections.sort(resolveInfos, PackageLabelComparator(packageManager))
                            ArrayList(resolveInfos)
                        }
                    }
                    val dialog = ContactChooserDialog()
                    val bundle = Bundle()
                    // The arguments bundle is attached before the dialog is handed to
                    // showDialogFragment.
                    bundle.putInt("infoFor", 0)
                    dialog.arguments = bundle
                    owner.showDialogFragment(dialog)
                } else {
                    // Offline path, which uses the same fallback dialog as the other dispatching
                    // listener.
                    owner.showSecondDialog()
                }
            }
        }
    }

}
