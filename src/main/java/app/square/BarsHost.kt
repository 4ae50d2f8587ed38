package app.square

import app.binding.StylesPanelBinding
import com.google.android.gms.internal.ads.xe

/**
 * Supplies the views that ToolBarsManager builds its bars on.
 */
interface BarsHost {
  /**
   * The tab bars are built on styleSource and the option bars on layoutHolder.
   */
  val styleSource: StylesPanelBinding
  val layoutHolder: xe
}
