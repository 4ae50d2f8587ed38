/*
 * Routes clicks on the footer bar's buttons, chosen by position, to the panels reached through the
 * TextEditorHost. Most panel buttons work as toggles: if their panel already shows, they only hide
 * the menu, and otherwise they hide it, wire the panel to host and its selected text sticker, show
 * it and select the clicked button. The constructor's collaborators live in nullable fields that
 * onReset clears, so every later click or host lookup fails on a !! dereference.
 */
package app.shadow.panel

import android.graphics.Typeface
import android.view.View
import android.widget.RelativeLayout
import app.crop2.ActionClickListener
import app.crop2.OnDimensionsChangedListener
import app.editor.widget.EditorFooterController
import app.editor.widget.FooterBarController
import app.editor.widget.SbEditView
import app.picker.ValueChangeListener
import app.sticker.TextSticker
import com.fenleza.common.widget.ActionLayerKt
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.square.R
import util.MathUtils

/**
 *  Manager class that handles the tool options bar.
 */
class TextOptionsBar (
	sbEditView: SbEditView,
	footerBar: ImgLabelBtnBarKt,
	toolBarsManager: TextEditorHost,
	sizeListener: TextStyleAdjuster.EditorCallbacks,
	spacingListener: ShadowBarController.BarStyleManager,
	valueMapper: ValueMapper,
	colorListener: ShadowTextPanel.PresetIdsProvider,
	styleListener: TextOptionsBar.TextStyleListener,
	subToolbar: ValueChangeListener,
	toast: OnDimensionsChangedListener
): EditorFooterController(sbEditView, footerBar) {
	/**
	 * The getters below use !!, so they throw NullPointerException once onReset has run.
	 */
	private var editor: TextEditorHost? = toolBarsManager
	override fun getFooterHost() = editor!!
	private var sizeListener: TextStyleAdjuster.EditorCallbacks? = sizeListener
	private var spacingListener: ShadowBarController.BarStyleManager? = spacingListener
	private var valueMapper: ValueMapper? = valueMapper
	private var colorListener: ShadowTextPanel.PresetIdsProvider? = colorListener
	private var styleListener: TextOptionsBar.TextStyleListener? = styleListener
	private var subToolbar: ValueChangeListener? = subToolbar
	private var toast: OnDimensionsChangedListener? = toast
	override fun getAdapter2() = styleListener!!
	override fun getActionHost() = editor!!

	/*--------------------------------------------*\
	 | Toolbar click handler
	\*--------------------------------------------*/

	val footerAdapterLazy = lazy { ToolbarClickHandler() }
	inner class ToolbarClickHandler : ActionClickListener() {

		/**
		 * Positions 0, 1 and 10 delegate to inherited handlers, and any position above 10 only
		 * clears the selection.
		 */
		override fun onActionClick(view: View, position: Int) {
			// Clear the footer bar selection; buttons that open a panel select themselves again.
			footerBar!!.clearSelection()
			when (position) {
				0 -> {
					refresh()
				}
				1 -> {
					onMixableActionClick(view)
				}
				2 -> {
					// Font
					editor!!.hideMenu()
					// There is no toggle here, and a missing typeface is passed on as
					// Typeface.DEFAULT.
					val textSticker = host!!.sbItemsContainer.textSticker
					if (textSticker != null) {
						styleListener!!.applyTypeface(
							StringBuilder(textSticker.body.content).toString(),
							textSticker.body.align,
							textSticker.body.typeface ?: Typeface.DEFAULT
						)
					}
				}
				3 -> {
					val adj = editor!!.sizeStyle
					val cb = sizeListener!!
					// onBeforeEdit runs before the toggle check, so it is called even when the
					// click only closes the panel.
					cb.onBeforeEdit()

					// Close the panel if it already shows this target.
					if (adj.container.isSetSelected(8)) {
						editor!!.hideMenu()
						return
					} else {
						editor!!.hideMenu()
						adj.listener = host!!
						adj.pickerListener = subToolbar!!
						// Must be set before setup below, because getColor reads the lateinit
						// textContainer.
						adj.textContainer = host!!.sbItemsContainer

						val ids = MathUtils.textStyleIds()
						cb.onAfterEdit()
						adj.selectedIndex = 100
						cb.onBeforeEdit()
						// Shows set 8, the same index the check above tests, so a second click on
						// this button finds it selected and closes the panel.
						adj.container.showSets(8, cb.fontSizes, cb.fontNames, 0, adj.styleHolder.value)
						// getColor(0) returns the sticker's body color, or black when no sticker
						// is selected.
						adj.setup(adj.getColor(0), ids)

						adj.container.container.visibility = View.VISIBLE
						adj.container.tabsBar.visibility = View.VISIBLE
						view.isSelected = true
					}
				}
				4 -> {
					// Border width
					val adj = editor!!.strokeStyle
					// Border width and line spacing share strokeStyle; the mapped values of 4 and
					// 6 tell their items apart in isItemVisible and setItemSize.
					val margin = valueMapper!!
						.mapValue(4)

					// See if we should close the current panel
					if (adj.isItemVisible(margin)) {
						editor!!.hideMenu()
						return
					}

					val textSticker = host!!.sbItemsContainer.textSticker

					editor!!.hideMenu()
					adj.setListener(host!!.onTextBorderWidthChangeListener)
					// The !! is reached only after the toggle check, so a missing sticker throws
					// only when opening the panel.
					adj.setItemSize(margin, 50, textSticker!!.border.width.style)
					view.isSelected = true
				}
				5 -> {
					// Shadow
					val adj = editor!!.shadowStyle
					val bars = adj.barsView
					// See if we should close the current panel
					val shownAdapter = bars.recyclerAdapter
					// This closes the panel only when the filter list shows a ShadowStyleAdapter;
					// a list with another adapter is replaced instead.
					if (bars.isFilterListShowing
					&& shownAdapter != null
					&& shownAdapter is ShadowStyleAdapter) {
						editor!!.hideMenu()
						return
					}
					editor!!.hideMenu()
					adj.barStyleManager = spacingListener!!
					adj.textContainer = host!!.sbItemsContainer
					adj.listener = host!!
					val textSticker = adj.textContainer.textSticker
					// This is false both when no sticker is selected and when its shadow is not
					// visible.
					val shadowEnabled = textSticker?.shadow?.visible ?: false

					// Setup the list of available options under the toolbar
					adj.adapter.isEnabled = shadowEnabled
					// The list opens on option 1 when the shadow is on and on option 0 when it is
					// off.
					adj.adapter.selectedIndex = if (shadowEnabled) 1 else 0
					bars.showFilterList(if (bars.recyclerAdapter is ShadowStyleAdapter) null else adj.adapter)

					// Setup the slider to match the current sticker
					if (shadowEnabled) {
						// The slider starts at the sticker's horizontal shadow offset, falling
						// back to 0.
						val currentOffset = textSticker?.shadow?.offsetX?.count ?: 0
						bars.setSeekBar2ChangeListener(adj.offsetXListener)
						bars.showSeekBar2(adj.barStyleManager.toBarStyle(1),
							currentOffset)
					} else {
						// INVISIBLE keeps the slider panel's layout space while hiding it.
						val panel2 = bars.adapterBinding.panelLayout as RelativeLayout
						panel2.visibility = View.INVISIBLE
					}

					// Enable the selected state on the button
					view.isSelected = true
				}
				6 -> {
					// Line spacing
					val adj = editor!!.strokeStyle
					val margin = valueMapper!!
						.mapValue(6)
					if (adj.isItemVisible(margin)) {
						editor!!.hideMenu()
						return
					}

					val textSticker = host!!.sbItemsContainer.textSticker

					// Line spacing only applies to multi-line text
					editor!!.hideMenu()
					// A one-unit text gets a toast instead, and its button stays unselected
					// because of the clearSelection call above.
					if (textSticker!!.body.units.size > 1) {
						adj.setListener(host!!.onTextVerticalSpacingChangeListener)
						adj.setItemSize(margin, 100, textSticker.rowSpacing.spacing)
						view.isSelected = true
					} else {
						val toast = toast!!
						toast.onDimensionsChanged(
							R.string.warning_toast__for_multiple_lines_only, 0
						)
					}
				}
				7 -> {
					// Alignment
					val adj = editor!!.backgroundStyle
					val bar = adj.toolbar
					// The cast throws ClassCastException if the bar's action layer is not an
					// ActionLayerKt.
					val layerAdapter = (bar.adapterBinding.actionLayer as ActionLayerKt).adapter
					// See if we should close the current panel
					if (bar.isActionLayerShowing
					&& layerAdapter != null
					&& layerAdapter is StyleIconAdapter) {
						editor!!.hideMenu()
						return
					}
					editor!!.hideMenu()
					adj.textContainer = host!!.sbItemsContainer
					adj.listener = host!!
					val adapter = adj.styleSupplier.value
					// Seeding from the sticker makes bindView mark its current alignment as
					// selected.
					adapter.selectedValue = adj.textContainer.textSticker!!.body.align
					val listener = adj.selectionFactory.value
					// Clicks on the layer go to SelectionClickListener, which reads each view's
					// Int tag and writes it to body.align.
					bar.showActionLayer(adapter, listener)
					view.isSelected = true
				}
				8 -> {
					val adj = editor!!.colorStyle
					if (adj.isSelectionShowing()) {
						editor!!.hideMenu()
						return
					}
					editor!!.hideMenu()
					val presets = colorListener!!.getPresetIds()
					adj.mTextContainer = host!!.sbItemsContainer
					adj.mListener = host!!
					// The sticker's current effect index is passed with the presets so the panel
					// opens on it.
					val effectIndex = adj.mTextContainer.textSticker!!.effect.selectedIndex
					adj.showStyles(presets, effectIndex)
					view.isSelected = true
				}
				9 -> {
					// Duplicate the selected text with a small offset
					editor!!.hideMenu()
					val host = host!!
					val newLayer = host.sbItems
					val from = newLayer.textSticker!!
					// boundsTag is copied explicitly after construction.
					val to = TextSticker(from)
					to.boundsTag = from.boundsTag
					val localPos = to.localPosition
					// Each coordinate moves 0.1 toward the middle: x 0.3 becomes 0.4, while x 0.5
					// or 0.8 becomes 0.4 or 0.7.
					localPos.x += if (localPos.x < 0.5f) 0.1f else -0.1f
					localPos.y += if (localPos.y < 0.5f) 0.1f else -0.1f
					// This runs only after both coordinates have changed.
					to.updatePositionFromLocal()
					newLayer.items.add(to)
					// The copy was appended last, so selecting the last item selects the
					// duplicate.
					host.selectLastItem()
					newLayer.notifySelected()
				}
				10 -> {
					onOrderClick(view)
				}
			}
		}
	}

	/**
	 * Only this class's fields are cleared; clicks reaching ToolbarClickHandler afterwards throw
	 * on editor!!.
	 */
	override fun onReset() {
		editor = null
		sizeListener = null
		spacingListener = null
		valueMapper = null
		colorListener = null
		styleListener = null
		subToolbar = null
		toast = null
	}

	/*--------------------------------------------*\
	 | Callback interface
	\*--------------------------------------------*/

	/**
	 * Receives the content, alignment and typeface of the selected text.
	 */
	interface TextStyleListener : FooterBarController.OnUpdateListener {
		fun applyTypeface(content: String, align: Int, typeface: Typeface)
	}

	/*--------------------------------------------*\
	 | Defines the public creator class
	\*--------------------------------------------*/

	internal object TextOptionsBarFactory {
		/**
		 * Forwards every argument unchanged and in the constructor's order.
		 */
		fun create(
			sbEditView: SbEditView,
			footerBar: ImgLabelBtnBarKt,
			toolBarsManager: TextEditorHost,
			sizeListener: TextStyleAdjuster.EditorCallbacks,
			spacingListener: ShadowBarController.BarStyleManager,
			valueMapper: ValueMapper,
			colorListener: ShadowTextPanel.PresetIdsProvider,
			styleListener: TextOptionsBar.TextStyleListener,
			subToolbar: ValueChangeListener,
			toast: OnDimensionsChangedListener
		): TextOptionsBar = TextOptionsBar(
			sbEditView, footerBar, toolBarsManager,
			sizeListener, spacingListener, valueMapper,  colorListener, styleListener,
			subToolbar, toast
		)
	}
}
