package app.crop2

import android.view.View

/** Creates a new, empty view map. */
internal object ViewMapFactory: () -> ViewMap<*> {
    override fun invoke(): ViewMap<*> {
        // Each call builds a separate map, so callers never share one.
        return ViewMap<Any>()
    }
}
