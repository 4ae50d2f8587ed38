/*
 * Callback that receives a new width and height in pixels.
 */
package app.crop2

interface OnDimensionsChangedListener {
    fun onDimensionsChanged(width: Int, height: Int)
}
