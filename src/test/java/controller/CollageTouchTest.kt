/*
 * Drives the collage editor's touch handling: taps and drags on cells in select, swap and bounds
 * modes, and handle drags on decorations, texts and stickers. Points are worked out in an item's
 * own frame and turned into window coordinates by spot, which rotates them by the item's angle and
 * then adds the item's position and the items layer's window offset. pullEdge builds on spot to
 * drag one edge handle outward and to check the size change and that the opposite edge stays put,
 * so its checks still hold after the item is turned.
 */
package controller

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.AdapterView
import app.shape.BarTool
import app.shape.DoubleLineShape
import app.shape.FrameShape
import app.shape.LineShape
import app.shapes3.OvalShape
import app.sticker.BaseShape
import app.sticker.EditableItem
import app.sticker.ImageItem
import app.sticker.TextSticker
import com.fenleza.square.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class CollageTouchTest {
    /** A tap on a cell selects it for editing: mode 6, the photo's footer and the "Edit photo" prompt. */
    @Test
    fun tapOnACellSelectsIt() {
        val fragment = startCollageEditor(3)
        val cell = fragment.gridsContainerView.gridsContainer.gridList[1].cropRect
        tapCanvas(fragment, cell.centerX(), cell.centerY())
        assertEquals(6, fragment.clgController.mCollageMode)
        assertEquals(1, fragment.gridsContainerView.gridsContainer.selectedGridIndex)
        assertEquals(1, fragment.footerBar.displayedChild)
        assertEquals("Edit photo", fragment.titleBar.promptLabel.text.toString())
    }

    /** In swap mode, a tap on one cell and then on another swaps their photos. */
    @Test
    fun swapModeSwapsTheTwoTappedPhotos() {
        val fragment = startCollageEditor(3)
        val cells = fragment.gridsContainerView.gridsContainer.gridList
        // Clips are captured before the swap, so assertSame checks that the very objects moved
        // between cells, with the middle one untouched.
        val clips = cells.map { it.clip }
        tapFooterButton(fragment, "Swap")
        assertEquals(5, fragment.clgController.mCollageMode)
        tapCanvas(fragment, cells[0].cropRect.centerX(), cells[0].cropRect.centerY())
        tapCanvas(fragment, cells[2].cropRect.centerX(), cells[2].cropRect.centerY())
        assertSame(clips[2], cells[0].clip)
        assertSame(clips[0], cells[2].clip)
        assertSame(clips[1], cells[1].clip)
    }

    /** In bounds mode, a drag on the divider under the top cell moves it down: the top cell grows. */
    @Test
    fun boundsModeDragMovesADivider() {
        val fragment = startCollageEditor(3)
        val cells = fragment.gridsContainerView.gridsContainer.gridList
        // viewRect copies are taken before the drag, because the cells' rects are read again
        // afterwards.
        val before = cells.map { Rect(it.viewRect) }
        tapFooterButton(fragment, "Bounds")
        assertEquals(1, fragment.clgController.mCollageMode)
        val at = IntArray(2).also { fragment.gridsContainerView.getLocationInWindow(it) }
        // x is the middle cell's horizontal centre and y the top cell's bottom edge, both in
        // window terms, so the drag starts on the divider under cell 0.
        val x = (at[0] + before[1].centerX()).toFloat()
        val y = (at[1] + before[0].bottom).toFloat()
        drag(fragment.requireActivity().window.decorView, x, y, x, y + 40)
        assertEquals(before[0].bottom + 40, cells[0].viewRect.bottom)
        // Every lower cell's top must follow the divider to its new y, so cells 1 and 2 both lie
        // directly under cell 0.
        assertTrue(cells.drop(1).all { it.viewRect.top == before[0].bottom + 40 })
    }

    /**
     * A selected item's handles, dragged through the window: the one at the bottom-right corner
     * scales it, the one at the top-right corner turns it, also by a slow drag. A decoration, a
     * text and a sticker each hit-test and follow their own handles.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun selectedItemsScaleAndTurnByTheirCornerHandles() {
        val fragment = startCollageEditor(3)
        val window = fragment.requireActivity().window.decorView
        val at = IntArray(2).also { fragment.sbItemsContainerView.getLocationInWindow(it) }
        fun scaleAndTurn(item: EditableItem, bounds: () -> RectF) {
            // Bottom-right of the bounds in window terms; bounds are taken relative to position,
            // and the item is still unturned here, so no rotation is applied.
            val corner = PointF(at[0] + item.position.x + bounds().right, at[1] + item.position.y + bounds().bottom)
            drag(window, corner.x, corner.y, corner.x + 30, corner.y + 15)
            // A 30x15 drag outward must raise userScale above 1.2; the class name labels any
            // failure.
            assertTrue(item.javaClass.simpleName, item.userScale > 1.2f)
            // bounds() is read again after scaling, so the top-right corner is where the handle
            // now sits.
            val rotate = PointF(at[0] + item.position.x + bounds().right, at[1] + item.position.y + bounds().top)
            drag(window, rotate.x, rotate.y, rotate.x + 40, rotate.y + 40)
            assertTrue(item.javaClass.simpleName, item.rotationAngle > 20f)
            // A slow turn, each move under one degree, adds up too.
            val turned = item.rotationAngle
            // After the first turn the corner has rotated too, so spot turns it by rotationAngle
            // to find the handle.
            val handle = spot(at, item, bounds().right, bounds().top)
            // steps = 90 splits the 30x30 drag into 90 moves, each turning under one degree; the
            // angle must still grow by more than 10.
            drag(window, handle.x, handle.y, handle.x + 30, handle.y + 30, steps = 90)
            assertTrue(item.javaClass.simpleName, item.rotationAngle > turned + 10f)
        }
        tapAddPage(fragment, "Decoration")
        // Child 2 of the decoration grid is added and comes back as the selected item.
        tapItem(fragment.requireActivity().findViewById<AdapterView<*>>(R.id.grid).getChildAt(2))
        drawView(window, "collage-handles.png")
        val shape = fragment.sbItemsContainerView.sbItems.selectedItem as BaseShape
        scaleAndTurn(shape) { shape.frameRect }

        // Back leaves the item's bar before the next item is added.
        tapCentre(labelled(fragment, "Back"))
        addText(fragment, "Hello")
        val text = fragment.sbItemsContainerView.sbItems.selectedItem as TextSticker
        scaleAndTurn(text) { text.getBounds() }

        tapCentre(labelled(fragment, "Back"))
        pickSticker(fragment, 1, 0)
        val sticker = fragment.sbItemsContainerView.sbItems.selectedItem as ImageItem
        scaleAndTurn(sticker) { sticker.computeBounds() }
    }

    /**
     * A selected shape's end handle, dragged 20 px along its axis through the window, widens it by
     * the drag and leaves its start end in place: the Decoration page's line (ResizableShape) and a
     * double line (RotatableShape, added by its shape id: the page lists ids 0-6 only).
     */
    @Test
    fun selectedShapesWidenByTheirEndHandle() {
        val fragment = startCollageEditor(3)
        val window = fragment.requireActivity().window.decorView
        val at = IntArray(2).also { fragment.sbItemsContainerView.getLocationInWindow(it) }
        fun widen(shape: BaseShape) {
            val width = shape.frameRect.width()
            // Left end of the unturned shape in layer coordinates, with the shape centred on
            // position.x.
            val start = shape.position.x - width / 2
            val end = PointF(at[0] + shape.position.x + width / 2, at[1] + shape.position.y)
            drag(window, end.x, end.y, end.x + 20, end.y)
            assertEquals(shape.javaClass.simpleName, width + 20, shape.frameRect.width(), 1f)
            // The left end must stay within 1 px, so position.x moves by half the drag; a 100 px
            // line dragged 20 px becomes 120 px with its centre moved 10 px.
            assertEquals(shape.javaClass.simpleName, start, shape.position.x - shape.frameRect.width() / 2, 1f)
        }
        tapAddPage(fragment, "Decoration")
        // Child 5 of the decoration grid gives a LineShape.
        tapItem(fragment.requireActivity().findViewById<AdapterView<*>>(R.id.grid).getChildAt(5))
        val line = fragment.sbItemsContainerView.sbItems.selectedItem as LineShape
        widen(line)
        // The dashed frame, and the scale and turn handles at its corners, end where the line ends.
        assertEquals(line.frameRect.right, line.getHandleRect().right, 1f)
        // Shape id 8 is added directly and comes back selected as a DoubleLineShape.
        fragment.sbItemsContainerView.addShapeItem(8)
        widen(fragment.sbItemsContainerView.sbItems.selectedItem as DoubleLineShape)
    }

    /**
     * A selected box shape's edge handles, each dragged 30 px outward through the window, also once
     * the shape is turned by its handle: a bar widens by its end handle and a frame by its start
     * handle, each grows taller by its top handle, and the opposite edge stays where it was.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun boxShapesResizeByTheirEdgeHandles() {
        val fragment = startCollageEditor(3)
        val window = fragment.requireActivity().window.decorView
        val at = IntArray(2).also { fragment.sbItemsContainerView.getLocationInWindow(it) }
        // ux picks the side of the width handle, 1 for the right edge and -1 for the left; the top
        // handle is always pulled with uy = -1.
        fun resize(item: Int, ux: Float): BaseShape {
            tapAddPage(fragment, "Decoration")
            tapItem(fragment.requireActivity().findViewById<AdapterView<*>>(R.id.grid).getChildAt(item))
            val shape = fragment.sbItemsContainerView.sbItems.selectedItem as BaseShape
            pullEdge(window, at, shape, { shape.frameRect }, ux, 0f)
            pullEdge(window, at, shape, { shape.frameRect }, 0f, -1f)
            // After the unturned pulls, the shape is turned by its top-right corner and both edges
            // are pulled again, so resizing is also checked in the turned frame.
            val turn = spot(at, shape, shape.frameRect.right, shape.frameRect.top)
            drag(window, turn.x, turn.y, turn.x + 40, turn.y + 40)
            assertTrue(shape.rotationAngle > 20f)
            pullEdge(window, at, shape, { shape.frameRect }, ux, 0f)
            pullEdge(window, at, shape, { shape.frameRect }, 0f, -1f)
            drawView(window, "collage-box-resized.png")
            return shape
        }
        // Child 2 gives a BarTool pulled by its right edge, child 4 a FrameShape pulled by its
        // left edge.
        assertTrue(resize(2, 1f) is BarTool)
        tapCentre(labelled(fragment, "Back"))
        assertTrue(resize(4, -1f) is FrameShape)
    }

    /**
     * A Geometric shape's edge handles, once the shape is turned by its handle, each dragged 30 px
     * outward through the window: the oval widens by its left handle and grows taller by its top
     * handle, and the opposite edge stays where it was.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun geometricShapesResizeByTheirEdgeHandles() {
        val fragment = startCollageEditor(3)
        val window = fragment.requireActivity().window.decorView
        val at = IntArray(2).also { fragment.sbItemsContainerView.getLocationInWindow(it) }
        tapAddPage(fragment, "Geometric shape")
        tapItem(fragment.requireActivity().findViewById<AdapterView<*>>(R.id.grid).getChildAt(6))
        val oval = fragment.sbItemsContainerView.sbItems.selectedItem as OvalShape
        // The turn handle is taken at the bounding rect's bottom-right corner and dragged down and
        // to the left.
        val turn = spot(at, oval, oval.getBoundingRect().right, oval.getBoundingRect().bottom)
        drag(window, turn.x, turn.y, turn.x - 40, turn.y + 40)
        assertTrue(oval.rotationAngle > 20f)
        pullEdge(window, at, oval, { oval.getBoundingRect() }, -1f, 0f)
        pullEdge(window, at, oval, { oval.getBoundingRect() }, 0f, -1f)
        drawView(window, "collage-geometric-resized.png")
    }
}

/** The window point of (x, y) in [item]'s own turned frame, the items layer lying at [at] in the window. */
private fun spot(at: IntArray, item: EditableItem, x: Float, y: Float): PointF {
    // Applies the standard 2D rotation to (x, y) and then adds the item's position and the layer
    // offset; at 90 degrees the point (10, 0) becomes (0, 10) before the offsets.
    val a = Math.toRadians(item.rotationAngle.toDouble())
    return PointF(at[0] + item.position.x + (x * cos(a) - y * sin(a)).toFloat(), at[1] + item.position.y + (x * sin(a) + y * cos(a)).toFloat())
}

/**
 * Drags [item]'s edge handle on the side (ux, uy) of its own frame 30 px outward through the window:
 * its [bounds] grow 30 px that way and the opposite edge stays where it was.
 */
private fun pullEdge(window: View, at: IntArray, item: EditableItem, bounds: () -> RectF, ux: Float, uy: Float) {
    // r is a copy, so later reads of bounds() cannot change it.
    val r = RectF(bounds())
    // fixed is the middle of the opposite edge, handle the middle of the dragged edge and to a
    // point 30 px beyond it, all in window terms through the item's rotation.
    val fixed = spot(at, item, -ux * r.width() / 2, -uy * r.height() / 2)
    val handle = spot(at, item, ux * r.width() / 2, uy * r.height() / 2)
    val to = spot(at, item, ux * (r.width() / 2 + 30), uy * (r.height() / 2 + 30))
    drag(window, handle.x, handle.y, to.x, to.y)
    val name = item.javaClass.simpleName
    val now = RectF(bounds())
    // ux * ux is 1 on the pulled axis and 0 on the other, so one call checks 30 px of growth along
    // that axis and none across it; ux = -1 still gives +30.
    assertEquals(name, r.width() + 30 * ux * ux, now.width(), 1f)
    assertEquals(name, r.height() + 30 * uy * uy, now.height(), 1f)
    // The opposite edge is recomputed from the new size and the current position and angle, so it
    // only matches if the position moved by half the growth.
    val stayed = spot(at, item, -ux * now.width() / 2, -uy * now.height() / 2)
    assertEquals(name, fixed.x, stayed.x, 1f)
    assertEquals(name, fixed.y, stayed.y, 1f)
}
