/*
 * Receives font changes (bold, typeface, colours, padding, text size) and reset, close and done
 * events.
 */
package app.square

import android.graphics.Typeface

interface FontSettingsListener {
  fun setBoldEnabled(enabled: Boolean)
  fun applyFont(fontName: String, typefaceStyle: Int, typeface: Typeface)
  fun clearFont()
  fun setFontColors(colors: IntArray)
  fun setPaddingValues(ltrbPx: Int, ttbbPx: Int)
  fun setTextSize(size: Int)
  fun onStyleReset()
  fun onClose2()
  fun onDone()
}
