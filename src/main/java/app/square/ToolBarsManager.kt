/*
 * Holds the tool bars for an editing screen and builds each on first request, so bars never opened
 * are never constructed. Each getter caches its bar in a nullable field and returns that instance
 * afterwards; tab bars sit on the style binding's container, option and action bars on the layout
 * holder's panel. Many properties and interface overrides are aliases for the same cached bars, so
 * the host interfaces share their state. hideMenu and isBarsShowing work on both containers'
 * visibility, and onColorPicked forwards picked colours to the requesting panel.
 */
package app.square

import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.border.panel.BorderPanelController
import app.crop2.ListStyleAdapter
import app.crop2.StylePanelProvider
import app.crop2.StylePanelViews
import app.grouping.GroupingBarState
import app.labelbar.LabelBarContract
import app.picker.ColorPickerController
import app.picker.PaletteController
import app.shadow.panel.ShadowTextPanel
import app.shadow.panel.TextStyleAdjuster
import app.shape4.ShapeColorHelper
import app.shape4.ShapeEditorHost
import app.shape4.ShapeStyleController
import app.editor.widget.ItemLayerProxy
import app.shadow.panel.TextEditorHost
import app.shadow.panel.StyleSelector
import app.shadow.panel.ShadowBarController
import app.gridview.GridContainerProvider
import bkgbar.palette
import com.fenleza.common.widget.EditPanelController
import com.fenleza.common.widget.ActionPanelHolder
import com.fenleza.common.widget.FlipToggleController
import com.fenleza.common.widget.SeekBar1DirIntKt.SeekBar1DirIntListener
import deco.editor.DecoColorPanel
import deco.editor.DecoHost
import deco.editor.SbDecoStylePanel

/**
 * Creates the tab bars and the option bars lazily, on first use,
 * and hides them or reports whether any of them is showing.
 */
