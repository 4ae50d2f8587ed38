/*
 * Clip state for a free-point cell that adds nothing to BaseClipState. Its two constructors match
 * FreePointGridDrawer's loadImageInfo and createImageInfo.
 */
package collage.freepoint

import app.crop.BaseClipState

import app.crop2.ImageState
import app.crop2.IntSize

import app.crop3.CropSpec

class FreePointCellState : BaseClipState {
    constructor(
        path: String,
        loadedSize: IntSize,
        cropSpec: CropSpec
    ) : super(path, loadedSize, cropSpec)

    constructor(
        imageState: ImageState,
        cropSpec: CropSpec
    ) : super(imageState, cropSpec)
}
