/*
 * Switches between two DotIcon instances by level: level 0 matches the first range, level 1
 * matches only the second, and level 1 is set at start.
 */
package app.icons2

import android.graphics.drawable.LevelListDrawable

class TwoStateIcon: LevelListDrawable() {
    init {
        val icon0 = DotIcon(0)
        val icon1 = DotIcon(1)
        addLevel(0, 0, icon0)
        addLevel(0, 1, icon1)
        level = 1
    }
}
