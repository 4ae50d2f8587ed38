package app.shapes3

import android.graphics.Path

// Lazy initializer that creates an empty Path.
object PathFactory3: () -> Path {
    /**
     * Each call returns a new empty Path, so holders never share one.
     */
    override fun invoke() = Path()
}
