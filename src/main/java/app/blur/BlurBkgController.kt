/*
 * Connects the blur-background panel to the selected BlurBkg. bind stores the collaborators,
 * installs the item list and shows the alpha seek bar. Item clicks switch between the alpha bar
 * and the two-way tint bar. The seek listeners write progress back into the BlurBkg and call
 * notifyChanged. bind must run before any click or seek event, since those read the lateinit
 * fields it sets.
 */
package app.blur

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import com.fenleza.common.widget.EditPanelController
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar2DirIntKt
import kotlin.math.roundToInt

/**
 * A controller of blur background | 模糊背景的控制器
 * */
class BlurBkgController(
    val widgetPanel: EditPanelController,
    private val resources: Resources
) {

  interface ChangeListener {
    fun notifyChanged()
  }

  private var adapter: StyleAdapter? = null

  private lateinit var mBarStyleManager: BarStyleManager

  private lateinit var mBlurImgBkgContainer: BlurBkg.BlurBkgContainer

  private lateinit var mListener: BlurBkgController.ChangeListener

  // alpha seek bar
  private var mAlphaSeekListener: AlphaSeekListener? = null

  interface BarStyleManager {
    /**
     * @param index: position of the item in the list | 项目的序号
     * @return style of the seek bar for this item | 该项目所用进度条的样式
     * */
    fun styleOf(index: Int): Int
  }

  // tint seek bar
  private var mColorSeekListener: ColorSeekListener? = null

  fun bind(
      styleManager: BarStyleManager,
      blurImgContainer: BlurBkg.BlurBkgContainer,
      changeListener: BlurBkgController.ChangeListener)
  {
    mBarStyleManager = styleManager
    mBlurImgBkgContainer = blurImgContainer
    mListener = changeListener

    // The adapter and its click listener are built once and reused by later bind calls.
    val adapter0 = adapter
        ?: ItemClickListener().let { StyleAdapter(resources, it) }
    adapter = adapter0

    // Each bind resets the list to item 0, matching the alpha bar shown below.
    adapter0.selectedIndex = 0

    // add adapter
    widgetPanel.recyclerAdapter.let {
      widgetPanel.showFilterList(if (it == null || it !is StyleAdapter) adapter else null)
    }

    // restore the alpha seek bar of the selected blur background
    mBlurImgBkgContainer.getSelectedBlurImgBkg()?.let {
      // The listener is created on first use and kept for later binds and clicks.
      val alphaSeekListener = mAlphaSeekListener ?: AlphaSeekListener()
      mAlphaSeekListener = alphaSeekListener

      widgetPanel.setSeekBar1ChangeListener(alphaSeekListener)

      // Item 0 is the alpha item, so its seek bar style is used.
      val seekBarOnLayer = mBarStyleManager.styleOf(0)

      widgetPanel.showSeekBar1(
          seekBarOnLayer,
          it.maxValue,
          it.progress
      )
    }
  }

  inner class ItemClickListener : View.OnClickListener {
    override fun onClick(v: View) {
      mBlurImgBkgContainer.getSelectedBlurImgBkg()?.let {
        val tag = v.tag
        // StyleAdapter sets each tag to the item id; a click on a view without an Int tag is
        // ignored.
        if (tag == null || tag !is Int) { return }

        // nothing to do if the item is already selected
        // 项目已被选中时不做任何事
        if (adapter!!.selectedIndex == tag) { return }
        adapter!!.selectedIndex = tag

        adapter!!.notifyDataSetChanged()

        val seekBarOnLayer = mBarStyleManager.styleOf(tag)
        when (tag) {
          0 -> {
            // The bar is set up only when it is not already active for this style.
            if (!widgetPanel.isSeekBar1Active(seekBarOnLayer)) {
              val alphaSeekListener = mAlphaSeekListener ?: AlphaSeekListener()
              mAlphaSeekListener = alphaSeekListener

              widgetPanel.setSeekBar1ChangeListener(alphaSeekListener)

              widgetPanel.showSeekBar1(
                  seekBarOnLayer,
                  it.maxValue,
                  it.progress
              )
            }
          }

          1 -> {
            if (!widgetPanel.isSeekBar2Active(seekBarOnLayer)) {
              val colorSeekListener = mColorSeekListener ?: ColorSeekListener()
              mColorSeekListener = colorSeekListener

              widgetPanel.setSeekBar2ChangeListener(colorSeekListener)

              // The two-way bar runs from 120 down to -120 around the current strength, the same
              // range that Tint.changeStrength clamps to.
              val strength = it.tint.strength
              widgetPanel.hideAll()
              val seekBar2Holder = widgetPanel.seekBar2Layer
              seekBar2Holder.selectedIndex = seekBarOnLayer
              val binding = seekBar2Holder.seekBar
              (binding.k as SeekBar2DirIntKt).setRange(120, -120, strength)
              (binding.h as LinearLayout).visibility = View.VISIBLE
              widgetPanel.showSeekBarPanel()
            }
          }
        }
      }//mBlurImgBkgContainer.getSelectedBlurImgBkg()?.let
    }
  }//class ItemClickListener

  inner class AlphaSeekListener : SeekBar1DirIntKt.SeekBar1DirIntListener {
    override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
      val blurImgBkg = mBlurImgBkgContainer.getSelectedBlurImgBkg() ?: return

      // Unchanged progress returns early, so notifyChanged fires only on real changes.
      if (blurImgBkg.progress == progress) return

      blurImgBkg.progress = progress
      // Progress maps linearly onto 0..255; for example, 25 of 50 gives 127.5, which rounds to
      // 128.
      blurImgBkg.alpha = (progress * 255f / blurImgBkg.maxValue).roundToInt()
      mListener.notifyChanged()
    }

    override fun onStartTracking(seekBar: SeekBar1DirIntKt) {

    }

    override fun onStopTracking(seekBar: SeekBar1DirIntKt) {

    }
  }

  inner class ColorSeekListener : SeekBar2DirIntKt.SeekBar2DirIntListener {
    override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) {
      val blurImgBkg = mBlurImgBkgContainer.getSelectedBlurImgBkg() ?: return

      val tint = blurImgBkg.tint
      if (tint.strength == progress) return

      // changeStrength clamps to -120..120 and derives the tint color; for example, -60 gives
      // black at alpha 60.
      tint.changeStrength(progress)

      mListener.notifyChanged()
    }
  }


}
