/*
 * Holds the layout's lists exactly as given; cells is only another name for items, not a copy.
 */
package mesh

/**
 * A free-point layout: its cells (FreePointCell) and grid points (FreePointGridPoint). The
 * builders always pass 8 as flags; nothing reads it.
 */
class PatchMesh(val items: List<*>?, val flags: Int, val points: List<*>?) {
    val cells: List<*>? get() = items
}
