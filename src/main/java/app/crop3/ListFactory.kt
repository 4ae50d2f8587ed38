/*
 * Creates a new empty ArrayList on each call, for use as a factory function.
 */
package app.crop3

internal object ListFactory : () -> ArrayList<*> {
	override fun invoke() = arrayListOf<Any>()
}
