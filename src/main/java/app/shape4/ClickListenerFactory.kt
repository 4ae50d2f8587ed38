/*
 * Creates a new ItemClickListener bound to the owning controller each time it is invoked, which
 * lets a lazy property build one.
 */
package app.shape4

internal class ClickListenerFactory(private val owner: ShapeToolbarController) :
    () -> ShapeToolbarController.ItemClickListener {
    override fun invoke(): ShapeToolbarController.ItemClickListener {
        return owner.ItemClickListener()
    }
}
