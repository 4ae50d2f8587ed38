package app.square

import android.content.res.Resources
import app.style.CollageFragment

/** Tool bars manager hosted by a CollageFragment. */
class CompactToolBarsManager(
  collage:   CollageFragment,
  resources: Resources
) : ToolBarsManager(collage, resources) {
}
