package app.misc

import android.graphics.Point
import app.guide.FreeLineShape
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
            val cells = layout.i!!.map { it as FreeLineShape }
            assertEquals("cells of layout $n", n, cells.size)
            for (cell in cells) {
                val b = cell.bounds
                assertTrue("bounds $b of layout $n", b.left >= 0f && b.top >= 0f && b.right <= 1f && b.bottom <= 1f && b.width() > 0f && b.height() > 0f)
                val centre = Point((b.centerX() * w).toInt(), (b.centerY() * h).toInt())
                assertTrue("centre of $b in layout $n", cell.hitTest(centre, w, h))
                assertFalse(cell.hitTest(Point(w + 10, h + 10), w, h))
            }
        }
    }
}
