/*
 * Creates a new PointF at the origin on each no-argument invocation.
 */
package app.icons2

import android.graphics.PointF
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PointFFactory3 : Lambda<PointF>(0), Function0<PointF> {
    override fun invoke() = PointF()
} // end function
