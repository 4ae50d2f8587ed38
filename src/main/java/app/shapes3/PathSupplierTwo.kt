/*
 * Zero-argument function object whose every invoke returns a new, empty Path.
 */
package app.shapes3

import android.graphics.Path
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object PathSupplierTwo : Lambda<Path>(0), Function0<Path> {
    override fun invoke(): Path = Path()
}
