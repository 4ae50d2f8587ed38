/*
 * Routes taps on the shape editor's footer bar to the panels that edit the current shape. The
 * constructor stores its collaborators in nullable fields. ItemClickListener, built lazily through
 * footerAdapterLazy, switches on the tapped index, reads the current shape from the edit view and
 * opens the palette, color sets, sliders, style strip or path-effect list through the host.
 * onReset clears every collaborator. Most panel branches toggle: a second tap on an open panel
 * only hides it, and otherwise all menus are hidden first and the tapped view is marked selected.
 */
package app.shape4

import android.view.View
import app.crop2.ActionClickListener
import app.crop2.OnDimensionsChangedListener
import app.editor.widget.EditorFooterController
import app.editor.widget.ExtendedActionHost
import app.editor.widget.FooterBarController
import app.editor.widget.ItemActionHost
import app.editor.widget.SbEditView
import app.picker.PickerAdapterBase
import app.picker.ValueChangeListener
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.square.R
import util.MathUtils

/**
 * Turns footer bar clicks into actions for the shape editor.
 */
class ShapeToolbarController(
    sbEdit: SbEditView?,
    footerBar: ImgLabelBtnBarKt,
    toolBarsManager: ShapeEditorHost?,
    indexMapper: IndexMapper?,
    setsSource: ShapeColorHelper.ShapeSetsSource?,
    toolIndex: ShapeIndexProvider?,
    count: ValueChangeListener?,
    listener: FooterBarController.OnUpdateListener?,
    toastPresenter: OnDimensionsChangedListener?
) : EditorFooterController(sbEdit, footerBar) {

    /**
     * Both host getters rely on host3, so after onReset they throw instead of returning null.
     */
    override fun getFooterHost(): ExtendedActionHost = host3!!

    override fun getActionHost(): ItemActionHost = host3!!

    /**
     * Alias for the inherited host; every use in this class is followed by !!, so a missing host
     * fails at that call.
     */
    private val sbEdit get() = host

    private var host3: ShapeEditorHost? = null
    private var indexMapper: IndexMapper? = null
    private var setsSource: ShapeColorHelper.ShapeSetsSource? = null
    private var toolIndex: ShapeIndexProvider? = null
    private var shapeSource: ValueChangeListener? = null
    private var listener: FooterBarController.OnUpdateListener? = null
    private var toastPresenter: OnDimensionsChangedListener? = null

    /**
     * Constructor arguments are copied into mutable nullable fields so that onReset can drop them;
     * the count argument becomes shapeSource.
     */
    init {
        this.host3 = toolBarsManager
        this.indexMapper = indexMapper
        this.setsSource = setsSource
        this.toolIndex = toolIndex
        this.shapeSource = count
        this.listener = listener
        this.toastPresenter = toastPresenter
    }

    /**
     * Creates one ItemClickListener on first access and reuses it; the factory is needed because
     * the listener is an inner class tied to this controller.
     */
    val footerAdapterLazy = lazy(ClickListenerFactory(this))

    /**
     * Returns the update listener passed at construction; throws once onReset has cleared it.
     */
    override fun getAdapter2(): FooterBarController.OnUpdateListener {
        return listener!!
    }

    /**
     * Releases all collaborators. Afterwards every click branch and both host getters throw, so
     * the controller must not receive events after a reset.
     */
    override fun onReset() {
        host3 = null
        indexMapper = null
        setsSource = null
        toolIndex = null
        shapeSource = null
        toastPresenter = null
        listener = null
    }

    /**
     * Opens the palette for one color of the current shape, or closes it if the palette already
     * shows that color's index.
     */
    fun applyItemAt(view: android.view.View, mode: Int, color: Int) {
        val toolIndex = toolIndex!!
        // The draw mode is turned into a palette index, so tapping the same mode twice closes the
        // palette it opened.
        val currentIndex = toolIndex.toIndex2(mode)
        val host = host3!!
        if (host.shapeSettings.isShowingIndex(currentIndex)) {
            host.hideMenu()
        } else {
            host.hideMenu()
            val palette = host.shapeSettings
            val sbEdit = sbEdit!!
            // The shape color listener is created on first use and stored on the edit view, so
            // later calls reuse the same instance.
            val listener = sbEdit.mOnShapeColorEventListener ?: sbEdit.ShapeColorListener().also {
                sbEdit.mOnShapeColorEventListener = it
            }
            // Records the mode on the shared listener, since one instance serves every mode.
            listener.whichColorOfFillStyle = mode
            // Binds the palette with the color list and the current color; for example, a tap in
            // draw mode 1 passes the stroke color as the starting value.
            palette.bind(listener, shapeSource, currentIndex, MathUtils.colorList(), color)
            view.setSelected(true)
        }
    }

    /**
     * Handles a tap on a footer item by its index; indexes outside 0 to 12 are ignored.
     */
    inner class ItemClickListener : ActionClickListener() {

        override fun onActionClick(view: android.view.View, index: Int) {
            // Clears the previous highlight first so that only a view marked selected later in
            // this call stays highlighted.
            footerBar!!.clearSelection()

            when (index) {
                0 -> refresh()
                1 -> onMixableActionClick(view)
                // Toggles the strip that chooses the shape's draw mode.
                2 -> {
                    val host = host3!!
                    if (host.styleController.isSelectionShowing()) {
                        host.hideMenu()
                    } else {
                        host.hideMenu()
                        val styleController = host3!!.styleController
                        val sbItemsContainer = sbEdit!!.sbItemsContainer
                        val tabListener = sbEdit!!
                        // Both lateinit fields of the style controller must be set before
                        // showStyles, or a later selection would throw; the edit view serves as
                        // the tab listener.
                        styleController.mShapeContainer = sbItemsContainer
                        styleController.mListener = tabListener
                        val dash = sbItemsContainer.currentItem()!!
                        // Lists the shape's available draw modes with its current mode
                        // preselected.
                        styleController.showStyles(dash.drawModes, dash.drawMode)
                        view.setSelected(true)
                    }
                }
                // Color button: the current draw mode decides which color is edited; modes other
                // than 0 to 2 do nothing.
                3 -> {
                    val dash = sbEdit!!.sbItemsContainer.currentItem()!!
                    val mode = dash.drawMode
                    val fillStyle = dash.fillStyle
                    when (mode) {
                        // Mode 0 edits the fill color and mode 1 the stroke color, both through
                        // the palette.
                        0 -> applyItemAt(view, mode, fillStyle.color)
                        1 -> applyItemAt(view, mode, dash.strokeStyle.color)
                        // Mode 2 uses both colors. Curve shapes still go to the palette with the
                        // fill color, and other shapes open the color-set panel of
                        // ShapeColorHelper.
                        2 -> {
                            val colorHelper = host3!!.colorHelper
                            setsSource!!.refreshSets()
                            // The same set id 10 is passed to showSets below; keep the two in step
                            // so that a second tap closes the panel.
                            if (colorHelper.container.isSetSelected(10)) {
                                host3!!.hideMenu()
                            } else {
                                if (dash.isCurveType()) {
                                    applyItemAt(view, mode, fillStyle.color)
                                } else {
                                    host3!!.hideMenu()
                                    // Show picker
                                    val colorHelper = host3!!.colorHelper
                                    val changeListener = sbEdit!!
                                    val pickerListener = shapeSource!!
                                    val sbItemsContainer = sbEdit!!.sbItemsContainer
                                    setsSource!!.refreshSets()
                                    setsSource!!.commitSets()
                                    val sets2 = setsSource!!.getSets2()
                                    val labels2 = setsSource!!.getLabels2()
                                    val spars = MathUtils.colorList()
                                    // mListener and mShapeContainer are lateinit in
                                    // ShapeColorHelper and are read by onStyleChanged and
                                    // getColorAt, so they must be set before the panel is shown.
                                    colorHelper.mListener = changeListener
                                    colorHelper.pickerListener = pickerListener
                                    colorHelper.mShapeContainer = sbItemsContainer
                                    colorHelper.selectedIndex = 102
                                    colorHelper.container.showSets(10, sets2, labels2, 0, colorHelper.styleHolder.value as PickerAdapterBase.ItemClickListener)
                                    // Starts the picker on the fill color, which getColorAt
                                    // returns for index 0, or on opaque black when no shape is
                                    // current.
                                    colorHelper.setup(colorHelper.getColorAt(0), spars)
                                    val bars = colorHelper.container
                                    bars.tabsBar.setVisibility(android.view.View.VISIBLE)
                                    bars.container.setVisibility(android.view.View.VISIBLE)
                                    view.setSelected(true)
                                }
                            }
                        }
                    }
                }
                // Body transparency slider, blocked with a warning in draw mode 1, the mode in
                // which ShapeColorHelper writes only the stroke color.
                4 -> {
                    val dash = sbEdit!!.sbItemsContainer.currentItem()!!
                    if (dash.drawMode == 1) {
                        host3!!.hideMenu()
                        toastPresenter!!.onDimensionsChanged(R.string.warning_toast__for_body_only, 0)
                    } else {
                        val fill = host3!!.fill
                        // The footer index is mapped to the slider's own index before visibility
                        // is checked and the slider is sized.
                        val mappedIndex = indexMapper!!.mapIndex(index)
                        if (fill.isItemVisible(mappedIndex)) {
                            host3!!.hideMenu()
                        } else {
                            host3!!.hideMenu()
                            fill.setListener(sbEdit!!.onShapeBodyTransparencyChangeListener)
                            // Passes 255 along with the current fill alpha, for example 128 for a
                            // half transparent fill.
                            fill.setItemSize(mappedIndex, 255, dash.fillStyle.alpha)
                            view.setSelected(true)
                        }
                    }
                }
                // Border width slider, blocked with a warning in draw mode 0, the mode in which
                // ShapeColorHelper writes only the fill color.
                5 -> {
                    val dash = sbEdit!!.sbItemsContainer.currentItem()!!
                    if (dash.drawMode == 0) {
                        host3!!.hideMenu()
                        toastPresenter!!.onDimensionsChanged(R.string.warning_toast__for_bounds_only, 0)
                    } else {
                        val fill = host3!!.fill
                        val mappedIndex = indexMapper!!.mapIndex(index)
                        if (fill.isItemVisible(mappedIndex)) {
                            host3!!.hideMenu()
                        } else {
                            host3!!.hideMenu()
                            fill.setListener(sbEdit!!.onShapeBorderWidthChangeListener)
                            // Passes 80 along with the stroke's current size level, so the slider
                            // starts at the existing border width.
                            fill.setItemSize(mappedIndex, 80, dash.strokeStyle.sizeState.sizeLevel)
                            view.setSelected(true)
                        }
                    }
                }
                // Line spacing slider, offered in every draw mode; it toggles like the other
                // sliders.
                6 -> {
                    val fill = host3!!.fill
                    val mappedIndex = indexMapper!!.mapIndex(index)
                    if (fill.isItemVisible(mappedIndex)) {
                        host3!!.hideMenu()
                    } else {
                        val dash = sbEdit!!.sbItemsContainer.currentItem()
                        host3!!.hideMenu()
                        fill.setListener(sbEdit!!.onCaiShapeLineSpacingChangeListener)
                        // Passes 50 along with the shape's current spacing level; this line throws
                        // if no shape is current.
                        fill.setItemSize(mappedIndex, 50, dash!!.lineSpacing.spacingLevel)
                        view.setSelected(true)
                    }
                }
                // Path effect list for the border, blocked in draw mode 0 with the same
                // bounds-only warning as the width slider.
                7 -> {
                    val dash = sbEdit!!.sbItemsContainer.currentItem()!!
                    if (dash.drawMode == 0) {
                        host3!!.hideMenu()
                        toastPresenter!!.onDimensionsChanged(R.string.warning_toast__for_bounds_only, 0)
                    } else {
                        val pathEffects = host3!!.pathEffects
                        if (pathEffects.isSelectionShowing()) {
                            host3!!.hideMenu()
                        } else {
                            host3!!.hideMenu()
                            // The stroke level marks the current effect as selected, and picks go
                            // to the edit view's path effect listener.
                            val currentStyleIndex = dash.strokeStyle.level
                            pathEffects.showStyles(currentStyleIndex, sbEdit!!.onSbShapePathEffectItemClickListener)
                            view.setSelected(true)
                        }
                    }
                }
                // Indexes 8 and 9 pass 0 and 1 to the inherited text action, while 10 and 12 go to
                // the inherited order handlers.
                8 -> applyTextAction(0)
                9 -> applyTextAction(1)
                10 -> onOrderActionClick(view)
                // Flips the shape's redraw flag and rebuilds its path before invalidating the
                // view; with no current shape only the menus are hidden.
                11 -> {
                    host3!!.hideMenu()
                    val sbEdit = sbEdit!!
                    val container = sbEdit.sbItems
                    val dash = container.currentItem()
                    if (dash != null) {
                        dash.needsRedraw = !dash.needsRedraw
                        dash.rebuildPath()
                        sbEdit.invalidate()
                    }
                }
                12 -> onOrderClick(view)
            }
        }
    }

    /**
     * Gives Java callers a static create method that forwards every argument unchanged to the
     * constructor.
     */
    object ShapeToolbarFactory {
        @JvmStatic
        fun create(
            sbEdit: SbEditView?,
            footerBar: ImgLabelBtnBarKt,
            toolBarsManager: ShapeEditorHost?,
            indexMapper: IndexMapper?,
            setsSource: ShapeColorHelper.ShapeSetsSource?,
            toolIndex: ShapeIndexProvider?,
            count: ValueChangeListener?,
            listener: FooterBarController.OnUpdateListener?,
            toastPresenter: OnDimensionsChangedListener?
        ): ShapeToolbarController {
            return ShapeToolbarController(
                sbEdit, footerBar, toolBarsManager, indexMapper, setsSource,
                toolIndex, count, listener, toastPresenter)
        }
    }
}
