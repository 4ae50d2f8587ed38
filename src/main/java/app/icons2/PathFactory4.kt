/*
 * Supplies a new empty Path on each invoke, taking no arguments.
 */
package app.icons2

import android.graphics.Path
import kotlin.jvm.internal.Lambda

object PathFactory4 : Lambda<Path>(0), Function0<Path> {
	override fun invoke(): Path {
		return Path()
	}
}
