/*
 * Forwards each click as actions[view.tag] to onActionClick.
 */
package app.crop2

import android.view.View

abstract class ActionClickListener: View.OnClickListener {

    final override fun onClick(view: View) {
        val idx = view.tag as Int
        onActionClick(view, actions.get(idx))
    }

    /**
     * Assign before any click; tags must be Int indices into it.
     */
    lateinit var actions: ArrayList<Int>

    abstract fun onActionClick(view: View, action: Int)
}
