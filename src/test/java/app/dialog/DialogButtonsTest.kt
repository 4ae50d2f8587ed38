/*
 * Shows each of three dialog fragments in a test host activity, taps the positive button and
 * checks the effect. The cancel confirmation and save-folder error dialogs call back into the
 * host, which logs every call as a short string, so each test compares the whole log. The
 * no-storage dialog instead finishes the activity. The shared click helper also asserts that the
 * dialog is no longer showing after the tap.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fenleza.square.R
import controller.tapCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogButtonsTest {
    class Host : FragmentActivity(), CancelConfirmDialog.CancelConfirmListener, SaveDirErrorDialog.SaveDirErrorListener {
        val heard = mutableListOf<String>()
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme has to be set before super.onCreate, because AppCompat's AlertDialog needs
            // an AppCompat theme on its activity.
            setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }
        override fun onCancelConfirmed() { heard += "cancel" }
        override fun onSaveDirDismissed(requestCode: Int) { heard += "savedir $requestCode" }
    }

    private fun click(fragment: DialogFragment, which: Int): Host {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        fragment.show(host.supportFragmentManager, "d")
        // Idling runs the show transaction, so the dialog exists before requireDialog is called.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.requireDialog() as AlertDialog
        tapCentre(dialog.getButton(which))
        // A second idle runs the dismissal and any posted callbacks before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        return host
    }

    @Test
    fun yesOnCancelConfirmationTellsTheHost() {
        assertEquals(listOf("cancel"), click(CancelConfirmDialog(), DialogInterface.BUTTON_POSITIVE).heard)
    }

    @Test
    fun okOnSaveDirErrorHandsBackTheRequestCode() {
        // The request code travels in the fragment arguments under the key requestCode and comes
        // back unchanged in the listener call.
        val fragment = SaveDirErrorDialog().apply { arguments = Bundle().apply { putInt("requestCode", 5) } }
        assertEquals(listOf("savedir 5"), click(fragment, DialogInterface.BUTTON_POSITIVE).heard)
    }

    @Test
    fun closeOnNoStorageFinishesTheScreen() {
        assertTrue(click(NoStorageDialog(), DialogInterface.BUTTON_POSITIVE).isFinishing)
    }
}
