/*
 * Specializes the item layer for sticker, text, dash and shape editing by answering each holder
 * interface from the currently selected item, checked by type code or class and then cast, with
 * null when nothing matches. Image bitmaps come from bitmapManager, keyed by the item's base info
 * key, so bitmapManager must be assigned before getBitmap is called. A vignette overlay bitmap is
 * created at construction, and sourceRect covers its full size.
 */
package app.editor.widget

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import app.filter.FilterUtils
import app.imagecache.SelectedImageCache
import app.sticker.BaseShape
import app.sticker.DashSpec
import app.sticker.EditableItem
import app.sticker.LineItem
import app.sticker.StickerItem
import app.sticker.TextSticker

class BitmapItemLayer(
		resources: Resources,
		density: Float
) : ItemLayer(resources, density)
		, StickerItem.StickerManager
		, TextSticker.TextStickerHolder
		, DashSpec.ShapeHolder
		, BaseShape.BaseShapeHolder {

	/** The region selection's footer actions (0 cancel, 1 group), built on first use. */
	object RegionActions {
		var sList: ArrayList<Int>? = null
	}

	lateinit var bitmapManager: SelectedImageCache

	// Grows the drawing bounds by scaledDensity on every side; with scaledDensity 2, a rect of
	// 0,0,100,100 becomes -2,-2,102,102.
	override fun mapBounds(dst: RectF, dstForDrawing: RectF) {
		dstForDrawing.set(
				dst.left - scaledDensity,
				dst.top - scaledDensity,
				dst.right + scaledDensity,
				dst.bottom + scaledDensity
		)
	}

	// type 1: text item
	override val selectedText: TextSticker?
		get() {
			val e = selectedItem
			// The type code is checked before the cast, so a non-null result is always the
			// selected item as a TextSticker.
			return if (e != null && e.type == 1)
				e as TextSticker
			else
				null
		}

	override fun getShape(): DashSpec? {
		val e = selectedItem
		return if (e != null && e is DashSpec)
			e
		else
			null
	}

	override fun getBitmap(img: StickerItem): Bitmap? {
		return bitmapManager.getBitmap(img.mBaseInfo.key)
	}

	@get:JvmName("sourceRectValue") val sourceRect = Rect()
	override fun getSourceRect(): Rect {
		return sourceRect
	}

	var bitmap: Bitmap? = null
	override fun getOverlayBitmap(): Bitmap? {
		return bitmap
	}

	init {
		bitmap = FilterUtils.createVignetteBitmap()
		// sourceRect spans the whole vignette bitmap; if createVignetteBitmap returned null, the
		// !! would throw during construction.
		sourceRect.set(0, 0, bitmap!!.getWidth(), bitmap!!.getHeight())
	}

	val selectedDash: DashSpec? get() = getShape()
	val selectedShape: BaseShape? get() = getSelectedBaseShape()

	override fun getSelectedBaseShape(): BaseShape? {
		val e = selectedItem
		return if (e != null && e is BaseShape)
			e
		else
			null
	}

	// Counts every EditableItem, not only text items, and returns as soon as a second one is
	// found.
	fun hasMultipleTexts(): Boolean {
		var count = 0
		for (img in items) {
			if (img is EditableItem) {
				count += 1
				if (count > 1) {
					return true
				}
			}
		}
		return false
	}

	// type 6: line item
	val selectedLine: LineItem?
		get() {
			val e = selectedItem
			// Type code 6 selects a LineItem; any other selection, or none, yields null.
			return if (e != null && e.type == 6)
				e as LineItem
			else
				null
		}

	// type 0: image item
	val selectedImage: StickerItem?
		get() {
			val e = selectedItem
			return if (e != null && e.type == 0)
				e as StickerItem
			else
				null
		}

	// Scans from the end of items, so the topmost type 1 item wins; returns null when the list is
	// empty or holds no such item.
	fun findLastText(): TextSticker? {
		var i = items.size - 1
		while (i >= 0) {
			val e = items[i]
			if (e.type == 1) {
				return e as TextSticker
			}
			i--
		}
		return null
	}

}
