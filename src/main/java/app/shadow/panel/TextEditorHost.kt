package app.shadow.panel

import app.editor.widget.ExtendedActionHost
import app.editor.widget.ItemLayerProxy

/**
 * Gives the text options bar access to the panels it opens.
 */
@Suppress("PropertyName")
interface TextEditorHost : ExtendedActionHost {
    /**
     * Panels opened by the footer buttons; strokeStyle serves both border width and line spacing.
     */
    val sizeStyle: TextStyleAdjuster
    val strokeStyle: ItemLayerProxy
    val shadowStyle: ShadowBarController
    val colorStyle: ShadowTextPanel
    val backgroundStyle: StyleSelector
}
