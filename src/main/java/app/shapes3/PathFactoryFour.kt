/*
 * Returns a new, empty Path every time it is invoked; used lazily by SoftRingPreview.
 */
package app.shapes3

import android.graphics.Path
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object PathFactoryFour : Lambda<Path>(0), Function0<Path> {
    override fun invoke(): Path {
        return Path()
    }
}
