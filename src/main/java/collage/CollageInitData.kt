package collage

import app.blur.BkgStyle
import app.shape3.PathShape
import common.ArDataSet

/** What a new collage starts with: its aspect ratio, background, frame, inner area colour and grid look. */
class CollageInitData(
    val mArDataSet: ArDataSet,
    val mBkg: BkgStyle,
    val mFrame: PathShape,
    val mInnerAreaColor: Int = 0,
    val mGridSpacing: Int = 0,
    val mGridMargin: Int = 0,
    val mGridRoundness: Int = 0,
    val mGridStyle: Int = 0,
)
