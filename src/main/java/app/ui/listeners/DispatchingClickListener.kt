/*
 * Handles a click by choosing one of six behaviours from the integer action given at construction
 * and casting the shared owner to the type that branch needs, so a wrong pairing throws
 * ClassCastException only when the view is clicked. Codes 0 to 4 forward the click to a callback,
 * a listener or a static close helper on the owner. Any other code, negative ones included, checks
 * whether the active network uses Wi-Fi or cellular transport, then either opens the developer
 * page or shows a fallback dialog.
 */
package app.ui.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.clip.ui.FreeClipFragment
import app.dialog.StoreLauncher
import app.square.sbitem.TextContentFragment
import com.fenleza.square.ui.ApInfoActivity
import com.fenleza.filter.widget.FilterViewKt
import square.filter.FilterFragment

/**
 * Same scheme as SwitchingClickListener: action picks the branch and owner must match its cast.
 * Codes above 4 expect ApInfoActivity.
 */
class DispatchingClickListener(
    private val action: Int,
    private val owner: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner as DocPickerFragment
                // The callback is optional, so with none set the click does nothing.
                owner.callback?.onPickerDismissed()
            }
            1 -> {
                owner as RecommendedAppsFragment
                // appListener must be set before the click, or the non-null assertion throws.
                owner.appListener!!.onApp0Clicked()
            }
            2 -> {
                owner as FilterFragment
                // The binding's e view must be a FilterViewKt for the cast to succeed; its
                // vignette alpha is sent along with the index and state.
                owner.callback?.onFilterApplied(
                    owner.filterIndex,
                    owner.filterState,
                    (owner.mViewBinding!!.e as FilterViewKt).vignetteAlpha
                )
                // Runs after the result callback, so the receiver gets the applied filter before
                // it hears that the fragment closed.
                owner.backHandler?.onFragmentClosed(owner.type, owner)
            }
            3 -> {
                owner as FreeClipFragment
                FreeClipFragment.closeClip(owner)
            }
            4 -> {
                owner as TextContentFragment
                owner.listener?.onClose()
            }
            else -> {
                owner as ApInfoActivity
                val connectivityManager = owner.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // Stays false when there is no active network or no capabilities for it; an
                // Ethernet-only connection also counts as offline, since only Wi-Fi and cellular
                // are tested.
                var isConnected2 = false
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val connectivityManagerCompat: NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
                    if (connectivityManagerCompat != null) {
                        connectivityManagerCompat.let {
                            isConnected2 = (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                        }
                    }
                }
                if (isConnected2) {
                    StoreLauncher.openDeveloperPage(owner)
                } else {
                    // Offline path.
                    owner.showSecondDialog()
                }
            }
        }
    }
}
