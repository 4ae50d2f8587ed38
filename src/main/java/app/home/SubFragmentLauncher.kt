/*
 * Callable as a no-argument function. It readies the activity's views, tints the list view
 * semi-transparent black, and adds an UpgradeFragment with an empty Bundle of arguments into the
 * sub-fragment container under the tag "subFragment".
 */
package app.home

import android.os.Bundle
import android.widget.FrameLayout
import com.fenleza.square.R
import com.fenleza.square.ui.HomeActivity
import upgrade.UpgradeFragment

internal class SubFragmentLauncher(private val activity: HomeActivity) : () -> Unit {

    override fun invoke() {
        activity.ensureViewsReady()

        (activity.mViewBinding.listView as FrameLayout).setBackgroundColor(0x77000000)
        val fragment = UpgradeFragment().apply { arguments = Bundle() }
        activity.addFragment(R.id.sub_fragment_container, fragment, "subFragment")
    }
}
