/*
 * Lets a caller hand over a Fragment to be shown as a dialog.
 */
package app.upgrade

import androidx.fragment.app.Fragment

interface DialogHost {
    fun showDialog(fragment: Fragment)
}
