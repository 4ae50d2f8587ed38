/*
 * Routes touches on the given view by touchMode: 2 hands every event to the crop handler, 1 picks
 * an item on a press and feeds later events to it, 0 only looks for an item on a press, and any
 * other mode ignores touches. Every hit test shares touchRadiusSq, fixed in the constructor.
 */
package app.square

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import app.crop2.IntSize
import app.editor.widget.SbEditView
import app.editor.widget.BitmapItemLayer as SbItemsContainer
import util.MathUtils

/**
 * Manages touch handling for the background editor.
 * Owns: inner OnTouchListener, scale, bounds, previewBitmap, touchMode.
 */
class BkgTouchHandler(
  width:          Int,
  height:         Int,
  val bkgView:        BkgView,
  val bkgHandler:     ClipImageView,
  val itemsContainer: SbEditView,
  view:          View
) {
  var previewBitmap: Bitmap? = null
  var touchMode: Int = 0
  val bounds: IntSize = IntSize(width, height)
  val touchRadiusSq: Float

  var scale: Float = 1.0f

  init {
    // The item layer gets the editor bounds under the key BoundsView before the listener is
    // attached.
    itemsContainer.sbItemsContainer.setItemBounds("BoundsView", Rect(0, 0, width, height))
    view.setOnTouchListener(TouchListener())
    val res = bkgView.resources
    val resLen = Math.min(res.displayMetrics.widthPixels, res.displayMetrics.heightPixels)
    // Touch radius is 5% of the shorter screen side, rounded to whole pixels.
    val touchRadius = MathUtils.round(resLen * 0.05f)
    // Kept squared, as every hit test takes it; e.g. a 1080 px short side gives radius 54 and
    // 2916.
    touchRadiusSq = (touchRadius * touchRadius).toFloat()
  }

  inner class TouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
      when (touchMode) {
        // Resize mode:
        2 -> {
          itemsContainer.handleCropTouch(event, touchRadiusSq)
          return true
        }
        // Item mode:
        1 -> {
          // Only the press chooses an item; later events of the gesture go to whichever item it
          // selected.
          return if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val point = PointF(event.x, event.y)
            val hasTouchedAtItem = itemsContainer.selectItemAt(point, touchRadiusSq)
            if (hasTouchedAtItem) {
              itemsContainer.sbItems.selectedItem!!.updatePoint(point)
              itemsContainer.invalidate()
              true
            } else {
              itemsContainer.clearSelection()
              // On a miss the selection is cleared before the out-of-bounds check, and returning
              // false lets the view decline the rest of the gesture.
              handleTouch(this@BkgTouchHandler, event)
              false
            }
          } else {
            // Assumes the press selected an item; with no item selected the !! throws.
            val hasTouchedAtItem = itemsContainer.sbItems.selectedItem!!.onTouch(event, itemsContainer)
            itemsContainer.invalidate()
            hasTouchedAtItem
          }
        }
        0 -> {
          handleTouch(this@BkgTouchHandler, event)
          return false
        }
        else -> {
          return false
        }
      }
    }
  }

  companion object {
    fun handleTouch(handler: BkgTouchHandler, event: MotionEvent) {
      // Reacts to a press only: a hit goes to showSelection, a miss to the layer's out-of-bounds
      // listener when one is set.
      if (event.action == MotionEvent.ACTION_DOWN) {
        val point = PointF(event.x, event.y)
        val container: SbItemsContainer = handler.itemsContainer.sbItemsContainer
        if (container.findItemAt(point, handler.touchRadiusSq)) {
          handler.itemsContainer.showSelection()
        } else {
          container.outOfBoundsListener?.onOutOfBounds()
        }
      }
    }
  }
}

/**
 * Marks the item that findItemAt picked as touched and tells the layer's listener.
 */
fun SbEditView.showSelection() {
  // Touch state is set before notifying, so listeners already see the item as touched.
  sbItems.selectedItem!!.touchState = 1
  sbItems.notifySelected()
  invalidate()
}
