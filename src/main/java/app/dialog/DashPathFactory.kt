/*
 * Maps a dash style number to a PathEffect whose lengths grow with scale. Styles 1 to 4 are on/off
 * dash patterns, style 5 stamps circles of radius 0.5*scale every 2*scale, and any other number
 * returns null. Example: style 1 at scale 2 draws 6 on and 3 off.
 */
package app.dialog

import android.graphics.DashPathEffect
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.graphics.PathEffect

object DashPathFactory {

    fun createDashEffect(dash: Int, scale: Float): PathEffect? =
        when (dash) {
            1 -> DashPathEffect(floatArrayOf(scale * 3f, scale * 1.5f), 0f)
            2 -> {
                val amt = scale * 3f
                DashPathEffect(floatArrayOf(amt, amt), 0f)
            }
            3 -> DashPathEffect(floatArrayOf(scale * 2f, scale * 4f), 0f)
            4 -> DashPathEffect(floatArrayOf(scale * 1f, scale * 3f, scale * 4f, scale * 2f), 0f)
            5 -> {
                val orb = Path()
                orb.addCircle(0f, 0f, scale * 0.5f, Path.Direction.CW)
                PathDashPathEffect(orb, scale * 2, 0f, PathDashPathEffect.Style.ROTATE)
            }
            else -> null
        }

}
