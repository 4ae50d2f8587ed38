/*
 * Finishes a free-point layout in two steps. build hands cells and last to e0_2.addCell, then
 * builds a PatchMesh from items, flags and points. Every other method forwards its arguments
 * unchanged to build.
 */
package app.icons2

import androidx.lifecycle.e0_2
import collage.freepoint.FreePointCell
import collage.freepoint.FreePointGridPoint
import mesh.PatchMesh

/**
 * Ends a free-point layout: appends the last cell made of [last] to [cells] and wraps the cells
 * and [points] in a PatchMesh. Callers pass the same cell list twice; the mesh holds [items].
 * The other names are the same step under the names the layout tables call it by.
 */
object ShapeBuilder {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun build(cells: ArrayList<*>, last: Array<out FreePointGridPoint?>, items: ArrayList<*>?, flags: Int, points: ArrayList<*>?): PatchMesh {
        // These casts are not checked at run time, so cells must hold FreePointCell elements and
        // last FreePointGridPoint values, which nothing here verifies.
        e0_2.addCell(cells as ArrayList<FreePointCell>, last as Array<FreePointGridPoint>)
        // cells itself is not passed to the mesh; the mesh gets only items, flags and points, each
        // as given, nulls included.
        return PatchMesh(items, flags, points)
    }

    @JvmStatic fun b(c: ArrayList<*>, l: Array<out FreePointGridPoint?>, i: ArrayList<*>?, f: Int, p: ArrayList<*>?) = build(c, l, i, f, p)
    @JvmStatic fun buildMesh(c: ArrayList<*>, l: Array<out FreePointGridPoint?>, i: ArrayList<*>?, f: Int, p: ArrayList<*>?) = build(c, l, i, f, p)
    @JvmStatic fun buildPatchMesh(c: ArrayList<*>, l: Array<out FreePointGridPoint?>, i: ArrayList<*>?, f: Int, p: ArrayList<*>?) = build(c, l, i, f, p)
    @JvmStatic fun addPatchAndBuild(c: ArrayList<*>, l: Array<out FreePointGridPoint?>, i: ArrayList<*>?, f: Int, p: ArrayList<*>?) = build(c, l, i, f, p)
    @JvmStatic fun createCustomShapesLocked(c: ArrayList<*>, l: Array<out FreePointGridPoint?>, i: ArrayList<*>?, f: Int, p: ArrayList<*>?) = build(c, l, i, f, p)
}
