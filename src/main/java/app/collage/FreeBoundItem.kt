/*
 * Clip state for free-bound cells that adds per-item corner styles, all starting rounded, read by
 * FreeBoundGridItem when building outlines.
 */
package app.collage

import app.crop.ClipState
import app.crop2.ImageState
import app.crop2.IntSize
import app.crop3.CropSpec

class FreeBoundItem : ClipState {
    val corners = CornerTypes()

    constructor(path: String, imageSize: IntSize, cropSpec: CropSpec)
            : super(path, imageSize, cropSpec)

    constructor(imageState: ImageState, cropSpec: CropSpec)
            : super(imageState, cropSpec)
}
