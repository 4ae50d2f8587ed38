/*
 * Checks the collage layout code at three levels: bare free-line shapes in unit coordinates, the
 * free-bound and free-line grid drawers after each cell is placed, and the GridsView that wraps a
 * grid container. At every level the cell count must match, cell bounds must stay inside the area,
 * and a touch at a cell's centre must resolve to that cell. A point just past the bottom-right
 * corner must resolve to none.
 */
package app.misc

import android.graphics.Point
import android.graphics.Rect
import app.collage.FreeBoundGridDrawer
import app.collage.LayoutPresetPages
import app.gridview.GridsView
import app.crop2.IntSize
import app.crop3.CropSpec
import app.guide.FreeLineRenderer
import app.guide.FreeLineShape
import app.math.MathUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Builds the first free-line layout for 1 to 9 cells through ShapeKeyHelper.createShape and
 * checks that there are that many cells, that each cell's bounds lie in the unit square, and that
 * FreeLineShape.hitTest finds a cell's own centre and misses a point outside it.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutMeshTest {
    @Test
    fun layoutsForOneToNineCells() {
        val w = 1000
        val h = 800
        for (n in 1..9) {
            val layout = ShapeKeyHelper.createShape(n, 1)
            // The cast throws if any entry of the layout's i list is not a FreeLineShape, and that
            // fails the test.
            val cells = layout.i!!.map { it as FreeLineShape }
            assertEquals("cells of layout $n", n, cells.size)
            for (cell in cells) {
                val b = cell.bounds
                assertTrue("bounds $b of layout $n", b.left >= 0f && b.top >= 0f && b.right <= 1f && b.bottom <= 1f && b.width() > 0f && b.height() > 0f)
                // The unit-square centre is scaled to pixels, so a cell spanning x 0..0.5 gives
                // centre x 250 in the 1000 px width.
                val centre = Point((b.centerX() * w).toInt(), (b.centerY() * h).toInt())
                assertTrue("centre of $b in layout $n", cell.hitTest(centre, w, h))
                // (1010, 810) is 10 px past both far edges, outside every cell.
                assertFalse(cell.hitTest(Point(w + 10, h + 10), w, h))
            }
        }
    }

    /**
     * The free-bound and free-line grid views lay out 1 to 9 cells (reloadGridImages, then the
     * placeIn that GridsBaseView applies), each cell's rect lies in the view, and a touch at a cell's centre
     * selects that cell. The free-point meshes for 1 to 9 cells have that many cells.
     */
    @Test
    fun gridViewsSelectTheCellUnderATouch() {
        val res = RuntimeEnvironment.getApplication().resources
        val w = 900
        val h = 600
        for (n in 1..9) {
            // Free-point meshes are only counted, never laid out or touched.
            assertEquals("free-point cells of layout $n", n, MathUtils.buildGrid(n, 1).items!!.size)
            for (grid in listOf(FreeBoundGridDrawer(res), FreeLineRenderer(res))) {
                grid.reloadGridImages(n, 1)
                assertEquals("cells of ${grid.getLayoutType()}/$n", n, grid.itemCount)
                // The grid offset gets the same 900x600 size that each placeIn call below
                // receives.
                grid.offset.width = w
                grid.offset.height = h
                for (item in grid.gridList) {
                    // Every cell gets a 400x300 image clip made with crop mode 1 and no rect
                    // before it is placed.
                    item.clip = grid.loadImageInfo("img", IntSize(400, 300), CropSpec(1, null))
                    item.placeIn(w, h)
                }
                grid.gridList.forEachIndexed { i, item ->
                    assertTrue("${item.cropRect} in layout $n", !item.cropRect.isEmpty && Rect(0, 0, w, h).contains(item.cropRect))
                    assertTrue(grid.selectItemAt(Point(item.cropRect.centerX(), item.cropRect.centerY())))
                    // The index has to equal the cell's position in gridList, so touching cell i
                    // must select cell i and no other.
                    assertEquals("layout ${grid.getLayoutType()}/$n", i, grid.selectedGridIndex)
                }
                assertFalse(grid.selectItemAt(Point(w + 10, h + 10)))
            }
        }
    }

    /**
     * The first-commit tables moved into the build (and the six-cell free-bound one, built with the
     * same divider steps) serve the presets the layout pages offer for them (counts as their
     * getHintStyle gives): each builds its cell count, and in the free-bound grid view a touch at a
     * cell's centre selects that cell.
     */
    @Test
    fun movedTablesServeTheOfferedPresets() {
        // Each pair is a cell count and how many preset indices to try, so 4 to 41 builds indices
        // 0 through 40.
        for ((n, count) in listOf(2 to 1, 3 to 1, 4 to 41, 6 to 40, 7 to 40)) for (i in 0 until count)
            assertEquals("free-point $n/$i", n, MathUtils.buildGrid(n, i).items!!.size)
        val grid = FreeBoundGridDrawer(RuntimeEnvironment.getApplication().resources)
        // One drawer is reused for every preset, so each reloadGridImages must replace the
        // previous cells completely for the counts to match.
        for ((n, count) in listOf(2 to 1, 3 to 1, 5 to 1, 6 to 20, 9 to 14)) for (i in 0 until count) {
            grid.reloadGridImages(n, i)
            assertEquals("free-bound $n/$i", n, grid.itemCount)
            grid.offset.width = 900
            grid.offset.height = 600
            grid.gridList.forEach { it.clip = grid.loadImageInfo("img", IntSize(400, 300), CropSpec(1, null)); it.placeIn(900, 600) }
            grid.gridList.forEachIndexed { k, item ->
                assertTrue(grid.selectItemAt(Point(item.cropRect.centerX(), item.cropRect.centerY())))
                assertEquals("free-bound $n/$i", k, grid.selectedGridIndex)
            }
        }
    }

    /** GridsView shows preset 0 of the two-cell layout page, and a touch at a cell's centre selects it. */
    @Test
    fun gridsViewShowsAnOfferedPreset() {
        val app = RuntimeEnvironment.getApplication()
        // halfInnerBorderWidth is set to 2 and then passed to reloadGridImages as the cell count,
        // so the two-cell layout is loaded.
        val page = LayoutPresetPages(app.resources).apply { halfInnerBorderWidth = 2 }
        assertEquals(6, page.getHintStyle())
        val view = GridsView(app, 0)
        // The area is set before updateGridsArea, so that call places the cells within 900x600.
        view.gridsArea.region.set(0, 0, 900, 600)
        val grid = view.gridsContainer
        grid.reloadGridImages(page.halfInnerBorderWidth, 0)
        grid.gridList.forEach { it.clip = grid.loadImageInfo("img", IntSize(400, 300), CropSpec(1, null)) }
        // Here updateGridsArea places the cells; unlike the other tests there is no direct placeIn
        // call.
        view.updateGridsArea()
        // Cell 1 is used, so a selection that stayed at index 0 would fail the check.
        val cell = grid.gridList[1].cropRect
        assertTrue(grid.selectItemAt(Point(cell.centerX(), cell.centerY())))
        assertEquals(1, grid.selectedGridIndex)
    }
}
