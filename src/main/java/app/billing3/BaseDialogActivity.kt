/*
 * Shows dialogs under one shared tag, "DialogTag", so a new dialog replaces the previous one. It
 * also adds and removes other fragments by tag, shows one toast at a time and passes activity
 * results on to subclasses. onCreate must run before launchActivityForResult, because it fills the
 * context fields and registers the result launcher. Each launch stores its request code, and the
 * launcher's callback hands that code to onActivityResultReceived. Subclasses supply
 * createDialogFragment for the bundle-based show path.
 */
package app.billing3

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import app.dialog.LoadingDialog
import app.dialog.NetworkErrorDialog
import app.dialog.ProcessingDialog

abstract class BaseDialogActivity : FragmentActivity() {
    /**
     * Called by the launcher registered in onCreate, with the request code stored by the most
     * recent launchActivityForResult; does nothing unless overridden.
     */
    open fun onActivityResultReceived(
        requestCode: Int,
        result: ActivityResult
    ) { }

    /**
     * Removes whatever fragment holds "DialogTag", which is where each show method here puts its
     * dialog; if there is none, no transaction is begun.
     */
    fun dismissDialog() {
        val fm = supportFragmentManager
        val df = fm.findFragmentByTag("DialogTag")

        if (df != null) {
            val ft = fm.beginTransaction()
            ft.remove(df)
            ft.commit()
        }
    }

    fun removeFragment(fragment: Fragment?) {
        if (fragment != null) {
            val ft = supportFragmentManager.beginTransaction()
            ft.remove(fragment)
            ft.commit()
        }
    }

    // the transition argument is not used
    fun removeDialogByTag(tag: String, transition: Int) {
        removeFragment(supportFragmentManager.findFragmentByTag(tag))
    }

    fun addFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String
    ) {
        val ft = supportFragmentManager.beginTransaction()
        ft.add(containerViewId, fragment, tag)
        ft.commit()
    }

    /**
     * The removal of any fragment already using the tag and the add go into one transaction, so
     * both take effect in a single commit.
     */
    fun replaceFragment(
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String
    ) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        fm.findFragmentByTag(tag)?.let {
            ft.remove(it)
        }
        ft.add(containerViewId, fragment, tag)
        ft.commit()
    }

    /**
     * Collects every matching removal into one transaction, begun only on the first match. For
     * example, tags ["a","b"] with only "b" present give one transaction that removes "b", and no
     * match means nothing is committed. commitNowAllowingStateLoss runs it at once, even after the
     * state has been saved.
     */
    fun removeDialogsByTags(tagArray: Array<String>) {
        var ft: FragmentTransaction? = null

        if (tagArray.isNotEmpty()) {
            val fm = supportFragmentManager

            var df: Fragment?
            var i = 0
            var tag: String
            while (i < tagArray.size) {
                tag = tagArray.get(i++)
                df = fm.findFragmentByTag(tag)
                if (df != null) {
                    if (ft == null) {
                        ft = fm.beginTransaction()
                    }
                    ft.remove(df)
                }
            }

            if (ft != null) {
                ft.commitNowAllowingStateLoss()
            }
        }
    }

    // launch for result!!
    lateinit var mContext: Context

    lateinit var mResources: Resources

    fun requireContext(): Context = this
    fun activityContext(): Context = mContext
    fun appResources(): Resources = mResources

    // The loading spinner is the "DialogTag" dialog, so hiding it dismisses that dialog.
    fun showProgressBar() = showDialogFragment(LoadingDialog())
    fun hideProgressBar() = dismissDialog()

    abstract fun createDialogFragment(bundle: Bundle?): DialogFragment?
    protected var toast: Toast? = null
        private set
    protected var toastYOffset: Int = 0
    protected var toastGravity: Int = Gravity.BOTTOM

    /**
     * ### activity result
     *
     * register for activity result, will be init in [BaseDialogActivity.onCreate]
     */
    private lateinit var mActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * ### activity result
     *
     * request code to be used with [BaseDialogActivity.mActivityResultLauncher]
     */
    protected var requestCode = -1
        private set

    fun launchActivityForResult(
        intent: Intent,
        requestCode: Int
    ) {
        // Stored before launching because the result callback reads this field when the result
        // arrives; a second launch before then overwrites it.
        this@BaseDialogActivity.requestCode = requestCode
        mActivityResultLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_VALUE = 0x0000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mResources = mContext.resources

        // The lambda reads requestCode when each result comes in, not at registration time.
        mActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onActivityResultReceived(requestCode, result)
        }
    }

    override fun onPause() {
        // Cancelled here so a toast does not stay on screen after the activity leaves the
        // foreground.
        toast?.cancel()
        super.onPause()
    }

    fun showFirstDialog() {
        showDialogFragment(ProcessingDialog())
    }

    fun showSecondDialog() {
        showDialogFragment(NetworkErrorDialog())
    }

    /**
     * There are four cases. If both the old and new dialog exist, they are swapped in one
     * transaction; if only the old exists, it is removed; if only the new exists, it is shown; if
     * neither exists, nothing happens. show(ft, tag) commits the transaction itself, which is why
     * only the remove-only branch calls commit.
     */
    fun showDialogFragment(bundle: Bundle?) {
        val fm = supportFragmentManager

        val oldDf = fm.findFragmentByTag("DialogTag")
        val newDf = this@BaseDialogActivity.createDialogFragment(bundle)

        if ((oldDf != null) || (newDf != null)) {
            val ft = fm.beginTransaction()

            try {
                if ((oldDf != null) && (newDf != null)) {
                    ft.remove(oldDf)
                    newDf.show(ft, "DialogTag")
                } else if ((oldDf != null) && (newDf == null)) {
                    ft.remove(oldDf)

                    ft.commit()
                } else if ((oldDf == null) && (newDf != null)) {
                    newDf.show(ft, "DialogTag")
                }
            } catch (e: Exception) {
                // a dialog that cannot be shown is skipped
            }
        }
    }

    /**
     * Unlike the bundle overload, this always begins a transaction, and the old dialog's removal
     * is committed by show together with the new dialog.
     */
    fun showDialogFragment(dialogFragment: DialogFragment) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        val oldDf = fm.findFragmentByTag("DialogTag")
        if (oldDf != null) {
            ft.remove(oldDf)
        }

        try {
            dialogFragment.show(ft, "DialogTag")
        } catch (e: Exception) {
            // a dialog that cannot be shown is skipped
        }
    }

    /**
     * The stored toast is the one onPause cancels; its x offset is always zero.
     */
    fun showToast(contentStringId: Int, length: Int) {
        // Cancel and hide existing toast
        toast?.cancel()

        // Create the toast
        toast = Toast.makeText(mContext, contentStringId, length)

        // Set gravity
        toast!!.setGravity(toastGravity, 0, toastYOffset)

        // Show toast message
        toast!!.show()
    }
}
