package options

import android.content.res.Resources
import com.fenleza.square.R

/**
 * Tab lists of the collage screen's option bars. Each holds its tab ids, filled once on first
 * use, and turns them into labels in the same order.
 */
object BkgTabs {
	@JvmField var ids: ArrayList<Int>? = null

	/** 0 solid color, 2 gradation. */
	fun getIds(): ArrayList<Int> {
		if (ids == null) {
			ids = arrayListOf(0, 2)
		}
		return ids!!
	}

	fun getLabels(res: Resources): ArrayList<String> {
		val labels = ArrayList<String>()
		for (id in getIds()) {
			when (id) {
				0 -> labels.add(res.getString(R.string.color))
				2 -> labels.add(res.getString(R.string.gradation))
			}
		}
		return labels
	}
}

/** Fill tabs: 0 color, 1 transparency. */
object FillTabs {
	@JvmField var ids: ArrayList<Int>? = null

	fun getLabels(res: Resources): ArrayList<String> {
		val labels = ArrayList<String>()
		for (id in ids ?: ArrayList()) {
			when (id) {
				0 -> labels.add(res.getString(R.string.color))
				1 -> labels.add(res.getString(R.string.transparency))
			}
		}
		return labels
	}
}

/** Stroke tabs: 0 color, 1 width. */
object StrokeTabs {
	@JvmField var ids: ArrayList<Int>? = null

	fun getLabels(res: Resources): ArrayList<String> {
		val labels = ArrayList<String>()
		for (id in ids ?: ArrayList()) {
			when (id) {
				0 -> labels.add(res.getString(R.string.color))
				1 -> labels.add(res.getString(R.string.width))
			}
		}
		return labels
	}
}

/** Text style tabs: 0 color, 1 border, 2 shadow. */
object StyleTabs {
	@JvmField var ids: ArrayList<Int>? = null

	fun getLabels(res: Resources): ArrayList<String> {
		val labels = ArrayList<String>()
		for (id in ids ?: ArrayList()) {
			when (id) {
				0 -> labels.add(res.getString(R.string.color))
				1 -> labels.add(res.getString(R.string.border))
				2 -> labels.add(res.getString(R.string.shadow))
			}
		}
		return labels
	}
}
