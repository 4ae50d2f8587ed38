/*
 * Exercises the selected item's footer bars in the collage editor through real touches. A labelled
 * footer button is swiped into view and tapped. The panel it opens is read as the controls lying
 * in a 160-pixel band just above the footer, and seek bars are dragged between fractions of their
 * width. changesItems renders the items' canvas before and after each action and requires the
 * pixels to differ, so every step checked this way has to change the drawing. Text comes from
 * addText, shapes from the Geometric shape page, and grouping from the Group page.
 */
package com.fenleza.square.ui

import android.os.Looper
import android.view.View
import android.widget.GridView
import androidx.core.view.allViews
import app.sticker.DashSpec
import app.sticker.GroupItem
import app.style.CollageFragment
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar2DirIntKt
import com.fenleza.square.R
import controller.drag
import controller.drawView
import controller.labelled
import controller.addText
import controller.startCollageEditor
import controller.swipeIntoView
import controller.tapAddPage
import controller.tapCentre
import controller.tapItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The selected item's footer bars and their panels, and grouping, tried by touch in the collage editor (the bars are the square editor's too). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ItemToolsTest {
    /**
     * The page shown under the SubFragment tag. addShape uses it to reach the shape grid.
     */
    private val CollageFragment.page get() = requireActivity().supportFragmentManager.findFragmentByTag("SubFragment")!!.requireView()
    /**
     * The canvas items in list order. The copy, order and group checks compare this list.
     */
    private val CollageFragment.items get() = sbItemsContainerView.sbItemsContainer.items

    /** Taps the shown footer button labelled [label], swiped into view first. */
    private fun CollageFragment.press(label: String) = labelled(this, label).let { swipeIntoView(it); tapCentre(it) }

    /** The controls of the panel shown over the footer (its buttons, icons and seek bars), left to right. */
    private fun CollageFragment.panel(): List<View> {
        // Window y of the footer's top edge.
        val footer = IntArray(2).also { footerBar.getLocationInWindow(it) }[1]
        return requireView().allViews.filter { v ->
            val y = IntArray(2).also { v.getLocationInWindow(it) }[1]
            // A view qualifies when it is shown, is clickable or a seek bar, and its top lies less
            // than 160 pixels above the footer's top. For example, with the footer at y 1000, tops
            // from 840 to 999 count. Results follow allViews' traversal order.
            v.isShown && (v.isClickable || v is SeekBar1DirIntKt || v is SeekBar2DirIntKt) && y in footer - 160 until footer
        }.toList()
    }

    /** Drags the panel's seek bar from its thumb's place at [from] of its width to [to] of it. */
    private fun slide(bar: View, from: Float, to: Float = 0.98f) {
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val y = at[1] + bar.height / 2f
        // The drag runs horizontally through the bar's middle. A from value of 0 starts at the
        // left edge, so the thumb must sit there for the drag to move it.
        drag(bar.rootView, at[0] + bar.width * from, y, at[0] + bar.width * to, y)
    }

    /** Does [action] and checks that the items drawn on the canvas changed. */
    private fun CollageFragment.changesItems(action: () -> Unit) {
        val before = drawView(sbItemsContainerView)
        action()
        // sameAs compares the two renderings pixel by pixel.
        assertFalse(before.sameAs(drawView(sbItemsContainerView)))
    }

    /** Adds the geometric shape at [position] of its picker page; from an item's bar, back to the main footer first. */
    private fun CollageFragment.addShape(position: Int) {
        // Child 0 of the footer is the main bar, and any other child is an item's bar, which has a
        // Back button.
        if (footerBar.displayedChild != 0) press("Back")
        tapAddPage(this, "Geometric shape")
        tapItem(page.findViewById<GridView>(R.id.grid).getChildAt(position))
    }

    @Test
    fun textsSlidersSetItsBorderShadowAndLineSpacing() {
        val fragment = startCollageEditor(3)
        val text = addText(fragment, "Hi\nthere")
        fragment.changesItems {
            fragment.press("Border")
            // Border's bar starts with its thumb at the left, so the drag runs from 0 to near the
            // right end.
            slide(fragment.panel().first { it is SeekBar1DirIntKt }, 0f)
        }
        fragment.changesItems {
            fragment.press("Shadow")
            // The offset is read before the drag. The two-way bar's thumb starts at its centre,
            // hence the drag from 0.5.
            val offset = text.shadow.offsetX.length
            slide(fragment.panel().first { it is SeekBar2DirIntKt }, 0.5f)
            drawView(fragment.requireActivity().window.decorView, "text-shadow.png")
            assertTrue(text.shadow.offsetX.length > offset)
        }
        fragment.changesItems {
            fragment.press("Spacing")
            slide(fragment.panel().first { it is SeekBar1DirIntKt }, 0f)
        }
    }

    @Test
    fun textsAlignUnderlineCopyAndOrderRows() {
        val fragment = startCollageEditor(3)
        val text = addText(fragment, "Hi\nthere")
        fragment.changesItems {
            fragment.press("Align")
            tapCentre(fragment.panel().first())
            // The first Align control sets align to 0.
            assertEquals(0, text.body.align)
        }
        fragment.changesItems {
            fragment.press("Underline")
            // The second Underline control is tapped.
            tapCentre(fragment.panel()[1])
        }
        fragment.press("Copy")
        // Copy adds the copy at the end of the list, after the original.
        val copy = fragment.items.last()
        assertEquals(listOf(text, copy), fragment.items.toList())
        fragment.press("Order")
        // The last Order control swaps the two items, which puts the copy first.
        tapCentre(fragment.panel().last())
        assertEquals(listOf(copy, text), fragment.items.toList())
    }

    @Test
    fun shapesTransparencyWidthPathEffectAndStyle() {
        val fragment = startCollageEditor(3)
        fragment.addShape(1)
        val shape = fragment.items.single() as DashSpec
        fragment.changesItems {
            fragment.press("Transparency")
            // Transparency starts with its thumb at the right, so the drag runs leftward from 0.98
            // to 0.3.
            slide(fragment.panel().first { it is SeekBar1DirIntKt }, 0.98f, 0.3f)
            assertTrue(shape.fillStyle.alpha < 255)
        }
        fragment.changesItems {
            fragment.press("Width")
            slide(fragment.panel().first { it is SeekBar1DirIntKt }, 0f)
        }
        fragment.changesItems {
            fragment.press("Path effect")
            tapCentre(fragment.panel()[1])
        }
        // Style stands left, scrolled out: the footer is swiped back from its middle.
        val footer = IntArray(2).also { fragment.footerBar.getLocationInWindow(it) }[1] + fragment.footerBar.height / 2f
        // Dragging right from x 120 to 310 along the footer's middle scrolls its buttons back into
        // view.
        drag(fragment.footerBar.rootView, 120f, footer, 310f, footer)
        // Four one-second idles, each followed by drawing the footer, let the scroll settle before
        // Style is looked up.
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); drawView(fragment.footerBar) }
        fragment.changesItems {
            fragment.press("Style")
            drawView(fragment.requireActivity().window.decorView, "shape-style.png")
            tapCentre(fragment.panel()[1])
            assertNotEquals(2, shape.drawMode)
        }
    }

    @Test
    fun adjustZoomsAndTurnsTheSelectedItem() {
        val fragment = startCollageEditor(3)
        fragment.addShape(1)
        val shape = fragment.items.single() as DashSpec
        fragment.press("Adjust")
        val panel = fragment.panel()
        val scale = shape.userScale
        // panel[0] zooms the item in, and panel[4] moves it left.
        tapCentre(panel[0])
        assertTrue(shape.userScale > scale)
        val x = shape.position.x
        tapCentre(panel[4])
        assertTrue(shape.position.x < x)
    }

    @Test
    fun groupJoinsTheItemsInTheRegionAndUngroupSplitsThem() {
        val fragment = startCollageEditor(3)
        // Two shapes, taken from positions 0 and 1 of the picker grid.
        fragment.addShape(0)
        fragment.addShape(1)
        val shapes = fragment.items.toList()
        fragment.press("Back")
        tapAddPage(fragment, "Group")
        drawView(fragment.requireActivity().window.decorView, "collage-group.png")
        fragment.press("OK")
        // OK joins both shapes into a single GroupItem that keeps them in their original order.
        assertEquals(shapes, (fragment.items.single() as GroupItem).mItemList.toList())
        fragment.press("Ungroup")
        // Ungroup makes them separate items again. Only membership is compared, not order.
        assertEquals(shapes.toSet(), fragment.items.toSet())
    }
}
