/*
 * Extends the item action host with the flip-state bar and the style panel provider that the
 * footer controllers use.
 */
package app.editor.widget

import app.crop2.StylePanelProvider
import com.fenleza.common.widget.FlipToggleController

interface ExtendedActionHost : ItemActionHost {
	fun getStateBar(): FlipToggleController
	fun getMixableBar(): StylePanelProvider
}
