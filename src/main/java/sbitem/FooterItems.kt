/*
 * Lists the footer button ids for each kind of selected item. The text list is built once and
 * kept. The sticker and group lists are set from outside. Shape and decoration lists are built
 * fresh for each item from its modes.
 */
package sbitem

import app.sticker.BaseShape
import app.sticker.DashSpec

/** An item on the collage canvas. */
typealias SbItem = app.sticker.ItemBase

/*
 * The footer button ids offered for each kind of selected item, in bar order. The ids are the
 * codes the footer bars draw (app.footer.FooterBarButtons): 0 delete, 1 adjust, 2 style, 3 color,
 * 4 transparency, 5 width/border, 6 spacing/shadow, 7 path effect/align, 12 order, ...
 */

object TextItem {
	object FooterItems {
		@JvmField var ids: ArrayList<Int>? = null

		/** Every text button: delete, adjust, edit, color, border, shadow, spacing, align, underline, copy, order. */
		fun getIds(): ArrayList<Int> {
			if (ids == null) {
				// All eleven text ids, 0 to 10. The list is built once and shared, so a change
				// made to it shows on every later call.
				ids = arrayListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
			}
			return ids!!
		}
	}
}

object StickerItem {
	object FooterItems {
		@JvmField var ids: ArrayList<Int>? = null
	}
}

object GroupItem {
	object FooterItems {
		@JvmField var ids: ArrayList<Int>? = null
	}
}

object ShapeItem {
	object FooterItems {
		/** The style button only when the shape has more than one draw mode to pick from. */
		fun create(item: DashSpec): ArrayList<Int> {
			val ids = arrayListOf(0, 1)
			// A shape with two draw modes gives 0, 1, 2, 3, 4, 5, 7, 12; with only one mode, 2 is
			// left out.
			if (item.drawModes.size > 1) ids.add(2)
			ids.addAll(listOf(3, 4, 5, 7, 12))
			return ids
		}
	}
}

object DecoItem {
	object FooterItems {
		/** The style button only when the decoration has more than one resize mode to pick from. */
		fun create(item: BaseShape): ArrayList<Int> {
			val ids = arrayListOf(0, 1)
			// A decoration with one resize mode gives 0, 1, 3, 4, 12; with more than one, 2
			// follows 1.
			if (item.resizeModeOptions.size > 1) ids.add(2)
			ids.addAll(listOf(3, 4, 12))
			return ids
		}
	}
}
