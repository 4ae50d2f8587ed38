/*
 * Robolectric tests with native graphics that place each box shape at the centre of a 1000 by 800
 * container and check it through hitTest, onDrag, getBoundingRect, draw and containsPoint. The
 * code hitTest returns is the code onDrag is then given, which picks between moving and resizing.
 */
package app.shapes3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import app.crop2.IntSize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BoxShapesTest {
    // As the editor adds them: container size and scale, base size, centre relative to the container.
    private val container = IntSize(1000, 800)

    @Test
    fun circleIsHitMovedAndScaledByItsHandles() {
        // Centre (0.5, 0.5) of the 1000 by 800 container puts the circle at (500, 400) in
        // container pixels.
        val circle = CircleShape(container, 1000f, 1000f, PointF(0.5f, 0.5f))
        // The slop is a squared distance, so 400 allows 20 px.
        val slop = 20f * 20f
        assertEquals(3, circle.hitTest(PointF(500f, 400f), slop)) // body: move
        assertEquals(0, circle.hitTest(PointF(800f, 400f), slop)) // outside
        // This point is 108 px right of the centre and 108 px above it.
        assertEquals(5, circle.hitTest(PointF(608f, 292f), slop)) // top-right corner: scale

        // A body drag shifts the circle by the pointer delta of (60, 30), so x goes from 500 to
        // 560.
        circle.onDrag(3, PointF(500f, 400f), PointF(560f, 430f))
        assertEquals(560f, circle.position.x, 0.01f)
        assertEquals(3, circle.hitTest(PointF(560f, 430f), slop))

        val before = circle.getBoundingRect().width()
        // The pointer goes from 100 px to 200 px right of the new centre at 560, so the width
        // should double.
        circle.onDrag(5, PointF(660f, 430f), PointF(760f, 430f)) // twice as far from the centre
        assertEquals(before * 2f, circle.getBoundingRect().width(), 0.5f)
    }

    @Test
    fun edgeDragWidensTheBarAndArcDrawsInItsColour() {
        val triangle = BoxShape2(container, 1000f, 1000f, PointF(0.5f, 0.5f))
        val width = triangle.size.width
        // The midpoint of the right edge, with a slop of 100 (10 px), hits handle 200.
        triangle.touchState = triangle.hitTest(PointF(500f + width * 0.5f, 400f), 100f)
        assertEquals(200, triangle.touchState) // right edge handle
        triangle.onDrag(200, PointF(500f + width * 0.5f, 400f), PointF(500f + width, 400f))
        assertTrue(triangle.size.width > width)

        val arc = ArcShape(container, 1000f, 1000f, PointF(0.5f, 0.5f))
        arc.colorStyle.color = Color.RED
        val bitmap = Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888)
        arc.draw(Canvas(bitmap), false)
        // The centre pixel takes the arc's colour and a point 200 px above it stays transparent;
        // containsPoint agrees with both.
        assertEquals(Color.RED, bitmap.getPixel(500, 400))
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(500, 200))
        assertTrue(arc.containsPoint(PointF(500f, 400f), 4f))
        assertFalse(arc.containsPoint(PointF(500f, 200f), 4f))
    }

    @Test
    fun arrowsSlantedEndsAreAFifthOfItsHeight() {
        // resize sets innerSize to the arrow's height and tipSize apart; the ends are cut from innerSize.
        val arrow = ArrowShape7(container, 1000f, 1000f, PointF(0.5f, 0.5f))
        val box = arrow.getBoundingRect()
        // The rect is added to 500, so it is taken as relative to the centre; the point sits 0.21
        // of the height in from the right, just past a fifth, and 1 px below the top.
        val x = 500f + box.right - box.height() * 0.21f
        assertTrue(arrow.containsPoint(PointF(x, 400f + box.top + 1f), 1f))
    }
}
