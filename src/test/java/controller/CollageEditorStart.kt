/*
 * Shared helpers that the collage tests use to start the editor with generated photos and to drive
 * it as a user would. startCollageEditor writes coloured PNGs to the app's files, starts the
 * activity with their URIs, and idles until the fragment reports its grids loaded. Tests then act
 * only through tap, drag and their wrappers, which build MotionEvents, dispatch them to a root
 * view and idle the main looper. drawView renders any view to a bitmap so tests can read its
 * pixels, and the tapping helpers fail early when a control is hidden or too small for a finger.
 */
package controller

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.core.view.allViews
import app.style.CollageFragment
import com.fenleza.square.ui.SquareCollageActivityKt
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Colours of the test photos, one a photo, so a drawn cell tells which photo it shows. */
val photoColours = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA)

/**
 * Starts the collage editor as the picker does, with [count] solid-colour photos in EXTRA_STREAM,
 * each first marked by [mark] where a test asks, and waits until the photos are loaded into the cells.
 */
fun startCollageEditor(count: Int, mark: Canvas.() -> Unit = {}): CollageFragment {
    val app = RuntimeEnvironment.getApplication()
    // mapTo(ArrayList()) produces the ArrayList that putParcelableArrayListExtra requires.
    val uris = (0 until count).mapTo(ArrayList()) { i ->
        val image = File(app.filesDir, "p$i.png")
        // Each photo is 60×40 and filled with its colour before mark draws on it; for example,
        // drawRect(0, 0, 10, 40) blackens the left sixth.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(photoColours[i]); Canvas(this).mark() }
        // PNG is lossless, so the loaded pixels keep the exact colours the assertions compare.
        image.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Uri.fromFile(image)
    }
    val intent = Intent(app, SquareCollageActivityKt::class.java).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
    // The permission is granted before the activity starts, so it is already held when the editor
    // asks.
    shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
    // setup() takes the activity to resumed and visible; windowFocusChanged(true) then reports
    // window focus to it, as a shown window would receive.
    val editor = Robolectric.buildActivity(SquareCollageActivityKt::class.java, intent).setup().windowFocusChanged(true).get()
    // single() fails unless exactly one CollageFragment is attached.
    val fragment = editor.supportFragmentManager.fragments.filterIsInstance<CollageFragment>().single()
    // The photos load on a worker thread, which hands the layout back to the UI thread.
    idleUntil { fragment.hasLoadedGrids }
    // One more idle runs whatever the loaded layout posted.
    shadowOf(Looper.getMainLooper()).idle()
    return fragment
}

