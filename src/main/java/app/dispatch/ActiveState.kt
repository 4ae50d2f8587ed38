/*
 * Singleton Incomplete state whose string form is simply "Active".
 */
package app.dispatch

object ActiveState : Incomplete {
    override fun toString(): String = "Active"
}
