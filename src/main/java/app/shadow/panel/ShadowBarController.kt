/*
 * Drives the shadow controls of a text sticker by linking a row of four style buttons to the edit
 * panel's seek bars. A button click arrives at StyleClickListener, which reads the item's index
 * from the view tag and marks it selected. It then either toggles shadow visibility or shows the
 * matching seek bar, preloaded with the current value and its listener. The seek-bar listeners
 * write offset X, offset Y or blur into the sticker's shadow and call onChanged2. mTextContainer,
 * mListener and mBarStyleManager are lateinit and must be set before any click or slider callback.
 */
package app.shadow.panel

import android.content.res.Resources
import android.view.View
import android.widget.RelativeLayout
import app.sticker.TextSticker
import com.fenleza.common.widget.EditPanelController
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar2DirIntKt

/**
 * Keeps no shadow values of its own; every change goes straight into
 * mTextContainer.sticker.shadow.
 */
class ShadowBarController(
        val barsView: EditPanelController
        ,val resources: Resources
) {
    interface ChangeListener {
        /**
         * Called only after a change that actually altered the sticker's shadow, from a seek bar
         * or the on-off toggle.
         */
        fun onChanged2()
    }
    lateinit var mListener: ChangeListener

    interface BarStyleManager {
        /**
         * Maps a button index (1 offset X, 2 offset Y, 3 blur) to the bar style passed to
         * barsView's show and isActive calls.
         */
        fun toBarStyle(styleIndex: Int): Int
    }
    lateinit var mBarStyleManager: BarStyleManager

    /*
     * 7. holder
     */

    lateinit var mTextContainer: TextSticker.TextStickerHolder

    /*
     * 8. style adapter
     */

    private val lazyAdapter = lazy { ShadowStyleAdapter(resources, StyleClickListener()) }
    /**
     * Built on first access; its StyleClickListener is an inner class, so it reads this
     * controller's holder, bar manager and adapter.
     */
    val adapter: ShadowStyleAdapter get() = lazyAdapter.value

    /*
     * 11. offset x, offset y, blur listener
     */

    inner class OffsetXListener : SeekBar2DirIntKt.SeekBar2DirIntListener {
        override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) {
            val sticker = mTextContainer.sticker ?: return
            val currCount = sticker.shadow.offsetX.count
            // Skipping equal values stops onChanged2 from firing when the bar reports the count it
            // already holds, e.g. progress 5 with offsetX.count 5 does nothing.
            if (progress != currCount) {
                sticker.shadow.offsetX.setCount(progress)
                mListener.onChanged2()
            }
        }
    }
    private val lazyOffsetXListener = lazy { OffsetXListener() }
    val offsetXListener: OffsetXListener get() = lazyOffsetXListener.value
    // The names the text options bar uses
    var barStyleManager: BarStyleManager get() = mBarStyleManager; set(v) { mBarStyleManager = v }
    /**
     * Like barStyleManager above, these aliases read and write the lateinit fields, so reading one
     * before it is set throws.
     */
    var textContainer: TextSticker.TextStickerHolder get() = mTextContainer; set(v) { mTextContainer = v }
    var listener: ChangeListener get() = mListener; set(v) { mListener = v }

    inner class OffsetYListener : SeekBar2DirIntKt.SeekBar2DirIntListener {
        override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) {
            val sticker = mTextContainer.sticker ?: return
            val currCount = sticker.shadow.offsetY.count
            if (progress != currCount) {
                sticker.shadow.offsetY.setCount(progress)
                mListener.onChanged2()
            }
        }
    }
    private val lazyOffsetYListener = lazy { OffsetYListener() }

    inner class BlurListener : SeekBar1DirIntKt.SeekBar1DirIntListener {
        override fun onStartTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onStopTracking(seekBar: SeekBar1DirIntKt) {
        }

        override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
            val sticker = mTextContainer.sticker ?: return
            val currCount = sticker.shadow.blur.count
            if (progress != currCount) {
                sticker.shadow.blur.setCount(progress)
                mListener.onChanged2()
            }
        }
    }
    private val lazyBlurListener = lazy { BlurListener() }

    /*
     * 12. style click listener
     */

    inner class StyleClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            val sticker = mTextContainer.sticker ?: return

            //1. get index and set selected status to adapter
            val index = view.tag
            // The tag is the style id stored by the adapter's onBindViewHolder; a view without an
            // Int tag is ignored.
            if (index == null || index !is Int) return
            adapter.selectedIndex = index
            //2a. prepare flag
            val oldIsOn = sticker.shadow.visible
            val style = sticker.shadow
            //3. handle the clicked button
            when (index) {
                0 -> {//on-off button
                    sticker.shadow.visible = !oldIsOn
                    //1. notify changed
                    mListener.onChanged2()
                    //2b. switch ui
                    val newIsOn = sticker.shadow.visible
                    // Off makes the adapter report a single item, leaving only the on-off button;
                    // on restores all four.
                    adapter.isEnabled = newIsOn
                    if (newIsOn) {//on
                        //1. show seekbar
                        val barStyle = mBarStyleManager.toBarStyle(1)
                        // Switching on jumps to offset X: a click on 0 while hidden gives visible
                        // true, selectedIndex 1 and seek bar 2 showing offsetX.count.
                        adapter.selectedIndex = 1
                        barsView.setSeekBar2ChangeListener(lazyOffsetXListener.value)
                        barsView.showSeekBar2(barStyle, style.offsetX.count)
                    } else {//off
                        //1. hide seekbar bar
                        (barsView.adapterBinding.seekBarLayout as RelativeLayout).visibility = View.INVISIBLE
                    }
                }
                1 -> {
                    //1. show seekbar
                    val barStyle = mBarStyleManager.toBarStyle(index)
                    // When this style's bar is already showing, its listener and value are left as
                    // they are, so a repeat click does not reset it.
                    if (!barsView.isSeekBar2Active(barStyle)) {
                        barsView.setSeekBar2ChangeListener(lazyOffsetXListener.value)
                        barsView.showSeekBar2(barStyle, style.offsetX.count)
                    }
                }
                2 -> {
                    //1. show seekbar
                    val barStyle = mBarStyleManager.toBarStyle(index)
                    if (!barsView.isSeekBar2Active(barStyle)) {
                        barsView.setSeekBar2ChangeListener(lazyOffsetYListener.value)
                        barsView.showSeekBar2(barStyle, style.offsetY.count)
                    }
                }
                3 -> {
                    //1. show seekbar
                    val barStyle = mBarStyleManager.toBarStyle(index)
                    if (!barsView.isSeekBar1Active(barStyle)) {
                        barsView.setSeekBar1ChangeListener(lazyBlurListener.value)
                        // Blur uses the one-direction bar, given the fixed 49 together with the
                        // current blur count.
                        barsView.showSeekBar1(barStyle, 49, style.blur.count)
                    }
                }
            }

            //4. notify data set changed
            adapter.notifyDataSetChanged()
        }
    }
}
