package items

/** The collage's item canvas (texts, stickers, shapes, decorations, groups). */
typealias SbItemsContainerView = app.editor.widget.SbEditView
