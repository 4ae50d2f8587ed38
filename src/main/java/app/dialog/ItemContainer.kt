/*
 * Supplies per-position text and icons, plus a count, to list adapters such as
 * ContainerPagerAdapter.
 */
package app.dialog

import android.graphics.drawable.Drawable

interface ItemContainer {
    fun getItemText(position: Int): String?
    fun getItemIcon(position: Int): Drawable?
    fun getItemCount(): Int
}
