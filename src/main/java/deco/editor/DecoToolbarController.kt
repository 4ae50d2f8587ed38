/*
 * Routes clicks on the deco editor's footer buttons to panels and actions, one branch of
 * ToolbarClickListener per button position. The dependencies given to the factory stay in nullable
 * fields until onReset clears them, so code that reads them with !! must run before onReset. Most
 * panel branches follow one pattern: if that panel is already showing, hide the menu and stop, so
 * a second tap closes it. Otherwise they hide whatever is open, set the panel up from the selected
 * item and mark the tapped button selected.
 */
package deco.editor

import android.view.View
import android.widget.Toast
import app.crop2.ActionClickListener
import app.crop2.IToaster
import app.editor.widget.EditorFooterController
import app.editor.widget.ExtendedActionHost
import app.editor.widget.FooterBarController
import app.editor.widget.ItemActionHost
import app.editor.widget.SbEditView
import app.picker.ValueChangeListener as PickerOptionsProvider
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.square.R
import util.MathUtils

/**
 * To control toolbar and menu clicking.
 */

class DecoToolbarController private constructor(
	sbEditView: SbEditView?,
	footerBar: ImgLabelBtnBarKt,
	host: DecoHost?,
	optionIndexResolver: OptionIndexResolver?,
	setsLabelsSource: DecoColorPanel.SetsLabelsSource?,
	valueMapper: ValueMapper?,
	optionsProvider: PickerOptionsProvider?,
	toolbarState: FooterBarController.OnUpdateListener?,
    toaster: IToaster?) : EditorFooterController(sbEditView, footerBar) {
	/**
	 * The constructor is private, so this is the only way to build the controller; each argument
	 * is forwarded unchanged.
	 */
	object ToolbarControllerFactory {
		@JvmStatic
		fun create(sbEditView: SbEditView?
				   , footerBar: ImgLabelBtnBarKt
				   , host: DecoHost?
				   , optionIndexResolver: OptionIndexResolver?
				   , setsLabelsSource: DecoColorPanel.SetsLabelsSource?
				   , valueMapper: ValueMapper?
				   , optionsProvider: PickerOptionsProvider?
				   , toolbarState: FooterBarController.OnUpdateListener?
				   , toaster: IToaster?) =
				DecoToolbarController(sbEditView
						, footerBar
						, host
						, optionIndexResolver
						, setsLabelsSource
						, valueMapper
						, optionsProvider
						, toolbarState
						, toaster)
	}

	private var host2: DecoHost? = null
	private var optionIndexResolver: OptionIndexResolver? = null
	private var setsLabelsSource: DecoColorPanel.SetsLabelsSource? = null
	private var valueMapper: ValueMapper? = null
	private var optionsProvider: PickerOptionsProvider? = null
	private var toolbarState: FooterBarController.OnUpdateListener? = null
    private var toaster: IToaster? = null

	override fun getFooterHost(): ExtendedActionHost = host2!!
	override fun getActionHost(): ItemActionHost = host2!!
	override fun getAdapter2(): FooterBarController.OnUpdateListener = toolbarState!!

	/**
	 * Copies the constructor arguments into mutable fields so onReset can drop the references.
	 */
	init {
		this.host2 = host
		this.optionIndexResolver = optionIndexResolver
		this.setsLabelsSource = setsLabelsSource
		this.valueMapper = valueMapper
		this.optionsProvider = optionsProvider
		this.toolbarState = toolbarState
        this.toaster = toaster
	}

	/**
	 * After this call the three accessors above, and any click branch that reads these fields,
	 * throw NullPointerException through !!.
	 */
	override fun onReset() {
		host2 = null
		optionIndexResolver = null
		setsLabelsSource = null
		valueMapper = null
		optionsProvider = null
		toolbarState = null
        toaster = null
	}

	private val sbEditView get() = host
	private val buttonBar get() = footerBar
	val footerAdapterLazy = lazy { ToolbarClickListener() }
	inner class ToolbarClickListener: ActionClickListener() {

		override fun onActionClick(view: View, position: Int) {
			// Clears the bar's selection first; branches that open a panel then re-select the
			// tapped view.
			buttonBar!!.clearSelection()

			when (position) {
				0 -> refresh()
				1 -> onMixableActionClick(view)
				// The container and listener are assigned before showStyles, because
				// SbDecoStylePanel reads its lateinit fields when a style is picked.
				2 -> {
					if (host2!!.getStylePanel().isSelectionShowing()) { host2!!.hideMenu(); return }
					else { host2!!.hideMenu() }

					val stylePanel = host2!!.getStylePanel()
					val item = sbEditView!!.sbItemsContainer
					stylePanel.mDecoContainer = item
					stylePanel.mListener = sbEditView!!
					// Assumes an item is selected; a null selection throws here.
					val s = item.getSelected()!!
					stylePanel.showStyles(s.resizeModeOptions, s.kind)
					view.isSelected = true
				}
				3 -> {
					val cs = sbEditView!!.sbItemsContainer.getSelected()!!
					val kind = cs.kind

					// Only kinds 2 and 0 open a picker; any other kind leaves the menu as it is.
					when (kind) {
						2 -> {
							val colorPanel = host2!!.getColorPanel()
							setsLabelsSource!!.hide()
							// 11 is the set id passed to showSets below, so if it is already
							// selected the tap just closes the panel.
							if (colorPanel.container.isSetSelected(11)) { host2!!.hideMenu(); return }
							else { host2!!.hideMenu() }

							val panel = host2!!.getColorPanel()
							val p = sbEditView!!.sbItemsContainer
							setsLabelsSource!!.hide()
							setsLabelsSource!!.reset()
							val sets = setsLabelsSource!!.getSets()
							val labels = setsLabelsSource!!.getLabels()
							val style = MathUtils.getColorList()
							val panelViews = panel.container
							panel.mListener = sbEditView!!
							panel.pickerListener = optionsProvider!!
							panel.mDecoContainer = p
							panel.selectedIndex = 101
							panelViews.showSets(11, sets, labels, 0
									, panel.styleHolder.value)
							// getColor(0) returns the body color, so the picker starts on tab 0
							// with the body's current color.
							panel.setup(panel.getColor(0), style)
							panelViews.tabsBar.visibility = View.VISIBLE
							panelViews.container.visibility = View.VISIBLE
							view.isSelected = true
						}
						0 -> {
							val color = cs.body.color
							val i = kind
							val v = valueMapper!!.toValue(i)

							if (host2!!.getSbPanel().isShowingIndex(v)) { host2!!.hideMenu(); return }
							else { host2!!.hideMenu() }
							val panel = host2!!.getSbPanel()
							val editView = sbEditView!!
							// Reuses the edit view's color listener, or creates and stores one so
							// later taps share it, then sets its fill-style index to the kind.
							val l = editView.mOnTextColorEventListener
											?: editView.TextColorListener()
							editView.mOnTextColorEventListener = l
							l.whichColorOfFillStyle = i

							panel.bind(l, optionsProvider, v, MathUtils.getColorList(), color)
							view.isSelected = true
						}
					}
				}
				4 -> {
					val cs = sbEditView!!.sbItemsContainer.getSelected()!!
					when (cs.kind) {
						// Kind 0 gets only a warning toast and no slider.
						0 -> { host2!!.hideMenu()
                            toaster!!.onDimensionsChanged(R.string.warning_toast__for_bkg_only, Toast.LENGTH_SHORT)
                        }
						else -> {
							val helper = host2!!.getDecoColorHelper()
							val index = optionIndexResolver!!.toIndex(4)
							if (helper.isItemVisible(index)) { host2!!.hideMenu(); return }
							else { host2!!.hideMenu() }

							helper.setListener(sbEditView!!.onDecoBkgTransparencyChangeListener)
							val dk = cs.background
							// Passes 255, the largest alpha value, together with the background's
							// current alpha.
							helper.setItemSize(index, 255, dk.alpha)
							view.isSelected = true
						}
					}
				}
				5 -> {
					val cs = sbEditView!!.sbItemsContainer.getSelected()!!
					when (cs.kind) {
						// Kind 1 gets only a warning toast; other kinds open the stroke width
						// control.
						1 -> {
							host2!!.hideMenu()
                            toaster!!.onDimensionsChanged(R.string.warning_toast__for_body_only, Toast.LENGTH_SHORT)
                        }
						else -> {
							val helper = host2!!.getDecoColorHelper()
							val index = optionIndexResolver!!.toIndex(5)
							if (helper.isItemVisible(index)) { host2!!.hideMenu(); return }
							else { host2!!.hideMenu() }

							helper.setListener(sbEditView!!.onDecoStrokeWidthChangeListener)
							val dk = cs.body.stroke
							// Same helper as for transparency; the option index and listener set
							// above point it at stroke width.
							helper.setItemSize(index, dk.widthRange, dk.length)
							view.isSelected = true
						}
					}
				}
				6 -> {
					val helper = host2!!.getDecoColorHelper()
					val index = optionIndexResolver!!.toIndex(6)
					// This check comes before the selection is read, so closing an open control
					// works even with nothing selected.
					if (helper.isItemVisible(index)) { host2!!.hideMenu(); return }
					val cs = sbEditView!!.sbItemsContainer.getSelected()!!
					host2!!.hideMenu()
					helper.setListener(sbEditView!!.onDecoLineSpacingChangeListener)
					val ls = cs.lineSpacing
					helper.setItemSize(index, 50, ls.length)
					view.isSelected = true
				}
				7 -> {
					val cs = sbEditView!!.sbItemsContainer.getSelected()!!
					when (cs.kind) {
						1 -> {
							host2!!.hideMenu()
                            toaster!!.onDimensionsChanged(R.string.warning_toast__for_body_only, Toast.LENGTH_SHORT)
                        }
						else -> {
							if (host2!!.getPathEffectHelper().isSelectionShowing()) { host2!!.hideMenu(); return }
							else { host2!!.hideMenu() }

							val panel = host2!!.getPathEffectHelper()
							val pdk = cs.body.strokeEffectIndex
							// Opens the path effect list at the body's current stroke effect index
							// and sends clicks to the edit view's listener.
							panel.showStyles(pdk, sbEditView!!.onSbDecoPathEffectItemClickListener)
							view.isSelected = true
						}
					}
				}
				8 -> applyTextAction(0)
				9 -> applyTextAction(1)
				10 -> onOrderActionClick(view)
				11 -> {
					host2!!.hideMenu()
					val editView = sbEditView!!
					// With no selection the tap only closes the menu; otherwise the item is
					// toggled and the view redrawn.
					val item = editView.sbItems.getSelected()
					if (item != null) {
						item.toggle()
						editView.invalidate()
					}
				}
				12 -> onOrderClick(view)
			}
		}
	}
}
