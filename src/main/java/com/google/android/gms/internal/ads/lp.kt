/*
 * Stores the three lists as given, unchecked; gridList is a read-only alias of i, the cells.
 */
package com.google.android.gms.internal.ads

/**
 * A free-line layout on the unit square: its cells (FreeLineShape), its control points
 * (ControlPoint) and its grid lines (GridLine), as the layout builders hand them out.
 */
class lp(@JvmField val i: List<*>?, @JvmField val j: List<*>?, @JvmField val h: List<*>?) {
    val gridList: List<*>? get() = i
}