open class ToolBarsManager(
  host: BarsHost,
  val resources: Resources
) : TextEditorHost, GroupingBarState, ShapeEditorHost, DecoHost, LabelBarContract {
  /**
   * Tab bars are built on this wrapper of the host's style binding; hideMenu and isBarsShowing
   * read its container.
   */
  val  tabBarsContainer   = StylePanelViews(host.styleSource)
  /**
   * Option and action bars are built on this panel; its seek bars back isBarsShowing,
   * setSeekBarListener and isActionEnabled.
   */
  val  optionsActionsBar  = EditPanelController(host.layoutHolder)

  private var shadowBar : TextStyleAdjuster?    = null

  fun getStyleBar(): TextStyleAdjuster {
    // Each getter follows this shape: read the field once, build and store the bar only when it is
    // null, then return the same instance on later calls.
    var bar = shadowBar; if (bar == null) { bar = TextStyleAdjuster(tabBarsContainer, resources); shadowBar = bar }; return bar
  }

  private var colorBar  : ShadowBarController? = null

  fun getColorBar(): ShadowBarController {
    // This bar is built on the option panel, not the tab container.
    var bar = colorBar; if (bar == null) { bar = ShadowBarController(optionsActionsBar, resources); colorBar = bar }; return bar
  }

  private var iconBar   : StyleSelector? = null

  fun getIconBar(): StyleSelector {
    var bar = iconBar; if (bar == null) { bar = StyleSelector(optionsActionsBar); iconBar = bar }; return bar
  }

  private var textBar   : ShadowTextPanel? = null
  fun getTextBar(): ShadowTextPanel {
    var bar = textBar; if (bar == null) { bar = ShadowTextPanel(tabBarsContainer, resources); textBar = bar }; return bar
  }

  private var shapeBar     : ShapeStyleController?     = null
  fun getShapeBar(): ShapeStyleController                                   {
    // Returned to ShapeEditorHost callers as styleController.
    var bar = shapeBar; if (bar == null) { bar = ShapeStyleController(tabBarsContainer, resources); shapeBar = bar }; return bar
  }

  private var pathBar   : ShapeColorHelper?     = null
  fun getPathBar(): ShapeColorHelper                                    {
    // Also reached as colorHelper and by onColorPicked for request 102.
    var bar = pathBar; if (bar == null) { bar = ShapeColorHelper(tabBarsContainer, resources); pathBar = bar }; return bar
  }

  private var bgBar    : SbDecoStylePanel?              = null
  fun getBgBar(): SbDecoStylePanel {
    var bar = bgBar; if (bar == null) { bar = SbDecoStylePanel(tabBarsContainer, resources); bgBar = bar }; return bar
  }

  private var fxBar     : DecoColorPanel?            = null
  fun getFxBar(): DecoColorPanel {
    // getColorPanel and colour request 101 both reach this instance.
    var bar = fxBar; if (bar == null) { bar = DecoColorPanel(tabBarsContainer, resources); fxBar = bar }; return bar
  }

  private var filterBar : StylePanelProvider?       = null

  fun getFilterBar(): StylePanelProvider {
    // getMixableBar returns this bar, built on the option panel.
    var bar = filterBar; if (bar == null) { bar = StylePanelProvider(optionsActionsBar, resources); filterBar = bar }; return bar
  }

  private var optionsBar: FlipToggleController? = null

  fun getOptionsBar(): FlipToggleController {
    var bar = optionsBar; if (bar == null) { bar = FlipToggleController(optionsActionsBar); optionsBar = bar }; return bar
  }

  private var actionsBar: ActionPanelHolder? = null

  fun getActionsBar(): ActionPanelHolder {
    // getItemLayer returns this holder, not the item bar below.
    var bar = actionsBar; if (bar == null) { bar = ActionPanelHolder(optionsActionsBar); actionsBar = bar }; return bar
  }

  private var frameBar  : ListStyleAdapter?          = null
  fun getFrameBar(): ListStyleAdapter {
    // One instance serves labelBar, frameStyle, pathEffects and getPathEffectHelper.
    var bar = frameBar; if (bar == null) { bar = ListStyleAdapter(tabBarsContainer, resources); frameBar = bar }; return bar
  }

  private var brushBar  : PaletteController?    = null

  fun getBrushBar(): PaletteController {
    // One instance serves paletteController, paletteHolder, shapeSettings, getSbPanel and colour
    // requests 107 to 111.
    var bar = brushBar; if (bar == null) { bar = PaletteController(tabBarsContainer, resources); brushBar = bar }; return bar
  }

  private var cropBar   : ColorPickerController?          = null

  fun getCropBar(): ColorPickerController {
    // Reached by colour request 112 through palette().
    var bar = cropBar; if (bar == null) { bar = ColorPickerController(tabBarsContainer, resources); cropBar = bar }; return bar
  }

  private var itemBar   : ItemLayerProxy? = null

  fun getItemBar(): ItemLayerProxy {
    // One instance serves labelBarItems, itemLayers, layerItems, strokeStyle, fill and
    // getDecoColorHelper, so a change through any of these names shows in all.
    var bar = itemBar; if (bar == null) { bar = ItemLayerProxy(optionsActionsBar); itemBar = bar }; return bar
  }

  private var sizeBar   : BorderPanelController?            = null

  fun getSizeBar(): BorderPanelController {
    // No alias or override in this class reaches this bar.
    var bar = sizeBar; if (bar == null) { bar = BorderPanelController(optionsActionsBar, resources); sizeBar = bar }; return bar
  }

  private var effectBar : GridContainerProvider? = null

  fun getEffectBar(): GridContainerProvider {
    var bar = effectBar; if (bar == null) { bar = GridContainerProvider(tabBarsContainer, resources); effectBar = bar }; return bar
  }

  /**
   * These properties only forward to the getters, so reading one can build the bar.
   */
  val labelBar: ListStyleAdapter
    get() = getFrameBar()

  val frameStyle: ListStyleAdapter
    get() = getFrameBar()

  val paletteController: PaletteController
    get() = getBrushBar()

  val labelBarItems: ItemLayerProxy
    get() = getItemBar()

  val itemLayers: ItemLayerProxy
    get() = getItemBar()

  val layerItems: ItemLayerProxy
    get() = getItemBar()

  val paletteHolder: PaletteController
    get() = getBrushBar()

  // The hosts' names for the same bars.
  override fun getItemLayer() = getActionsBar()
  override fun getStateBar() = getOptionsBar()
  override fun getMixableBar() = getFilterBar()
  /**
   * Each override forwards to a getter; e.g. sizeStyle is the text style adjuster and shadowStyle
   * the shadow bar controller.
   */
  override val sizeStyle get() = getStyleBar()
  override val strokeStyle get() = getItemBar()
  override val shadowStyle get() = getColorBar()
  override val colorStyle get() = getTextBar()
  override val backgroundStyle get() = getIconBar()
  override val fill get() = getItemBar()
  override val shapeSettings get() = getBrushBar()
  override val colorHelper get() = getPathBar()
  override val pathEffects get() = getFrameBar()
  override val styleController get() = getShapeBar()
  override fun getSbPanel() = getBrushBar()
  override fun getDecoColorHelper() = getItemBar()
  override fun getPathEffectHelper() = getFrameBar()
  override fun getStylePanel() = getBgBar()
  override fun getColorPanel() = getFxBar()

  /**
   * Hides only what is visible: the tab container becomes GONE, two of the binding's views
   * INVISIBLE so they keep their layout space, and the third GONE.
   */
  override fun hideMenu() {
    val container = tabBarsContainer.container
    if (container.visibility == View.VISIBLE) container.visibility = View.GONE
    val binding = optionsActionsBar.adapterBinding
    if ((binding.f as RecyclerView).visibility == View.VISIBLE) (binding.f as RecyclerView).visibility = View.INVISIBLE
    if ((binding.d as RelativeLayout)   .visibility == View.VISIBLE) (binding.d as RelativeLayout)   .visibility = View.INVISIBLE
    if ((binding.a as RelativeLayout)   .visibility == View.VISIBLE) (binding.a as RelativeLayout)   .visibility = View.GONE
  }

  /**
   * A colour from the colour picker page goes to the panel that asked for it under [request] as a
   * tap on one of its swatches: 100 text, 101 decoration, 102 shape, 107 to 111 the single palette,
   * 112 background.
   */
  fun onColorPicked(request: Int, color: Int) {
    // Asking for a panel builds it if it was never shown; an unknown request or a panel with no
    // listener drops the colour. E.g. request 109 reaches the brush bar's picker.
    when (request) {
      100 -> getStyleBar().swatches
      101 -> getFxBar().swatches
      102 -> getPathBar().swatches
      in 107..111 -> getBrushBar().picker
      112 -> palette(getCropBar()).picker
      else -> null
    }?.listener?.onColorSelected(color)
  }

  // -- Bar visibility --
  val isBarsShowing: Boolean get() = (tabBarsContainer.container.visibility == View.VISIBLE) || optionsActionsBar.isSeekBar1Showing || optionsActionsBar.isSeekBar2Showing

  fun setSeekBarListener(listener: SeekBar1DirIntListener) {
    // Hands the listener to the option panel's first seek bar.
    optionsActionsBar.setSeekBar1ChangeListener(listener)
  }

  /**
   * Asks the option panel whether its first seek bar is active for index.
   */
  fun isActionEnabled(index: Int) : Boolean = optionsActionsBar.isSeekBar1Active(index)
}
