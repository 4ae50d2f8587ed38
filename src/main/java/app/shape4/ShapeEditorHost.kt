/*
 * Gives the shape toolbar the panels it opens (slider, palette, color sets, path-effect list and
 * draw-mode strip) on top of the extended action host.
 */
package app.shape4

import app.crop2.ListStyleAdapter
import app.editor.widget.ExtendedActionHost
import app.editor.widget.ItemLayerProxy
import app.picker.PaletteController

interface ShapeEditorHost : ExtendedActionHost {
    val fill: ItemLayerProxy
    val shapeSettings: PaletteController
    val colorHelper: ShapeColorHelper
    val pathEffects: ListStyleAdapter
    val styleController: ShapeStyleController
}
