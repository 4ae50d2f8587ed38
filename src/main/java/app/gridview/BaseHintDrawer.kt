/*
 * Adds a hint style and a stored half inner border width to IconGridAdapter.
 */
package app.gridview

import android.content.res.Resources
import app.crop2.IconGridAdapter

abstract class BaseHintDrawer(res: Resources): IconGridAdapter(res) {
    abstract fun getHintStyle(): Int

    var halfInnerBorderWidth: Int = 0
}
