package app.collage

import android.util.SparseIntArray

// Corner index -> corner style (0 straight, 1 rounded, 2 diagonal); all corners start rounded.
class CornerTypes {
    /**
     * Keys are 0 top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
     */
    val corners = SparseIntArray()

    init {
        corners.put(0, 1)
        corners.put(2, 1)
        corners.put(1, 1)
        corners.put(3, 1)
    }
}
