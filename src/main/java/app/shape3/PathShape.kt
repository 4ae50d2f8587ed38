package app.shape3

import android.graphics.Path

abstract class PathShape {

    abstract fun isRounded(): Boolean

    abstract fun getCornerRadius(): Float

    /**
     * Returns a new path sized to the given width and height.
     */
    abstract fun createPath(width: Int, height: Int) : Path

    /** Whether the saved image draws a shadow under the frame; none of the present frames casts one. */
    open fun hasShadow(): Boolean = false
}
