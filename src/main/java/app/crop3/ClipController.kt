/*
 * Interface that callers use to configure a clip editor and to reset it.
 */
package app.crop3

interface ClipController {
    fun setMode(mode: Int)
    fun setClipShape(shape: ClipRectHolder)
    fun reset()
}
