/*
 * Supplies a fresh empty RectF each time it is invoked as a no-argument function.
 */
package app.icons2

import android.graphics.RectF
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object RectFFactory4 : Lambda<RectF>(0), Function0<RectF> {
    override fun invoke() = RectF()
} // end function
