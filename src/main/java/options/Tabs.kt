/*
 * Each tab list maps tab ids to string resources and keeps its ids in a shared mutable field.
 * getLabels walks that field in order and turns each id into a string.
 */
package options

import android.content.res.Resources
import com.fenleza.square.R

/**
 * Tab lists of the collage screen's option bars. Each holds its tab ids, filled once on first
 * use, and turns them into labels in the same order.
 */
open class TabList(private val labelIds: Map<Int, Int>) {
	@JvmField var ids: ArrayList<Int>? = null

	/**
	 * Ids without a label are dropped, and a null list gives no labels. For example, ids [0, 2] in
	 * BkgTabs give color, then gradation.
	 */
	open fun getLabels(res: Resources): ArrayList<String> =
		(ids ?: ArrayList()).mapNotNullTo(ArrayList()) { id -> labelIds[id]?.let { res.getString(it) } }
}

/** 0 solid color, 2 gradation. */
object BkgTabs : TabList(mapOf(0 to R.string.color, 2 to R.string.gradation)) {
	fun getIds(): ArrayList<Int> {
		if (ids == null) {
			ids = arrayListOf(0, 2)
		}
		return ids!!
	}

	override fun getLabels(res: Resources): ArrayList<String> {
		// Fills ids first, so asking for labels before getIds was ever called still yields both
		// tabs.
		getIds()
		return super.getLabels(res)
	}
}

/** Fill tabs: 0 color, 1 transparency. */
object FillTabs : TabList(mapOf(0 to R.string.color, 1 to R.string.transparency))

/** A shape's colour tabs: 0 its fill color, 1 its border (stroke) color. */
object StrokeTabs : TabList(mapOf(0 to R.string.color, 1 to R.string.border))

/** Text style tabs: 0 color, 1 border, 2 shadow. */
object StyleTabs : TabList(mapOf(0 to R.string.color, 1 to R.string.border, 2 to R.string.shadow))
