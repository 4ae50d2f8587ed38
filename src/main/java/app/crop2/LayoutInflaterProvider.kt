/*
 * Supplies a LayoutInflater on each call, built from the owning adapter's current context.
 */
package app.crop2

import android.view.LayoutInflater

class LayoutInflaterProvider constructor(val owner: SingleLineToggleAdapter): () -> LayoutInflater {
    override fun invoke(): LayoutInflater {
        return LayoutInflater.from(owner.context)
    }
}
