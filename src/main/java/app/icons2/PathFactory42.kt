/*
 * Each invocation of this no-argument function yields a new, empty Path.
 */
package app.icons2

import android.graphics.Path
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PathFactory42 : Lambda<Path>(0), Function0<Path> {
    override fun invoke() = Path()
} // end function
