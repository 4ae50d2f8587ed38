/*
 * Links a footer bar controller to a label bar host and an update listener, handing both back
 * through the overridden accessors. onReset drops both references, after which every accessor
 * throws through its !! check, so the presenter must not be used after a reset.
 * BarItemClickListener clears the bar's selection and then dispatches by layoutId.
 */
package app.labelbar

import android.view.View
import app.crop2.ActionClickListener
import app.editor.widget.EditorFooterController
import app.editor.widget.ExtendedActionHost
import app.editor.widget.FooterBarController.OnUpdateListener
import app.editor.widget.ItemActionHost
import app.editor.widget.SbEditView
import com.fenleza.common.widget.ImgLabelBtnBarKt

class LabelBtnBarPresenter(
  labelBar: SbEditView,
  fb: ImgLabelBtnBarKt,
  contract: LabelBarContract,
  callback: OnUpdateListener
):
  EditorFooterController(labelBar, fb)
{
  private var contract: LabelBarContract? = contract
  private var callback: OnUpdateListener? = callback
  val footerAdapterLazy = lazy {BarItemClickListener()}

  override fun getAdapter2(): OnUpdateListener = callback!!
  override fun getActionHost(): ItemActionHost {
    return contract!!
  }

  override fun onReset() {
    contract = null
    callback = null
  }

  override fun getFooterHost(): ExtendedActionHost = contract!!

  inner class BarItemClickListener : ActionClickListener() {
    override fun onActionClick(view: View, layoutId: kotlin.Int) {
      footerBar!!.clearSelection()
      // Ids 0, 1 and 2 lead to refresh, the mixable action and the order action; any other id only
      // clears the selection.
      when (layoutId) {
        0 -> {
          refresh()
        }
        1 -> {
          onMixableActionClick(view)
        }
        2 -> {
          onOrderClick(view)
        }
      }
    }
  }
}
