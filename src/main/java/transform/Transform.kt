package transform

/** A grid image's clip: mode (1 keeps the clip rect) and rect. */
typealias Clip = app.crop3.CropSpec

/** Zoom state of a grid image, from its image size and the shown source rect. */
typealias GridZoomData = app.crop3.CropScaleState
