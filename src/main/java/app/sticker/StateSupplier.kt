/*
 * Creates a new TextSticker.TextFrame on every call.
 */
package app.sticker

object StateSupplier : Function0<TextSticker.TextFrame> {
    override fun invoke() = TextSticker.TextFrame()
}
