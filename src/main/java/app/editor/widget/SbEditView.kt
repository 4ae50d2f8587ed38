/*
 * Hosts editable items held in a BitmapItemLayer, draws them with selection controls, and turns
 * panel, seek bar and button callbacks into edits on whichever item the layer reports as selected.
 * Each add method builds an item from the layer's "BoundsView" size, scale and density, appends it
 * to the layer's list and selects it; the item-order actions treat the end of that list as the
 * front. Each style listener is created on first read and cached. It reads the matching typed
 * selection accessor, writes the new value only when it differs, and then calls invalidate so
 * onDraw repaints. sbMode 101 turns on a separate crop rectangle kept in regionState:
 * enterCropMode sets it up, handleCropTouch drags it and onDraw draws it last.
 */
package app.editor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.audio.ShapeUtils
import app.crop2.ImageState
import app.crop2.ListStyleAdapter
import app.crop2.SelectionHandles
import app.crop2.SizeF
import app.crop3.CropSpec
import app.dialog.DashPathFactory
import app.misc.ShapeKeyHelper
import app.picker.IndexListener
import app.shadow.panel.ShadowBarController
import app.shadow.panel.ShadowTextPanel
import app.shadow.panel.StyleSelector
import app.shadow.panel.TextStyleAdjuster
import app.shape4.ShapeColorHelper
import app.shape4.ShapeStyleController
import app.sticker.BaseSbOverlayKt
import app.sticker.ImageItem
import app.sticker.ItemBase
import app.sticker.StickerItem
import app.sticker.TextSticker
import com.fenleza.common.widget.FlipToggleController
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar1DirIntKt.SeekBar1DirIntListener
import deco.editor.DecoColorPanel
import deco.editor.SbDecoStylePanel

