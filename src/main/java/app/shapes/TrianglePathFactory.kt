/*
 * A one-method interface: implementers take the click in handleClick, with no view or event passed
 * in.
 */
package app.shapes

/**
 * The object ClickHandler's case 1 is given: it handles its view's click itself. No present class
 * under another name does that case's job, and no screen in this tree sets that case.
 */
interface TrianglePathFactory {
    fun handleClick()
}
