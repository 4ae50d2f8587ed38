/*
 * Base view that maps style ids to backgrounds, tracks the selected id and sets up a shared fill
 * paint with dithering and bitmap filtering.
 */
package app.blur

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import app.crop2.IntSize

/**
 * A drawing area of background | 背影绘制区域
 * */
abstract class BkgPreviewView(context: Context) : View(context) {

  val mViewSize by lazy { IntSize(0, 0) }
  val mViewBounds by lazy { Rect() }

  val mBkgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  val mBkgMap = SparseArray<BkgStyle>()
  var mSelectedBkgStyle = -1

  var selectedBkgStyle: Int
    get() = mSelectedBkgStyle
    set(value) {
      mSelectedBkgStyle = value
    }

  /**
   * Selects [bkg] under [styleId] and releases the previously selected background
   * | 选用新背景并释放之前选用的背景
   * */
  fun putBkg(styleId: Int, bkg: BkgStyle) {
    // Read before the selection changes; with the initial id -1 and an empty map this is null, so
    // nothing is released.
    val oldBkg = mBkgMap[mSelectedBkgStyle]
    mSelectedBkgStyle = styleId
    mBkgMap.put(styleId, bkg)
    oldBkg?.release()
  }

  init {
    mBkgPaint.isDither = true
    mBkgPaint.isFilterBitmap = true
    mBkgPaint.style = Paint.Style.FILL
  }
}
