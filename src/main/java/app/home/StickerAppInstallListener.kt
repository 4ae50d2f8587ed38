/*
 * Handles a dialog button press that asks to install a companion app. It first checks for a Wi-Fi
 * or cellular connection. If connected, it dismisses the dialog, sets a flag on the activity and
 * opens the store page for the app matching the requested name. Otherwise it shows a no-network
 * message and leaves the dialog open.
 */
package app.home

import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.dialog.StoreLauncher
import com.fenleza.square.R
import com.fenleza.square.ui.StickerSelectionActivity

internal class StickerAppInstallListener(
    private val activity: StickerSelectionActivity,
    private val appName: String,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val host = activity
        val requestedAppName = appName
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val manager = host.getSystemService("connectivity") as ConnectivityManager
        val activeNetwork = manager.activeNetwork
        // 仅在 Wi-Fi 或移动网络可用时视为已联网
        var connected = false
        if (activeNetwork != null) {
            // Capabilities can be null for a network that has disappeared, which counts as
            // offline; Ethernet-only connections also count as offline here.
            val networkCapabilities = manager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null &&
                (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            ) {
                connected = true
            }
        }
        if (connected) {
            dialog.dismiss()
            try {
                // Names are compared with string resources, so a name matching neither resource
                // only dismisses the dialog. The flag is set before the launch, so it stays true
                // even if the launch throws.
                if (requestedAppName == host.getResources().getString(R.string.app_name__pinstaphoto)) {
                    host.hasOpenedPinstaphoto = true
                    StoreLauncher.PlayStoreLauncher.openPlayStoreApp(host, "com.example.pinstaphoto")
                } else if (requestedAppName == host.getResources().getString(R.string.app_name__square_output)) {
                    host.squareRequested = true
                    StoreLauncher.PlayStoreLauncher.openPlayStoreApp(host, "com.example.assistant")
                }
            } catch (e: Exception) {
                // Launch failures are only logged, and the dialog has already been dismissed.
                e.printStackTrace()
            }
        } else {
            host.showNoNetworkMessage()
        }
    }
}
