/*
 * Each call yields a distinct new RectF with all edges zero.
 */
package app.icons2

import android.graphics.RectF

object RectFFactory : () -> RectF {
    override fun invoke(): RectF = RectF()
}