class SbEditView(context: Context)
	: View(context),
	ItemBase.OutOfBoundsListener,
	ShadowBarController.ChangeListener,
	FlipToggleController.FlipListener,
	ShadowTextPanel.UnderlineChangeListener,
	StyleSelector.SelectionListener,
	SbDecoStylePanel.StyleChangeListener,
	ShapeStyleController.TabChangeListener,
	TextStyleAdjuster.ChangeListener,
	DecoColorPanel.ColorChangeListener,
	ShapeColorHelper.ColorChangeListener {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	/**
	 * -1 means no special mode; 101 is the crop mode that onDraw checks before drawing the crop
	 * rectangle. enterCropMode sets it, while clearSelection and selectLastItem put it back to -1.
	 */
	private		var					sbMode						= -1

	val					sbItems		: BitmapItemLayer
	/**
	 * Second name for the same layer object, so callers holding either one see the same items and
	 * selection.
	 */
	val								sbItemsContainer	: BitmapItemLayer
		get()	= sbItems

	/**
	 * Scratch state for crop mode. rectTemp is the frame the crop rect must stay inside and
	 * rectFTemp is the crop rect itself. pointTemp holds the minimum size as a SizeF, pointTemp2
	 * the last touch point as a PointF, and pendingIndex the handle being dragged (0 for none).
	 */
	val					regionState	: TouchBuffers

	/**
	 * Supplies the stroke paint and marker drawing used for both the selection controls and the
	 * crop handles.
	 */
	private		val					hinter		: SelectionHandles

	init {
	    val metrics = resources.displayMetrics
		// The layer gets the shorter side of the display in pixels, not the view size; on a 1080 x
		// 2340 screen it receives 1080f.
		val min = Math.min(metrics.widthPixels, metrics.heightPixels)
		sbItems = BitmapItemLayer(resources, min.toFloat())
		regionState = TouchBuffers()
		hinter = SelectionHandles(resources)
	}

	/**
	 * Like the other argument-free panel callbacks in this class, this reads no value and only
	 * requests a redraw, so onDraw picks up the current item state.
	 */
	override fun onColorChanged() {
		invalidate()
	}

	override fun onTabChanged() {
		invalidate()
	}

	override fun onUnderlineChanged() {
		invalidate()
	}

	/**
	 * Fires when an item reports leaving its bounds; the selected item is removed, and for an
	 * image item its bitmap entry is released too.
	 */
	override fun onOutOfBounds() {
		deleteSelectedItem()
	}

	override fun onValueChanged() {
		invalidate()
	}

	override fun onSelectionChanged() {
		invalidate()
	}

	/**
	 * Parses a Uri from the baseInfo key of every item of type 0, which are cast to StickerItem.
	 * Order follows the layer's list, an empty layer gives an empty list, and a fresh list is
	 * built on every read.
	 */
	val imgUris: ArrayList<Uri>
		get() {
			val keys = ArrayList<Uri>()
			val watermarkList = sbItems.items
			if (!watermarkList.isEmpty()) {
				for (watermark in watermarkList) {
					if (watermark.type == 0) {
						val wm = watermark as StickerItem
						val uri = Uri.parse(wm.baseInfo.key)
						keys.add(uri)
					}
				}
			}
			return keys
		}

	override fun onChanged2() {
		invalidate()
	}

	// flips the selected item: 0 horizontally, 1 vertically
	override fun onButtonClick(which		: Int) {
		// Works on whatever selectedEditable returns; with no selection, or a which other than 0
		// or 1, nothing changes and no redraw is requested.
		val nonOrthItem = sbItems.selectedEditable
		if (nonOrthItem != null) {
			when (which) {
				0 -> {
					nonOrthItem.toggleFlipX()
					invalidate()
				}
				1 -> {
					nonOrthItem.toggleFlipY()
					invalidate()
				}
			}
		}
	}

	override fun onChanged() {
		invalidate()
	}

	/* line cap scale style*/

	private var mOnSbLineEndCapScaleChangeListener								: LineEndCapListener? = null
	private		val onSbLineEndCapScaleChangeListener
		get() = mOnSbLineEndCapScaleChangeListener ?: LineEndCapListener().also { mOnSbLineEndCapScaleChangeListener				= it }

	private var mOnSbLineStartCapScaleChangeListener							: LineStartCapListener? = null
	private		val onSbLineStartCapScaleChangeListener
		get() = mOnSbLineStartCapScaleChangeListener ?: LineStartCapListener().also { mOnSbLineStartCapScaleChangeListener				= it }

	private fun setSelectedLineEndCap(index: Int) {
		if (sbItems.selectedLine != null) {
			throw NullPointerException()
		}
	}

	private fun setSelectedLineStartCap(index: Int) {
		if (sbItems.selectedLine != null) {
			throw NullPointerException()
		}
	}

	inner class LineEndCapListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			if (sbItems.selectedLine != null) {
				throw NullPointerException()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class LineStartCapListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			if (sbItems.selectedLine != null) {
				throw NullPointerException()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	/* pen style */

	private var mOnSbShapePathEffectItemClickListener							: ShapePathEffectListener? = null
	/**
	 * Created on first read and cached in the backing field, so every read returns the same
	 * instance; the listener getters further down follow the same pattern.
	 */
	val onSbShapePathEffectItemClickListener	: ListStyleAdapter.OnStyleSelectedListener
		get() = mOnSbShapePathEffectItemClickListener ?: ShapePathEffectListener().also { mOnSbShapePathEffectItemClickListener			= it }

	private var mOnSbLinePathEffectItemClickListener							: LinePathEffectListener? = null
	val onSbLinePathEffectItemClickListener	: ListStyleAdapter.OnStyleSelectedListener
		get() = mOnSbLinePathEffectItemClickListener ?: LinePathEffectListener().also { mOnSbLinePathEffectItemClickListener			= it }

	private var mOnTextPathEffectItemClickListener								: TextPathEffectListener? = null
	val onSbDecoPathEffectItemClickListener	: ListStyleAdapter.OnStyleSelectedListener
		get() = mOnTextPathEffectItemClickListener ?: TextPathEffectListener().also { mOnTextPathEffectItemClickListener				= it }

	/**
	 * Applies a dash style from the list to the selectedDash item: the index is stored and the
	 * paint's path effect is rebuilt by DashPathFactory from the current stroke width. Picking the
	 * index already set does nothing, not even a redraw.
	 */
	inner class ShapePathEffectListener : ListStyleAdapter.OnStyleSelectedListener {
		override fun onStyleSelected(position	: Int) {
			val item = sbItems.selectedDash
			if (item != null) {
				val strokeStyle = item.strokeStyle
				if (strokeStyle.effectIndex != position) {
					strokeStyle.effectIndex = position
					item.paint.pathEffect = DashPathFactory.createDashEffect(position, strokeStyle.sizeState.strokeWidth)
					invalidate()
				}
			}
		}
	}

	inner class LinePathEffectListener : ListStyleAdapter.OnStyleSelectedListener {
		override fun onStyleSelected(position	: Int) {
			val item = sbItems.selectedLine
			if (item != null && item.indexOfPathEffect != position) {
				item.indexOfPathEffect = position
				DashPathFactory.createDashEffect(position, item.strokeWidth)
				throw NullPointerException()
			}
		}
	}

	/**
	 * Same flow as the shape version but for the selectedShape item, sizing the dash from
	 * paintConfig.style.defaultLength instead of a stroke width.
	 */
	inner class TextPathEffectListener : ListStyleAdapter.OnStyleSelectedListener {
		override fun onStyleSelected(position	: Int) {
			val item = sbItems.selectedShape
			if (item != null) {
				val paintConfig = item.paintConfig
				if (paintConfig.strokeEffectIndex != position) {
					paintConfig.strokeEffectIndex = position
					item.paint.pathEffect = DashPathFactory.createDashEffect(position, paintConfig.style.defaultLength)
					invalidate()
				}
			}
		}
	}

	/* pen size */

	private var mOnSbShapeBodyTransparencyChangeListener									: ShapeBodyTransparencyListener? = null
	val onShapeBodyTransparencyChangeListener	: SeekBar1DirIntListener
		get() = mOnSbShapeBodyTransparencyChangeListener ?: ShapeBodyTransparencyListener().also { mOnSbShapeBodyTransparencyChangeListener					= it }

	private var mOnSbShapeBorderWidthChangeListener										: ShapeBorderWidthListener? = null
	val onShapeBorderWidthChangeListener	: SeekBar1DirIntListener
		get() = mOnSbShapeBorderWidthChangeListener ?: ShapeBorderWidthListener().also { mOnSbShapeBorderWidthChangeListener					= it }

	private var mOnSbLineWidthChangeListener									: LineWidthListener? = null
	val onSbLineWidthChangeListener	: SeekBar1DirIntListener
		get() = mOnSbLineWidthChangeListener ?: LineWidthListener().also { mOnSbLineWidthChangeListener					= it }

	private var mOnCaiShapeLineSpacingChangeListener							: CaiShapeLineSpacingListener? = null
	val onCaiShapeLineSpacingChangeListener	: SeekBar1DirIntListener
		get() = mOnCaiShapeLineSpacingChangeListener ?: CaiShapeLineSpacingListener().also { mOnCaiShapeLineSpacingChangeListener				= it }

	private var mOnDecoBkgTransparencyChangeListener									: DecoBkgTransparencyListener? = null
	val onDecoBkgTransparencyChangeListener	: SeekBar1DirIntListener
		get() = mOnDecoBkgTransparencyChangeListener ?: DecoBkgTransparencyListener().also { mOnDecoBkgTransparencyChangeListener					= it }

	private var mOnDecoStrokeWidthChangeListener										: DecoStrokeWidthListener? = null
	val onDecoStrokeWidthChangeListener	: SeekBar1DirIntListener
		get() = mOnDecoStrokeWidthChangeListener ?: DecoStrokeWidthListener().also { mOnDecoStrokeWidthChangeListener					= it }

	private var mOnDecoLineSpacingChangeListener										: DecoLineSpacingListener? = null
	val onDecoLineSpacingChangeListener	: SeekBar1DirIntListener
		get() = mOnDecoLineSpacingChangeListener ?: DecoLineSpacingListener().also { mOnDecoLineSpacingChangeListener					= it }

	/**
	 * Stores the progress directly as the fill alpha of the selectedDash item, so the seek bar's
	 * range decides the alpha range.
	 */
	inner class ShapeBodyTransparencyListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedDash
			if (item != null) {
				val fillStyle = item.fillStyle
				if (progress != fillStyle.alpha) {
					fillStyle.alpha = progress
					invalidate()
				}
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class ShapeBorderWidthListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedDash
			// The change check reads sizeState.baseLength, but the write goes through
			// setStrokeSize rather than a field assignment, so whatever that method recomputes
			// stays in step.
			if (item != null &&
				progress !=item.strokeStyle.sizeState.baseLength) {
				item.setStrokeSize(progress)
				invalidate()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class LineWidthListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedLine
			if (item != null && progress != item.scale) {
				item.scale = progress
				val baseLength = item.baseLength
				item.strokeWidth = progress * (baseLength * 0.0002f) + 0.003f * baseLength
				throw NullPointerException()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	/**
	 * Same check-then-set pattern as the border width listener, comparing against
	 * lineSpacing.length and writing through setLineSpacing on the selectedDash item.
	 */
	inner class CaiShapeLineSpacingListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedDash
			if (item != null &&
				progress != item.lineSpacing.length) {
				item.setLineSpacing(progress)
				invalidate()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	/**
	 * These three deco listeners mirror the shape ones but target selectedShape. They write
	 * paintStyle.alpha, the stroke size via setStrokeSize, and the line spacing via
	 * setLineSpacing.
	 */
	inner class DecoBkgTransparencyListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedShape
			if(item != null) {
				val renderStyle = item.paintStyle
				if(progress != renderStyle.alpha) {
					renderStyle.alpha = progress
					invalidate()
				}
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class DecoStrokeWidthListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedShape
			if(item != null) {
				if(progress != item.paintConfig.style.length) {
					item.setStrokeSize(progress)
					invalidate()
				}
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class DecoLineSpacingListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedShape
			if (item != null && progress != item.lineSpacing.length) {
				item.setLineSpacing(progress)
				invalidate()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	// image
	private var mOnSbImgRectClipCornerRadiusChangeListener										: ImgRectClipCornerListener? = null
	val onSbImgRectClipCornerRadiusChangeListener	: SeekBar1DirIntListener
		get() = mOnSbImgRectClipCornerRadiusChangeListener ?: ImgRectClipCornerListener().also { mOnSbImgRectClipCornerRadiusChangeListener					= it }

	private var mOnSbImgBorderWidthChangeListener												: ImgBorderWidthListener? = null
	val onSbImgBorderWidthChangeListener	: SeekBar1DirIntListener
		get() = mOnSbImgBorderWidthChangeListener ?: ImgBorderWidthListener().also { mOnSbImgBorderWidthChangeListener					= it }

	private var mOnSbImgVignetteSeekBarChangeListener											: ImgVignetteListener? = null
	val onSbImgVignetteSeekBarChangeListener	: SeekBar1DirIntListener
		get() = mOnSbImgVignetteSeekBarChangeListener ?: ImgVignetteListener().also { mOnSbImgVignetteSeekBarChangeListener					= it }

	private var mOnSbImgBorderColorEventListener												: ImgBorderColorListener? = null
	val onSbImgBorderColorEventListener	: IndexListener
		get() = mOnSbImgBorderColorEventListener ?: ImgBorderColorListener().also { mOnSbImgBorderColorEventListener					= it }

	inner class ImgRectClipCornerListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val sticker = sbItems.selectedImage!!
			// Progress maps linearly to a share of the frame's shorter side: progress 20 gives a
			// ratio of 0.1, and on a frame whose shorter side is 300 the corner radius becomes 30.
			if (progress != sticker.cornerSettings.roundingMode) {
				sticker.cornerSettings.roundingMode = progress
				sticker.cornerSettings.cornerRatio = progress * 0.005f
				// The clip path is rebuilt from scratch each time, so it never keeps shapes from
				// an earlier setting; progress 0 falls through to a plain rectangle.
				sticker.clipPath.reset()
				if(sticker.cornerSettings.roundingMode > 0) {
					val min = ShapeUtils.minSide(sticker.frameRect)
					val radius = sticker.cornerSettings.cornerRatio * min
					sticker.clipPath.addRoundRect(sticker.frameRect,
						radius, radius, Path.Direction.CW)
				} else {
					sticker.clipPath.addRect(sticker.frameRect, Path.Direction.CW)
				}
				invalidate()
			}
		}
		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}
		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class ImgBorderWidthListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			// Stores progress in the stroke style's strokeAlpha, then calls updateOutlineStyle
			// before updateOutline so the outline is rebuilt from the updated style.
			val nonOrthItem = sbItems.selectedImage
			if (nonOrthItem != null) {
				val style = nonOrthItem.style.strokeStyle
				if(progress != style.strokeAlpha) {
					style.strokeAlpha = progress
					nonOrthItem.updateOutlineStyle()
					nonOrthItem.updateOutline()
					invalidate()
				}
			}
		}
		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}
		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class ImgVignetteListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val nonOrthItem = sbItems.selectedImage
			// Writes progress into baseInfo.tint of the selected image; nothing else is recomputed
			// here.
			if (nonOrthItem != null && progress != nonOrthItem.baseInfo.tint) {
				nonOrthItem.baseInfo.tint = progress
				invalidate()
			}
		}
		override fun onStartTrackingTouch(seekBar		: SeekBar1DirIntKt)	{}
		override fun onStopTrackingTouch(seekBar		: SeekBar1DirIntKt)	{}
	}

	override fun onColorChanged2() {
		invalidate()
	}

	inner class ImgBorderColorListener : IndexListener {
		/**
		 * The color goes into style.tintColor of the selected image with no change check, so
		 * choosing the same color again still triggers a redraw.
		 */
		override fun onIndexChanged(color: Int) {
			val item = sbItems.selectedImage
			if (item != null) {
				item.style.tintColor = color
				invalidate()
			}
		}
	}

	/**
	 * Unlike the other listeners, these two are plain public fields with no on-demand creation;
	 * within this class nothing assigns them, so they stay null until set from outside.
	 */
	var mOnShapeColorEventListener														: ShapeColorListener? = null

	var mOnTextColorEventListener														: TextColorListener? = null

	// 0: fill, 1: stroke, 2: both
	inner class ShapeColorListener : IndexListener {

		/**
		 * Chooses the target: 0 fill color, 1 stroke color, 2 both; any other value makes
		 * onIndexChanged do nothing.
		 */
		var whichColorOfFillStyle														= 0

		override fun onIndexChanged(color: Int) {
			val item = sbItems.selectedDash
			if (item != null) {
				val fillStyle = item.fillStyle
				when (whichColorOfFillStyle) {
					0 -> {
						fillStyle.color = color
						invalidate()
					}
					1 -> {
						item.strokeStyle.color = color
						invalidate()
					}
					2 -> {
						fillStyle.color = color
						item.strokeStyle.color = color
						invalidate()
					}
				}
			}
		}
	}

	inner class TextColorListener : IndexListener {

		/**
		 * 0 sets paintConfig.color and 1 sets paintStyle.color of the selectedShape item; other
		 * values, including 2, are ignored.
		 */
		var whichColorOfFillStyle														= 0

		override fun onIndexChanged(color: Int) {
			val item = sbItems.selectedShape
			if (item != null) {
				when (whichColorOfFillStyle) {
					0 -> {
						item.paintConfig.color = color
						invalidate()
					}
					1 -> {
						item.paintStyle.color = color
						invalidate()
					}
				}
			}
		}
	}

	/* overlay */

	private var mOnOverlayColorEventListener													: OverlayColorListener? = null
	val onOverlayColorEventListenerKt	: IndexListener
		get() = mOnOverlayColorEventListener ?: OverlayColorListener().also { mOnOverlayColorEventListener					= it }

	private var mOnOverlayTransparencyChangeListener											: OverlayTransparencyListener? = null
	val onOverlayTransparencyChangeListener	: SeekBar1DirIntListener
		get() = mOnOverlayTransparencyChangeListener ?: OverlayTransparencyListener().also { mOnOverlayTransparencyChangeListener					= it }

	inner class OverlayColorListener : IndexListener {
		override fun onIndexChanged(color: Int) {
			val item = sbItems.selectedItem
			// overlay items have type 7
			val overlay = if (item != null && item.type == 7) item as BaseSbOverlayKt else null
			if (overlay != null) {
				invalidate()
			}
		}
	}

	inner class OverlayTransparencyListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedItem
			// Only a selected item of type 7 is cast and treated as an overlay; any other
			// selection leaves transparency untouched.
			val overlay = if (item != null && item.type == 7) item as BaseSbOverlayKt else null
			if (overlay != null && progress != overlay.transparency) {
				overlay.transparency = progress
				invalidate()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	// line tool
	private var mOnLineColorEventListener												: LineColorListener? = null
	val onLineColorEventListener	: IndexListener
		get() = mOnLineColorEventListener ?: LineColorListener().also { mOnLineColorEventListener					= it }

	inner class LineColorListener : IndexListener {
		override fun onIndexChanged(color: Int) {
			if (sbItems.selectedLine != null) {
				throw NullPointerException()
			}
		}
	}

	/* rotation and position */

	private var mOnSbMixableItemZmrActionClickListener											: MixableZmrClickListener? = null
	val onSbMixableItemZmrActionClickListener	: View.OnClickListener
		get() = mOnSbMixableItemZmrActionClickListener ?: MixableZmrClickListener().also { mOnSbMixableItemZmrActionClickListener					= it }

	// tags 0-1 scale, 2-5 move by one scaled pixel, 6-13 rotate
	inner class MixableZmrClickListener : View.OnClickListener {
		override fun onClick(
			view		: View
		) {
			val item = sbItems.selectedEditable
			if (item != null) {
				val tag = view.getTag()
				if (tag is Int) {
					// Moves use scaledDensity, so one tap shifts the item by one scaled pixel, for
					// example 3 px at a scaled density of 3.
					val dens = view.resources.displayMetrics.scaledDensity
					val which		= tag.toInt()
					when(which){
						0 -> item.setScale2(item.userScale + 0.1f)
						// Shrinking is skipped once userScale is at or below 0.1, and otherwise
						// floored at 0.1: 0.15 would become 0.05 and is raised to 0.1.
						1 -> if(item.userScale > 0.1f) {
							val scale = item.userScale - 0.1f
							item.setScale2(if(scale > 0.1f) scale else 0.1f)
						}
						2 -> item.moveBy(0f, -1f * dens)
						3 -> item.moveBy(0f, dens)
						4 -> item.moveBy(-1f * dens, 0f)
						5 -> item.moveBy(dens, 0f)
						6 -> item.rotateBy(-90)
						7 -> item.rotateBy(90)
						8 -> item.rotateBy(-10)
						9 -> item.rotateBy(10)
						10 -> item.rotateBy(-5)
						11 -> item.rotateBy(5)
						12 -> item.rotateBy(-1)
						13 -> item.rotateBy(1)
					}
					// Redraws for any Int tag, even one outside 0 to 13 that changed nothing; a
					// non-Int tag or no editable selection skips the redraw.
					invalidate()
				}
			}
		}
	}

	/* item order */

	private var mOnSbItemOrderActionClickListener												: ItemOrderClickListener? = null
	val onSbItemOrderActionClickListener	: View.OnClickListener
		get() = mOnSbItemOrderActionClickListener ?: ItemOrderClickListener().also { mOnSbItemOrderActionClickListener					= it }

	inner class ItemOrderClickListener : View.OnClickListener {
		override fun onClick(
			view		: View
		) {
			// The view's tag picks the action, and selectedIndex is updated alongside each move so
			// the same item stays selected at its new position.
			val tag = view.getTag()
			if (tag is Int) {
				val iOAction				= tag.toInt()
				val itemsLayer = sbItems
				val items = itemsLayer.items
				when (iOAction) {
					// bring to front
					0 -> {
						val index = itemsLayer.selectedIndex
						// Acts only when the selection is valid and not already last, moving the
						// item to the end of the list.
						if (index < items.size - 1) {
							if (index>=0) {
								val item = items.removeAt(index)
								items.add(item)
								itemsLayer.selectedIndex = items.size - 1
							}
						}
					}
					// send to back
					1 -> {
						val index = itemsLayer.selectedIndex
						// Skipped for index 0, which is already at the back, and for -1; otherwise
						// the item is reinserted at position 0.
						if (index < items.size) {
							if (index>0) {
								val item = items.removeAt(index)
								itemsLayer.selectedIndex = 0
								items.add(0, item)
							}
						}
					}
					// one step towards the front
					2 -> {
						val index = itemsLayer.selectedIndex
						if (index >= 0) {
							if (index < items.size - 1) {
								// Example: [A, B, C] with A selected at 0 becomes [B, A, C] with
								// selectedIndex 1. Removal shifts the later items left before the
								// incremented index is used for insertion.
								val item = items.removeAt(itemsLayer.selectedIndex)
								itemsLayer.selectedIndex++
								items.add(itemsLayer.selectedIndex, item)
							}
						}
					}
					// one step towards the back
					3 -> {
						val index = itemsLayer.selectedIndex
						if (index < items.size) {
							if (index>0) {
								// Example: [A, B, C] with C selected at 2 becomes [A, C, B] with
								// selectedIndex 1.
								val item = items.removeAt(index)
								itemsLayer.selectedIndex--
								items.add(itemsLayer.selectedIndex, item)
							}
						}
					}
				}
				invalidate()
			}
		}
	}

	/* text style */

	private var mOnTextVerticalSpacingChangeListener											: TextVerticalSpacingListener? = null
	val onTextVerticalSpacingChangeListener	: SeekBar1DirIntListener
		get() = mOnTextVerticalSpacingChangeListener ?: TextVerticalSpacingListener().also { mOnTextVerticalSpacingChangeListener					= it }

	private var mOnTextBorderWidthChangeListener												: TextBorderWidthListener? = null
	val onTextBorderWidthChangeListener	: SeekBar1DirIntListener
		get() = mOnTextBorderWidthChangeListener ?: TextBorderWidthListener().also { mOnTextBorderWidthChangeListener					= it }

	inner class TextVerticalSpacingListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedText
			if (item != null && progress != item.rowSpacing.spacing) {
				val rowSpace = item.spaceWidth
				item.rowSpacing.spacing = progress
				// Row spacing size scales with spaceWidth, which setSelectedText measures from the
				// letter A. For example, spaceWidth 20 and progress 10 give 20 * 10 * 0.03 = 6.
				item.rowSpacing.size = rowSpace * progress * 0.03f
				item.layoutText(false)
				invalidate()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	inner class TextBorderWidthListener : SeekBar1DirIntListener {
		override fun onProgressChanged(
			seekBar: SeekBar1DirIntKt, progress		: Int
		) {
			val item = sbItems.selectedText
			if (item != null && progress != item.border.width.style) {
				val textSize = item.body.textSize
				item.border.width.style = progress
				// Outer border width scales with text size and inner width is half of it: progress
				// 10 at text size 60 gives 3 outer and 1.5 inner.
				item.border.width.outerWidth = progress * 0.005f * textSize
				item.border.width.innerWidth = item.border.width.outerWidth * 0.5f
				item.updateEffectStroke()
				item.layoutText(false)
				invalidate()
			}
		}

		override fun onStartTrackingTouch(seekBar: SeekBar1DirIntKt)	{}

		override fun onStopTrackingTouch(seekBar: SeekBar1DirIntKt)		{}
	}

	/**
	 * Builds a shape item from a numeric type id, passing the "BoundsView" size and scale, the
	 * layer density and the fixed point (0.5, 0.5). An id with no branch adds nothing, yet
	 * selectLastItem still runs and selects whatever item is already last.
	 */
	fun addShapeItem(typeId	: Int) {
		val itemsLayer = sbItems
		// The bounds entry is cast without a null check, so the layer must already hold a
		// "BoundsView" entry before any add method is called.
		val container = itemsLayer.boundsMap["BoundsView"] as ItemLayer.ItemBounds
		val size = container.size
		val factor = container.scale
		val point = PointF(0.5f, 0.5f)
		val den = itemsLayer.density
		val item = when(typeId) {
			9 -> app.shape.RectangleShape(size, factor, den, point)
			5 -> app.shape.LineShape(size, factor, den, point)
			11 -> app.shape.CircleShape(size, factor, den, point)
			8 -> app.shape.DoubleLineShape(size, factor, den, point)
			7 -> app.shape.BracketShape(size, factor, den, point)
			10 -> app.shape.PolygonShape(size, factor, den, point)
			2 -> app.shape.BarTool(size, factor, den, point)
			3 -> app.shape.ToggleBarTool(size, factor, den, point)
			4 -> app.shape.FrameShape(size, factor, den, point)
			0 -> app.shape.LineShape2(size, factor, den, point)
			1 -> app.shape.DoubleLineShape2(size, factor, den, point)
			13 -> app.shape.RoundedShape(size, factor, den, point)
			14 -> app.shape.HexagonShape(size, factor, den, point)
			15 -> app.shape.CornerShape(size, factor, den, point)
			16 -> app.shape.RibbonShape(size, factor, den, point)
			100 -> app.shape.CrossShape(size, factor, den, point)
			6 -> app.shape.TextShape(size, factor, den, point)
			17 -> app.shape.ArrowShape(size, factor, den, point)
			else -> null
		}
		if(item != null) {
			// boundsTag ties the item to the bounds entry that onDraw and selectItemAt use to
			// offset its coordinates.
			item.boundsTag = "BoundsView"
			itemsLayer.items.add(item)
		}
		selectLastItem()
		// notifySelected comes after selectLastItem, so it reports the newly added item as the
		// selection.
		itemsLayer.notifySelected()
	}

	/**
	 * Same flow as addShapeItem for the deco catalogue; ids 100 and above build app.shape2
	 * classes, the rest app.shapes3 classes.
	 */
	fun addDecoItem(typeId	: Int) {
		val itemsLayer = sbItems
		val container = itemsLayer.boundsMap["BoundsView"] as ItemLayer.ItemBounds
		val size = container.size
		val factor = container.scale
		val point = PointF(0.5f, 0.5f)
		val den = itemsLayer.density
		val item : ItemBase? = when(typeId) {
			3 -> app.shapes3.TriangleShape5(size, factor, den, point)
			31 -> app.shapes3.PentagonShape2(size, factor, den, point)
			6 -> app.shapes3.OvalShape(size, factor, den, point)
			27 -> app.shapes3.PentagonShape(size, factor, den, point)
			2 -> app.shapes3.RectangleShape(size, factor, den, point)
			23 -> app.shapes3.DeleteIconShape(size, factor, den, point)
			24 -> app.shapes3.TriangleShape2(size, factor, den, point)
			36 -> app.shapes3.HexagonShape3(size, factor, den, point)
			22 -> app.shapes3.PolylineShape(size, factor, den, point)
			29 -> app.shapes3.ArcShape(size, factor, den, point)
			16 -> app.shapes3.TriangleShape4(size, factor, den, point)
			5 -> app.shapes3.PointedCircleShape(size, factor, den, point)
			13 -> app.shapes3.ArrowShape3(size, factor, den, point)
			18 -> app.shapes3.PolygonShape(size, factor, den, point)
			21 -> app.shapes3.BoxShape2(size, factor, den, point)
			30 -> app.shapes3.RoundedTabShape(size, factor, den, point)
			20 -> app.shapes3.PauseShape(size, factor, den, point)
			25 -> app.shapes3.TriangleShape3(size, factor, den, point)
			0 -> app.shapes3.ArrowShape8(size, factor, den, point)
			26 -> app.shapes3.CrossShape3(size, factor, den, point)
			38 -> app.shapes3.ArrowShape7(size, factor, den, point)
			15 -> app.shapes3.HexagonShape2(size, factor, den, point)
			28 -> app.shapes3.HouseShape(size, factor, den, point)
			4 -> app.shapes3.ChevronShape(size, factor, den, point)
			11 -> app.shapes3.CurvedShape(size, factor, den, point)
			1 -> app.shapes3.ArrowShape9(size, factor, den, point)
			14 -> app.shapes3.ArrowShape4(size, factor, den, point)
			19 -> app.shapes3.ArrowShape10(size, factor, den, point)
			33 -> app.shapes3.CrossShape4(size, factor, den, point)
			42 -> app.shapes3.CrossShape(size, factor, den, point)
			32 -> app.shapes3.SizeShape(size, factor, den, point)
			37 -> app.shapes3.TagShape(size, factor, den, point)
			39 -> app.shapes3.HexagonShape(size, factor, den, point)
			7 -> app.shapes3.CircleShape(size, factor, den, point)
			43 -> app.shapes3.CrossShape2(size, factor, den, point)
			10 -> app.shapes3.RingShape(size, factor, den, point)
			9 -> app.shapes3.SoftRingMarker(size, factor, den, point)
			8 -> app.shapes3.RingMarker(size, factor, den, point)
			35 -> app.shapes3.HexagonShape4(size, factor, den, point)
			12 -> app.shapes3.ZigzagShape(size, factor, den, point)
			34 -> app.shapes3.ArrowShape11(size, factor, den, point)
			40 -> app.shapes3.ArrowShape(size, factor, den, point)
			41 -> app.shapes3.OctagonShape(size, factor, den, point)
			48 -> app.shapes3.ArrowShape12(size, factor, den, point)

			100 -> app.shape2.WideTabShape(size, factor, den, point)
			101 -> app.shape2.RoundedTabShape(size, factor, den, point)
			105 -> app.shape2.SlimTabShape(size, factor, den, point)
			106 -> app.shape2.CalloutShape(size, factor, den, point)
			107 -> app.shape2.BlobShape(size, factor, den, point)
			103 -> app.shape2.DropShape(size, factor, den, point)
			102 -> app.shape2.StarShape(size, factor, den, point)
			104 -> app.shape2.FlagShape(size, factor, den, point)
			else -> null
		}
		if(item != null) {
			item.boundsTag = "BoundsView"
			itemsLayer.items.add(item)
		}
		selectLastItem()
		itemsLayer.notifySelected()
	}

	fun addImageItem(bitmapInfo : ImageState, pivot : PointF) {
		val itemsLayer = sbItems
		val container = itemsLayer.boundsMap["BoundsView"] as ItemLayer.ItemBounds
		val clipRect = Rect()
		// The image's own clip rect is copied if present; otherwise the clip covers the whole
		// bitmap, for example 0,0 to 800,600 for an 800 x 600 image.
		val imgRect = bitmapInfo.clipRect
		if(imgRect != null) {
			clipRect.set(imgRect)
		} else {
			val size = bitmapInfo.size
			clipRect.set(0, 0, size.width, size.height)
		}
		val size = container.size
		val factor = container.scale
		val den = itemsLayer.density
		val item = StickerItem(size, factor, den, pivot, 0.8f, 0)
		item.baseInfo = bitmapInfo
		// The layer becomes the item's manager, and the item's baseInfo key is what
		// deleteSelectedItem later uses to release the bitmap from the layer's bitmapManager.
		item.manager = itemsLayer
		item.setClip(CropSpec(0, clipRect))
		item.boundsTag = "BoundsView"
		itemsLayer.items.add(item)
		selectLastItem()
		itemsLayer.notifySelected()
	}

	fun addPatternItem(type		: Int, textureId	: Int, pivot : PointF) {
		val itemsLayer = sbItems
		val container = itemsLayer.boundsMap["BoundsView"] as ItemLayer.ItemBounds
		// Pattern items take the type and texture id straight through, and unlike shapes they are
		// placed at the pivot the caller passes.
		val item = ImageItem(type, textureId, container.size, container.scale, itemsLayer.density, pivot)
		item.boundsTag = "BoundsView"
		itemsLayer.items.add(item)
		selectLastItem()
		itemsLayer.notifySelected()
	}

	fun addTextItem(text 		: String, bestFontSize : Int,
								typeface 	: Typeface, pivot	: PointF) {
		val itemsLayer = sbItems
		val container = itemsLayer.boundsMap["BoundsView"] as ItemLayer.ItemBounds
		val size = container.size
		val factor = container.scale
		val den = itemsLayer.density
		// Text items also take the layer's minTouchSlop. Every style value comes from TextSticker
		// defaults or lastTextStyle, so a new text does not copy the current selection's style.
		val touchSlop = itemsLayer.minTouchSlop
		val item = TextSticker(size, factor, den, touchSlop, pivot,
					text, bestFontSize, typeface,
			TextSticker.TextBody.defaultColor,
			TextSticker.TextBorder.BorderWidth.defaultWidth,
			TextSticker.TextBorder.defaultColor,
			TextSticker.RowSpacing.defaultSpacing,
			TextSticker.lastTextStyle,
			TextSticker.TextShadow.ShadowOffsetX.defaultOffset,
			TextSticker.TextShadow.ShadowOffsetY.defaultOffset,
			TextSticker.TextShadow.ShadowBlur.defaultBlur,
			TextSticker.TextShadow.defaultColor,
			TextSticker.TextShadow.enabled
		)
		item.boundsTag = "BoundsView"
		itemsLayer.items.add(item)
		selectLastItem()
		itemsLayer.notifySelected()
	}

	override fun onDraw(canvas				: Canvas) {
		super.onDraw(canvas)
		val itemsLayer = sbItems
		// Items are drawn first so that selection controls and crop markers land on top of them.
		itemsLayer.drawItems(canvas, false)
		if (itemsLayer.enabled) {
			val item = itemsLayer.selectedItem
			if (item != null) {
				// Controls are drawn in the bounds' local space, hence the translate by the
				// bounds' top-left corner; save and restore stop that offset from affecting later
				// drawing.
				val bounds = itemsLayer.boundsMap[item.boundsTag] as ItemLayer.ItemBounds
				canvas.save()
				canvas.translate(bounds.rect.left.toFloat(), bounds.rect.top.toFloat())
				item.drawControls(canvas, hinter)
				canvas.restore()
			}
		}
		// draw crop rect if crop task
		if (sbMode == 101) {
			val region = regionState
			val paint = hinter.strokePaint

			// The shared stroke paint is set to red here and keeps that color afterwards; the four
			// markers sit at the midpoints of the crop rect's edges.
			paint.color = Color.RED
			canvas.drawRect(region.rectFTemp, paint)
			hinter.drawPointMarker(canvas, region.rectFTemp.left, region.rectFTemp.centerY())
			hinter.drawPointMarker(canvas, region.rectFTemp.right, region.rectFTemp.centerY())
			hinter.drawPointMarker(canvas, region.rectFTemp.centerX(), region.rectFTemp.top)
			hinter.drawPointMarker(canvas, region.rectFTemp.centerX(), region.rectFTemp.bottom)
		}
	}

	/**
	 * Hit-tests only the currently selected item, after shifting the point into its bounds' local
	 * space by the same offset onDraw applies. The result is kept in touchState; a nonzero result
	 * returns true and calls the layer listener's onItemBound. With no selection it returns false.
	 */
	fun selectItemAt(point		: PointF, touchSlop: Float
	): Boolean {
		val itemsLayer = sbItems
		var notEmpty = false
		val item = itemsLayer.selectedItem
		if (item != null) {
			val bounds = itemsLayer.boundsMap[item.boundsTag] as ItemLayer.ItemBounds
			val local = PointF()
			local.x = point.x - bounds.rect.left
			local.y = point.y - bounds.rect.top
			item.touchState = item.hitTest(local, touchSlop)
			notEmpty = item.touchState != 0
			if(notEmpty) {
				val listener = itemsLayer.listener
				listener?.onItemBound(item)
			}
		}
		return notEmpty
	}

	/**
	 * removeAt runs without a range check, so selectedIndex must point at an existing item; the
	 * item then goes to the end of the list and is reselected there.
	 */
	fun bringSelectedToFront() {
		val itemsLayer = sbItems
		val items = itemsLayer.items
		val removed = items.removeAt(itemsLayer.selectedIndex)
		items.add(removed)
		selectLastItem()
		itemsLayer.notifySelected()
	}

	// handle codes: 200 left, 201 top, 202 right, 203 bottom edge, 204 whole rect
	fun handleCropTouch(event		: MotionEvent, touchSlop : Float) {
		val region = regionState
		val eventX = event.x
		val eventY = event.y
		val actionMasked = event.actionMasked
		val touchPoint = region.pointTemp2
		// DOWN records the handle hit (0 for none) and the touch point. MOVE applies the delta
		// since the last event and then stores the new point, so deltas never add up twice. UP and
		// CANCEL drop the handle, and every event requests a redraw.
		when(actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				// check in-handle
				region.pendingIndex = ShapeKeyHelper.getRectHandleHit(region.rectFTemp, eventX, eventY, touchSlop)
				if(region.pendingIndex != 0) {
					(touchPoint.value as PointF).set(eventX, eventY)
				}
			}
			MotionEvent.ACTION_MOVE -> {
				if(region.pendingIndex != 0){
					// resize region mode
					val lastPoint = touchPoint.value as PointF
					val dx = eventX - lastPoint.x
					val dy = eventY - lastPoint.y
					lastPoint.set(eventX, eventY)
					val rect = region.rectFTemp
					val maxClip = region.rectTemp
					val minSize = region.pointTemp.value as SizeF
					when(region.pendingIndex) {
						// Each edge is clamped between the frame and the opposite edge minus the
						// minimum size. Example: with left 100, right 300, min width 40 and frame
						// left 0, dx -150 gives -50, clamped to 0, and dx 250 gives 350, clamped
						// to 260.
						200 -> {
							val maxX = rect.right - minSize.width
							val minX = maxClip.left
							val oldX = rect.left
							var newX = oldX + dx
							if(newX < minX) newX = minX
							if(newX > maxX) newX = maxX
							if(newX != oldX) rect.left = newX
						}
						202 -> {
							val minX = rect.left + minSize.width
							val maxX = maxClip.right
							val oldX = rect.right
							var newX = oldX + dx
							if(newX < minX) newX = minX
							if(newX > maxX) newX = maxX
							if(newX != oldX) rect.right = newX
						}
						201 -> {
							val maxY = rect.bottom - minSize.height
							val minY = maxClip.top
							val oldY = rect.top
							var newY = oldY + dy
							if(newY < minY) newY = minY
							if(newY > maxY) newY = maxY
							if(newY != oldY) rect.top = newY
						}
						203 -> {
							val minY = rect.top + minSize.height
							val maxY = maxClip.bottom
							val oldY = rect.bottom
							var newY = oldY + dy
							if(newY < minY) newY = minY
							if(newY > maxY) newY = maxY
							if(newY != oldY) rect.bottom = newY
						}
						204 -> {
							// move the whole rect, kept inside the frame
							val width = rect.width()
							val height = rect.height()
							val oldX = rect.left
							var movedX = oldX + dx
							if(movedX < maxClip.left) movedX = maxClip.left
							var newRight = movedX + width
							if(newRight > maxClip.right) newRight = maxClip.right
							// Deriving the left edge from the clamped right edge keeps the width.
							// Example: frame 0 to 1000, rect 800 to 950, dx 100 gives left 900 and
							// right 1050; right clamps to 1000, so left becomes 850.
							val newX = newRight - width
							val oldY = rect.top
							var movedY = oldY + dy
							if(movedY < maxClip.top) movedY = maxClip.top
							var newBottom = movedY + height
							if(newBottom > maxClip.bottom) newBottom = maxClip.bottom
							val newY = newBottom - height
							if(oldX != newX) {
								rect.left = newX
								rect.right = newRight
							}
							if(oldY != newY) {
								rect.top = newY
								rect.bottom = newBottom
							}
						}
					}
				}
			}
			MotionEvent.ACTION_UP -> {
				region.pendingIndex = 0
			}
			MotionEvent.ACTION_CANCEL -> {
				region.pendingIndex = 0
			}
		}
		invalidate()
	}

	fun deleteSelectedItem(){
		val itemsLayer = sbItems
		val selectedIndex = itemsLayer.selectedIndex
		// An out-of-range index, including -1, makes the call do nothing, with no listener
		// callback.
		if (selectedIndex>=0 && selectedIndex<itemsLayer.items.size) {
			val item		= itemsLayer.items.removeAt(itemsLayer.selectedIndex)
			if (item.type == 0) {
				val image = item as StickerItem
				// Image items also drop their bitmap from the layer's bitmapManager by key.
				itemsLayer.bitmapManager.removeImage(image.baseInfo.key)
			}
			clearSelection()
			// onFinish is sent after the selection is cleared, so the listener already sees no
			// selection.
			itemsLayer.listener?.onFinish()
		}
	}

	/**
	 * Sets the mode with no other setup; only enterCropMode also initialises the regionState
	 * rectangles that mode 101 draws.
	 */
	fun setSbMode(mode		: Int) {
		sbMode = mode
	}

	fun enterCropMode(){
		sbMode							= 101
		// Uses the view's current width and height, so it has to run after layout; the frame the
		// crop rect is kept inside covers the whole view.
		val width = this.width.toFloat()
		val height = this.height.toFloat()
		val region = regionState
		region.rectTemp.set(0f, 0f, width, height)
		var length = width
		if(length > height) length = height
		// The crop rect starts as a centered square with a half-side of 0.2 of the shorter side,
		// and the minimum size is 0.1 of that side. On a 1080 x 1920 view: half-side 216, rect
		// 324,744 to 756,1176, minimum 108 x 108.
		val half = 0.2f * length
		region.rectFTemp.set(region.rectTemp.centerX() - half,
			region.rectTemp.centerY() - half, region.rectTemp.centerX() + half,
			region.rectTemp.centerY() + half)
		val spacing = length * 0.1f
		val minSize = region.pointTemp.value as SizeF
		minSize.width = spacing
		minSize.height = spacing
		invalidate()
	}

	/**
	 * Also leaves crop mode, since sbMode goes back to -1.
	 */
	fun clearSelection() {
		sbItems.selectedIndex = -1
		sbMode = -1
		invalidate()
	}

	fun setSelectedText(text : String, bestFontSize : Int, typeface : Typeface) {
		// Empty text removes the selected item instead of editing it.
		if(TextUtils.isEmpty(text)) {
			deleteSelectedItem()
		} else {
			val item = sbItems.selectedText
			if(item != null) {
				item.body.fontSize = bestFontSize
				item.body.spaceTypeface = typeface
				item.fillPaint.typeface = typeface
				// spaceWidth is remeasured from the letter A with the new typeface, and row
				// spacing is recomputed from it with the same 0.03 factor the vertical spacing
				// slider uses.
				item.spaceWidth = item.fillPaint.measureText("A")
				item.rowSpacing.size = item.spaceWidth * item.rowSpacing.spacing * 0.03f
				item.body.setContent(text)
				item.layoutText(true)
				invalidate()
			}
		}
	}

	fun selectLastItem() {
		val itemsLayer = sbItems
		val items = itemsLayer.items
		itemsLayer.selectedIndex = items.size - 1
		// The new selection gets touchState 1, the same field selectItemAt fills from hitTest; the
		// list needs at least one item for this index to exist.
		items[itemsLayer.selectedIndex].touchState = 1
		sbMode							= -1

		invalidate()
	}
}
