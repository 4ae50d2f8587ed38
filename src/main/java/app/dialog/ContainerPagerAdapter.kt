/*
 * IconListAdapter whose item count is read from the wrapped ItemContainer on every call.
 */
package app.dialog

import app.billing3.BaseDialogActivity
import app.crop2.IconListAdapter

class ContainerPagerAdapter(
        context: BaseDialogActivity,
        val container: ItemContainer
) : IconListAdapter(context) {
    override fun getCount(): Int = container.getItemCount()
}
