/*
 * Each invocation yields a separate, new, empty Path instance.
 */
package app.icons2

import android.graphics.Path

val PathCreatorD = { Path() }
