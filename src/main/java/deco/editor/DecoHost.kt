/*
 * Gives the toolbar controller the palette, slider, path-effect, style and color panels it opens,
 * on top of the extended action host.
 */
package deco.editor

import app.crop2.ListStyleAdapter
import app.editor.widget.ExtendedActionHost
import app.editor.widget.ItemLayerProxy
import app.picker.PaletteController

interface DecoHost: ExtendedActionHost {
    fun getSbPanel(): PaletteController
    fun getDecoColorHelper(): ItemLayerProxy
    fun getPathEffectHelper(): ListStyleAdapter
    fun getStylePanel(): SbDecoStylePanel
    fun getColorPanel(): DecoColorPanel
}
