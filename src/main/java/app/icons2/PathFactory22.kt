/*
 * Returns a new empty Path every time it is invoked with no arguments.
 */
package app.icons2

import android.graphics.Path
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PathFactory22 : Lambda<Path>(0), Function0<Path> {
    override fun invoke() = Path()
} // end function
