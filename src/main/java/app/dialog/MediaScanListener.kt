/*
 * Accepts the media scanner's completion callback and does nothing with the path or the content
 * Uri.
 */
package app.dialog

import android.media.MediaScannerConnection
import android.net.Uri

/** Told when the media scanner has indexed a saved image; the saved file needs nothing more. */
class MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