/** Runs the main looper until [condition] holds, letting worker threads run between; fails after 10 s. */
fun idleUntil(condition: () -> Boolean) {
    // 200 rounds with 50 ms sleeps make the 10 s limit; the condition is checked right after each
    // idle, so it holds when the function returns.
    for (i in 0 until 200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // The sleep, not the idle, is what gives worker threads time to run; the main looper stays
        // paused during it.
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** Draws [view] as it shows on screen; with [png] set, also writes it under target/. */
fun drawView(view: View, png: String? = null): Bitmap {
    // The view must already be laid out, because createBitmap throws on a zero width or height.
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    // The path is relative to the working directory, so writing fails there unless a target
    // directory exists.
    png?.let { name -> File("target/$name").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    return bitmap
}

/** A finger put down at (x0, y0) of [window], moved in steps to (x1, y1) and lifted there. */
fun drag(window: View, x0: Float, y0: Float, x1: Float, y1: Float, steps: Int = 5) {
    // All events share one down time and each step is 20 ms later; with 5 steps, the up comes at
    // 120 ms.
    val start = android.os.SystemClock.uptimeMillis()
    fun send(action: Int, t: Int, x: Float, y: Float) {
        val event = android.view.MotionEvent.obtain(start, start + 20L * t, action, x, y, 0)
        window.dispatchTouchEvent(event)
        event.recycle()
    }
    send(android.view.MotionEvent.ACTION_DOWN, 0, x0, y0)
    // Move i lands i/steps of the way; with 5 steps from x = 0 to x = 100, the moves fall at 20,
    // 40, 60, 80 and 100.
    for (i in 1..steps) send(android.view.MotionEvent.ACTION_MOVE, i, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps)
    send(android.view.MotionEvent.ACTION_UP, steps + 1, x1, y1)
    // Idling runs the clicks and other work that the views posted in answer to the touches.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * A drag that covers no distance: a down, five moves in place and an up, which views take as a tap
 * while the 120 ms stays under the long-press timeout.
 */
fun tap(window: View, x: Float, y: Float) = drag(window, x, y, x, y)

/** Taps the canvas of [fragment] at (x, y) in canvas pixels, through its window. */
fun tapCanvas(fragment: CollageFragment, x: Int, y: Int) {
    val at = IntArray(2).also { fragment.gridsContainerView.getLocationInWindow(it) }
    // Canvas pixels become window pixels by adding the canvas view's offset in the window.
    tap(fragment.requireActivity().window.decorView, (at[0] + x).toFloat(), (at[1] + y).toFloat())
}

/** Taps the footer bar's button labelled [label], through the window. */
fun tapFooterButton(fragment: CollageFragment, label: String) {
    // find searches depth first; text == label compares the TextView's CharSequence with a String,
    // so it matches only when that text equals the String.
    fun find(v: View): View? = if (v is android.widget.TextView && v.text == label) v
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    // Only the footer's shown page is searched, and the label's parent is tapped, so the tap lands
    // on the whole control.
    val button = find(fragment.footerBar.getChildAt(fragment.footerBar.displayedChild))!!.parent as View
    val at = IntArray(2).also { button.getLocationInWindow(it) }
    tap(fragment.requireActivity().window.decorView, at[0] + button.width / 2f, at[1] + button.height / 2f)
}

/**
 * Taps [view] at its centre through its window, as a finger does; fails when the view is not shown
 * or is smaller than a finger can hit (32 dp a side).
 */
fun tapCentre(view: View) {
    // This is 32 dp in pixels; at density 2.0 it is 64 px.
    val finger = 32 * view.resources.displayMetrics.density
    check(view.isShown && view.width >= finger && view.height >= finger) { "$view is ${view.width}x${view.height}, not a control a finger can hit" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // The tap goes to the root view, whose coordinates match getLocationInWindow.
    tap(view.rootView, at[0] + view.width / 2f, at[1] + view.height / 2f)
}

/**
 * Swipes the scrolling bar under [view] until the view shows whole in its window, as a finger
 * does, and lets the bar's fling settle over the next frames.
 */
fun swipeIntoView(view: View) {
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val right = root.width.toFloat()
    // Returns at once when the view already lies within the root's width.
    if (at[0] >= 0 && at[0] + view.width <= right) return
    val y = at[1] + view.height / 2f
    // 40 px more than the view lacks: the touch slop, before the bar starts to scroll.
    if (at[0] < 0) drag(root, 8f, y, 48f - at[0], y)
    else drag(root, right - 8f, y, 2 * right - 48f - at[0] - view.width, y)
    // Four rounds of one second, each followed by a draw, let the fling's animation frames run
    // until it stops.
    repeat(4) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        drawView(root)
    }
}

/** The shown view whose text is [label] (a button's or a list item's label) in [fragment]'s window: its parent, the control. */
fun labelled(fragment: CollageFragment, label: String): View =
    fragment.requireActivity().window.decorView.allViews.first { it is android.widget.TextView && it.isShown && it.text == label }.parent as View

/**
 * Taps a list or grid item [view] at its centre, as tapCentre does (placed by its list: a list
 * may lay out items that it keeps detached), and waits as long as a list takes to answer a tap.
 */
fun tapItem(view: View) {
    // The item's left and top are relative to its list, so the tap point is built from the list's
    // window position rather than from the item's own.
    val list = view.parent as View
    val finger = 32 * view.resources.displayMetrics.density
    check(list.isShown && view.width >= finger && view.height >= finger) { "$view is ${view.width}x${view.height}, not an item a finger can hit" }
    val at = IntArray(2).also { list.getLocationInWindow(it) }
    tap(list.rootView, at[0] + view.left + view.width / 2f, at[1] + view.top + view.height / 2f)
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
}

/** Taps the footer's Add (swiped into view: it stands at the screen's edge), then [label] on the add page. */
fun tapAddPage(fragment: CollageFragment, label: String) {
    val add = labelled(fragment, "Add")
    // tapCentre checks only visibility and size, not that the view lies on screen, so the swipe
    // must come first.
    swipeIntoView(add)
    tapCentre(add)
    tapItem(labelled(fragment, label))
}

/** Adds a text of [content] through the add page's Text, typed on its page and applied; returns the text. */
fun addText(fragment: CollageFragment, content: String): app.sticker.TextSticker {
    tapAddPage(fragment, "Text")
    // !! fails if the Text page was not added under the tag SubFragment.
    val page = fragment.requireActivity().supportFragmentManager.findFragmentByTag("SubFragment")!!.requireView()
    page.findViewById<android.widget.EditText>(com.fenleza.square.R.id.edit_text_area).setText(content)
    tapCentre(page.findViewById(com.fenleza.square.R.id.btn_apply))
    // The new text is taken to be the last item; the cast fails if anything else was added last.
    return fragment.sbItemsContainerView.sbItemsContainer.items.last() as app.sticker.TextSticker
}

/**
 * Picks sticker [index] of category [category] on the sticker screen that the add page starts, by
 * taps, and hands the pick back to the editor; returns the sticker's cell on that screen.
 */
fun pickSticker(fragment: CollageFragment, category: Int, index: Int): android.widget.ImageView {
    tapAddPage(fragment, "Sticker")
    val editor = fragment.requireActivity()
    // Robolectric does not start the activity the editor asked for, so the recorded intent is
    // replayed to build the sticker screen by hand.
    val started = shadowOf(editor).nextStartedActivityForResult
    val screen = Robolectric.buildActivity(com.fenleza.square.ui.StickerSelectionActivity::class.java, Intent(started.intent)).setup().get()
    tapItem(screen.findViewById<android.widget.AbsListView>(com.fenleza.square.R.id.sticker_menus_grid).getChildAt(category))
    // The cell is looked up before the tap so it can be returned to the caller.
    val cell = screen.findViewById<android.widget.AbsListView>(com.fenleza.square.R.id.sticker_grid).getChildAt(index) as android.widget.ImageView
    tapItem(cell)
    // receiveResult hands the screen's result code and intent to the editor as though that screen
    // had finished and returned.
    shadowOf(editor).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    shadowOf(Looper.getMainLooper()).idle()
    return cell
}
