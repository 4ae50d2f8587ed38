/*
 * Base for fragments that report a back press to the host by passing their type and themselves to
 * the host's FragmentSwitchListener, if the host implements one.
 */
package app.ui.listeners

import android.content.Context
import androidx.fragment.app.Fragment
import app.crop2.FragmentSwitchListener

abstract class BaseBackToCloseFragment : Fragment() {
    abstract val type: Int

    var backHandler: FragmentSwitchListener? = null

    open fun onBackPressed() {
        backHandler?.onFragmentClosed(type, this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        backHandler = context as? FragmentSwitchListener
    }
}
