package app.square

import android.content.res.Resources

/** Tool bars manager hosted by a CollageFragment. */
class CompactToolBarsManager(
  collage:   BarsHost,
  resources: Resources
) : ToolBarsManager(collage, resources) {
}
