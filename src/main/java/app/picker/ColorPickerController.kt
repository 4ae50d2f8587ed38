package app.picker

import android.content.res.Resources
import app.crop2.StylePanelViews

/**
 * The background colour bar of the tool bars (ToolBarsManager's crop bar), built on the tab bars
 * like the other colour panels; nothing reads it yet beyond its construction.
 */
class ColorPickerController(val views: StylePanelViews, val resources: Resources)
