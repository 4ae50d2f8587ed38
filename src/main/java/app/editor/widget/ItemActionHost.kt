/*
 * Gives controllers the action panel holder used for item actions and a way to close any open
 * menu.
 */
package app.editor.widget

import com.fenleza.common.widget.ActionPanelHolder

interface ItemActionHost {
	fun getItemLayer(): ActionPanelHolder
	fun hideMenu()
}
