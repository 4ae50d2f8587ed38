/*
 * Hosts a free-form clip editor: the user shapes a line of points over the host's source bitmap
 * using footer buttons, touches in the editor view and a per-axis position seek bar. onAttach
 * takes the host, controller and ad host from the activity context. onCreateView builds the
 * bindings, and then, only when the fragment is marked ready and both host and controller are
 * present, builds the bars, the editor view, a square magnifier view and an optional banner ad.
 * Every action that moves, adds or removes a point changes mPtRList (fractions of the editor size)
 * and mPtList (those fractions times mSize) together, then calls updatePath and invalidates the
 * editor. The title and footer flippers show clip mode at child 0 and position mode otherwise, and
 * resetToClipMode returns them to child 0.
 */
package app.clip.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.e0_2
import androidx.viewbinding.ViewBindings

import app.ads.AdHost
import app.ads.BannerAdManager
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.FileListClickListener
import app.ui.listeners.ListHideClickListener
import app.ui.listeners.ListVisibilityClickListener
import app.binding.EditActionsBinding
import app.binding.MainBinding
import app.binding.SeekBarBinding
import app.crop3.ClipController
import app.crop3.ClipEditorView
import app.crop3.ClipPolygon
import app.crop3.CropView
import app.icons2.ArrowIcon2
import app.icons2.CheckIcon3
import app.icons2.CircleIcon
import app.icons2.DialIcon
import app.icons2.DotRingIcon
import app.icons2.DotsLinesIcon
import app.icons2.LineMarkIcon
import app.icons2.NullableLineIcon
import app.icons2.PlusIcon
import app.icons2.PointPairAltIcon
import app.icons2.PointPairIcon
import app.icons2.StateIconDrawable
import app.icons2.ToolIcon
import app.icons2.TriangleCornerIcon
import app.crop2.IntSize
import app.crop2.PlaceholderHolder

import com.google.android.gms.internal.ads.ua0
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar1DirLayer
import com.fenleza.square.R

import res.ColorResolver
import math.MathUtils
import solver.rows.PickerView
import titlebar.ColorPickerView

/**
 * Registered with the editor view in onCreateView, so the view's start, move and end events arrive
 * in onClipStart, onClipMove and onClipEnd.
 */
class FreeClipFragment: BaseBackToCloseFragment(), ClipEditorView.ClipEventListener {
    // Under these names the square editor hosts it beside the shape clip's and the filter's hosts
    // (their clip and sourceBitmap, and the save base's bitmap, stand under the same JVM names).
    interface ClipHost {
        val polygonClip: ClipPolygon
        val sourceBitmap: Bitmap
    }

    companion object {
        const val DEFAULT_MODE = 0

        /** The main bar's back button: asks the host to close the screen. */
        @JvmStatic fun closeClip(f: FreeClipFragment) { f.backHandler?.onFragmentClosed(f.type, f) }

        /** Redraws the editor after the clip is handed on. */
        @JvmStatic fun updateClipView(f: FreeClipFragment) { f.mFreeClipView.invalidate() }
    }

    /**
     * Both fields are set in onAttach by a safe cast of the context, so they are null when the
     * activity does not implement the interface; controller exposes the second one.
     */
    private var mHost: ClipHost? = null
    private var mCallback: ClipController? = null
    val controller get() = mCallback

    /**
     * These lateinit fields are assigned only in onCreateView, past the readiness gate; reading
     * one before that throws UninitializedPropertyAccessException, which is why onStart, onStop
     * and onBackPressed check isInitialized first.
     */
    lateinit var mClip: ClipPolygon
    lateinit var mTitleBar: TitleBar
    lateinit var mFreeClipView: ClipEditorView
    lateinit var mFreeClipDraggingView: CropView
    lateinit var mLinePtPosBar: LinePtPosBar
    lateinit var mFooterBar: FooterBar

    /**
     * Both stay null for pro users or when the context is not an AdHost, so every ad lifecycle
     * call below goes through a safe call and becomes a no-op.
     */
    private var adHost: AdHost? = null
    private var adController: BannerAdManager? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the inner bar classes read it with !!
     * while they are constructed, so they must be built inside that window.
     */
    private var mViewBinding: MainBinding? = null

    /**
     * Starts false and must be set true before the view is created; otherwise onCreateView returns
     * the bare inflated layout and none of the editor parts exist.
     */
    var isViewReady = false
    init {
        // Default arguments, so onCreateView reads false for both flags unless the bundle is
        // replaced before the view is created.
        arguments = Bundle().apply {
            putBoolean("showTypePicker", false)
            putBoolean("isPro", false)
        }
    }

    override val type: Int
        get() = 200

    /**
     * Only the first footer press or the first onClipStart, whichever comes first, calls the
     * controller's reset; nothing in this class sets the flag back to false.
     */
    private var hasNotifiedCallback = false

    /**
     * Wraps the title flipper, whose child 0 is the main bar with back, type picker and apply
     * buttons, and the sub bar shown during position mode.
     */
    inner class TitleBar(showTypePicker: Boolean) {
        val flipper: ViewFlipper = mViewBinding!!.titleBar.flipper
        val subBar: PlaceholderHolder

        init {
            val mainBar: EditActionsBinding = mViewBinding!!.titleBar.mainBar
            mainBar.run {
                // Each StateIconDrawable below gets the same icon in all three slots, so the
                // buttons differ between states only in the three numbers that follow.
                popCornerIcon.setImageDrawable(TriangleCornerIcon(0xFFFFFFFF.toInt()))
                backButton.setImageDrawable(StateIconDrawable(
                    ArrowIcon2(0xFFFFFFFF.toInt()),
                    ArrowIcon2(0xFFFFFFFF.toInt()),
                    ArrowIcon2(0xFFFFFFFF.toInt()),
                    0.8F,
                    0.68F,
                    0.8F
                ))
                addButton.setImageDrawable(StateIconDrawable(
                    PlusIcon(),
                    PlusIcon(),
                    PlusIcon(),
                    0.5F,
                    0.425F,
                    0.5F
                ))
                applyButton.setImageDrawable(StateIconDrawable(
                    CheckIcon3(0xFFFFFFFF.toInt()),
                    CheckIcon3(0xFFFFFFFF.toInt()),
                    CheckIcon3(0xFFFFFFFF.toInt()),
                    0.8F,
                    0.68F,
                    0.8F
                ))
            }
            // onBackPressed later clicks a view of this holder to leave position mode.
            subBar = PlaceholderHolder(mViewBinding!!.titleBar.subBar)
        }

        /**
         * Returns the TitleBar through apply, so onCreateView can construct it and wire it in one
         * expression.
         */
        fun init(context: Context, showTypePicker: Boolean) = apply {
            val mainBar: EditActionsBinding = mViewBinding!!.titleBar.mainBar
            val resources = context.resources
            // The label joins the clip and clip_free strings with " - ".
            val title = "${resources.getString(R.string.clip)} - ${resources.getString(R.string.clip_free)}"
            mainBar.label.text = title

            mainBar.backButton.setOnClickListener(DispatchingClickListener(3, this@FreeClipFragment))

            val onTypeClickListner = FileListClickListener(2, this@FreeClipFragment)
            // The picker area keeps its listener but takes clicks only when showTypePicker is
            // true, and its corner icon is hidden in the same case.
            mainBar.pickerLayout.setOnClickListener(onTypeClickListner)
            mainBar.pickerLayout.isEnabled = showTypePicker
            mainBar.popCornerIcon.visibility = if (showTypePicker) View.VISIBLE else View.GONE

            mainBar.applyButton.setOnClickListener(ListVisibilityClickListener(3, this@FreeClipFragment))
            // The sub bar gets the sub_bkg_color background, and its image view gets the
            // ListHideClickListener that onBackPressed triggers.
            val subBarBinding = mViewBinding!!.titleBar.subBar
            (subBarBinding.a as LinearLayout).setBackgroundColor(
                ColorResolver.getColor(R.color.sub_bkg_color, resources)
            )
            val onSubBackButtonListner = ListHideClickListener(2, this@FreeClipFragment)
            (subBarBinding.b as ImageView).setOnClickListener(onSubBackButtonListner)
        }
    }

    /**
     * Lays out the footer action bar at the given size and colour with eight buttons; the button
     * at index i has its action in the matching tag branch of FooterButtonListener.
     */
    inner class FooterBar(size: IntSize, bkgColor: Int) {
        val flipper: ViewFlipper = mViewBinding!!.footerBar.flipper
        val actionBar: ImgLabelBtnBarKt = mViewBinding!!.footerBar.mainFooterActionBar
        val seekBarLayer: LinearLayout = mViewBinding!!.footerBar.seekBar1dLayer.root
        /**
         * The seek bar layer is the flipper's other child, shown in position mode.
         */
        val seekBarHolder = SeekBar1DirLayer(mViewBinding!!.footerBar.seekBar1dLayer)

        init {
            actionBar.run {
                applySize(size, bkgColor)
                // Eight buttons without a back button; the loop below and the tags in
                // FooterButtonListener assume indexes 0 to 7.
                rebuildButtons(8, withBackBtn = false)
                updateBtn(
                    0,
                    R.string.add_segment,
                    StateIconDrawable(LineMarkIcon(), LineMarkIcon(), LineMarkIcon(), 1.0F, 0.85F, 1.0F)
                )
                updateBtn(
                    1,
                    R.string.delete_segment,
                    StateIconDrawable(NullableLineIcon(), NullableLineIcon(), NullableLineIcon(), 1.0F, 0.85F, 1.0F)
                )
                updateBtn(
                    2,
                    R.string.previous_pt,
                    StateIconDrawable(DialIcon(), DialIcon(), DialIcon(), 0.95F, 0.8075F, 0.95F).apply { applyAlpha(180) }
                )
                updateBtn(
                    3,
                    R.string.next_pt,
                    StateIconDrawable(DialIcon(), DialIcon(), DialIcon(), 0.95F, 0.8075F, 0.95F)
                )
                updateBtn(
                    4,
                    R.string.position,
                    StateIconDrawable(DotsLinesIcon(), DotsLinesIcon(), DotsLinesIcon(), 1.0F, 0.85F, 1.0F)
                )
                updateBtn(
                    5,
                    R.string.add_pt,
                    StateIconDrawable(PointPairIcon(), PointPairIcon(), PointPairIcon(), 1.0F, 0.85F, 1.0F)
                )
                updateBtn(
                    6,
                    R.string.delete_pt,
                    StateIconDrawable(PointPairAltIcon(), PointPairAltIcon(), PointPairAltIcon(), 1.0F, 0.85F, 1.0F)
                )
                updateBtn(
                    7,
                    R.string.preview,
                    StateIconDrawable(ToolIcon(), ToolIcon(), ToolIcon(), 1.0F, 0.85F, 1.0F)
                )
                // One listener instance serves all eight buttons and picks the action from the
                // clicked view's tag.
                val onFooterBtnClickListner = FooterButtonListener()
                for (i in 0 until 8) {
                    setBtnClickListener(i, onFooterBtnClickListner)
                }
            }
        }

        inner class FooterButtonListener : View.OnClickListener {
            /**
             * Clears the bar's selection before acting, so only the preview branch can leave a
             * button selected. It redraws the editor after every branch, including previous and
             * next, which change only the selection and do not call updatePath.
             */
            override fun onClick(view: View) {
                if (!hasNotifiedCallback) {
                    hasNotifiedCallback = true
                    mCallback?.reset()
                }

                actionBar.clearSelection()

                // Each button's tag must be its Int index; a null or non-Int tag makes this cast
                // throw.
                when (view.tag as Int) {
                    0 -> mFreeClipView.clipLine.run {
                        // Adding a segment first reopens a closed line, so the new point extends
                        // an open path.
                        if (isClosed) {
                            isClosed = false
                            updatePath()
                        }

                        // Copies the last relative point and moves it toward the centre: the
                        // quadrant picks which axis moves by 0.1 and which by 0.15. For example,
                        // (0.2, 0.3) becomes (0.3, 0.45) and (0.9, 0.2) becomes (0.75, 0.3). A
                        // coordinate of exactly 0.5 counts as the left or top half. This reads the
                        // last point, so mPtRList must not be empty.
                        val lastPoint = PointF(
                            mPtRList[mPtRList.size - 1].x,
                            mPtRList[mPtRList.size - 1].y
                        )
                        if (lastPoint.x <= 0.5f && lastPoint.y <= 0.5f) {
                            lastPoint.offset(0.1f, 0.15f)
                        } else if (lastPoint.x > 0.5f && lastPoint.y <= 0.5f) {
                            lastPoint.offset(-0.15f, 0.1f)
                        } else if (lastPoint.x > 0.5f && lastPoint.y > 0.5f) {
                            lastPoint.offset(-0.15f, -0.1f)
                        } else {
                            lastPoint.offset(0.1f, -0.15f)
                        }
                        mPtRList.add(lastPoint)
                        // The pixel point is the relative point times mSize, which keeps both
                        // lists the same length and in the same order.
                        mPtList.add(
                            PointF(
                                lastPoint.x * mSize.width,
                                lastPoint.y * mSize.height
                            )
                        )

                        // The new point becomes the selected one.
                        mSelectedPtIndex = mPtRList.size - 1

                        updatePath()
                    }

                    1 -> mFreeClipView.clipLine.run {
                        if (isClosed) {
                            isClosed = false
                            updatePath()
                        }

                        // Removes the last point only while more than three remain, then clamps
                        // the selection to the new last index. For example, with five points and
                        // index 4 selected, four remain and the selection becomes 3. A closed line
                        // is reopened even when nothing is removed.
                        if (mPtList.size > 3) {
                            mPtRList.removeAt(mPtRList.size - 1)
                            mPtList.removeAt(mPtList.size - 1)
                            val maxIndex = mPtList.size - 1
                            mSelectedPtIndex = if (mSelectedPtIndex <= maxIndex) mSelectedPtIndex else maxIndex
                            updatePath()
                        }
                    }

                    2 -> mFreeClipView.clipLine.run {
                        // Steps back with wrap-around: from index 0 the selection goes to the last
                        // point.
                        mSelectedPtIndex--
                        if (mSelectedPtIndex < 0) {
                            mSelectedPtIndex = mPtRList.size - 1
                        }
                    }

                    3 -> mFreeClipView.clipLine.run {
                        // Steps forward with wrap-around: past the last index the selection
                        // returns to 0.
                        mSelectedPtIndex++
                        mSelectedPtIndex = if (mSelectedPtIndex <= mPtRList.size - 1) mSelectedPtIndex else 0
                    }

                    4 -> {
                        mTitleBar.subBar.setLabelResource(R.string.position)
                        // Each flipper advances only when it still shows child 0, so pressing
                        // position again does not move past the position-mode child.
                        if (mTitleBar.flipper.displayedChild == 0) {
                            mTitleBar.flipper.run {
                                e0_2.setFlipperAnimations(this, 300, 300)
                                showNext()
                            }
                        }

                        if (mFooterBar.flipper.displayedChild == 0) {
                            mFooterBar.flipper.run {
                                e0_2.setFlipperAnimations(this, 400, 400)
                                showNext()
                            }
                        }
                        // Converts the selected relative point into whole seek-bar steps, round(x
                        // / INTERVAL). For example, x = 0.4 gives step 80. PosSeekBarListener
                        // compares incoming progress with these two values.
                        mFreeClipView.clipLine.run {
                            mPtRList[mSelectedPtIndex].let {
                                currentAnchorIndex = MathUtils.roundToInt(it.x / INTERVAL)
                                currentSelectedIndex = MathUtils.roundToInt(it.y / INTERVAL)
                            }
                        }
                        mLinePtPosBar.run {
                            // Both axis buttons are cleared, and then btnX's click listener runs
                            // as if tapped, so position mode always opens on the X axis.
                            btnX.isSelected = false
                            btnY.isSelected = false
                            btnX.performClick()
                            pointBar.visibility = View.VISIBLE
                        }
                        // Stays on until resetToClipMode turns it off.
                        mFreeClipView.highlightAll = true
                    }

                    5 -> mFreeClipView.clipLine.run {
                        // Inserts the midpoint between the selected point and a neighbour, and
                        // leaves the new point selected. If the last point is selected, the
                        // neighbour is the previous point and the insert at the same index pushes
                        // the old last point one place on. For example, points (0.6,0.4) and
                        // (0.8,0.8) give (0.7,0.6) at index 3. Otherwise the neighbour is the next
                        // point and the selection moves up one first, so the midpoint lands
                        // between them. Selecting the last point needs at least two points.
                        val selectedPt = mPtRList[mSelectedPtIndex]
                        val newPoint = PointF()
                        if (mSelectedPtIndex == mPtRList.size - 1) {
                            val prePt = mPtRList[mSelectedPtIndex - 1]
                            newPoint.set(
                                (prePt.x + selectedPt.x) * 0.5f,
                                (prePt.y + selectedPt.y) * 0.5f
                            )
                        } else {
                            val nextPt = mPtRList[mSelectedPtIndex + 1]
                            newPoint.set(
                                (nextPt.x + selectedPt.x) * 0.5f,
                                (nextPt.y + selectedPt.y) * 0.5f
                            )
                            mSelectedPtIndex++
                        }
                        mPtRList.add(mSelectedPtIndex, newPoint)
                        mPtList.add(
                            mSelectedPtIndex,
                            PointF(
                                newPoint.x * mSize.width,
                                newPoint.y * mSize.height
                            )
                        )
                        updatePath()
                    }

                    6 -> mFreeClipView.clipLine.run {
                        if (isClosed) {
                            isClosed = false
                            updatePath()
                        }
                        // Same guard and clamp as deleting a segment, but this removes the
                        // selected point. For example, with four points and index 3 selected,
                        // index 2 becomes selected; with index 1 selected, the point that followed
                        // moves into index 1 and stays selected.
                        if (mPtList.size > 3) {
                            mPtRList.removeAt(mSelectedPtIndex)
                            mPtList.removeAt(mSelectedPtIndex)
                            val maxIndex = mPtList.size - 1
                            mSelectedPtIndex = if (mSelectedPtIndex <= maxIndex) mSelectedPtIndex else maxIndex
                            updatePath()
                        }
                    }

                    7 -> {
                        // Toggles between open and closed. Only closing marks the button selected,
                        // since clearSelection already ran at the start of onClick.
                        mFreeClipView.clipLine.run {
                            if (isClosed) {
                                isClosed = false
                                updatePath()
                            } else {
                                isClosed = true
                                updatePath()
                                view.isSelected = true
                            }
                        }
                    }
                }
                mFreeClipView.invalidate()
            }
        }
    }

    /**
     * Builds a three-point guide from pixel coordinates around the selected point: for the first
     * point, it and the next two; for the last, it and the two before it, nearest first; otherwise
     * the previous point, the point itself and the next one. This needs at least three points, and
     * the delete actions never remove a point when three or fewer remain.
     */
    override fun onClipMove() {
        val clipLine = mFreeClipView.clipLine
        val clipGuide = ArrayList<PointF>(3)
        when (clipLine.mSelectedPtIndex) {
            0 -> {
                clipLine.mPtList[clipLine.mSelectedPtIndex].let { clipGuide.add(PointF(it.x, it.y)) }
                clipLine.mPtList[clipLine.mSelectedPtIndex + 1].let { clipGuide.add(PointF(it.x, it.y)) }
                clipLine.mPtList[clipLine.mSelectedPtIndex + 2].let { clipGuide.add(PointF(it.x, it.y)) }
            }
            clipLine.mPtList.size - 1 -> {
                clipLine.mPtList[clipLine.mSelectedPtIndex].let { clipGuide.add(PointF(it.x, it.y)) }
                clipLine.mPtList[clipLine.mSelectedPtIndex - 1].let { clipGuide.add(PointF(it.x, it.y)) }
                clipLine.mPtList[clipLine.mSelectedPtIndex - 2].let { clipGuide.add(PointF(it.x, it.y)) }
            }
            else -> {
                clipLine.mPtList[clipLine.mSelectedPtIndex - 1].let { clipGuide.add(PointF(it.x, it.y)) }
                clipLine.mPtList[clipLine.mSelectedPtIndex].let { clipGuide.add(PointF(it.x, it.y)) }
                clipLine.mPtList[clipLine.mSelectedPtIndex + 1].let { clipGuide.add(PointF(it.x, it.y)) }
            }
        }

        mFreeClipDraggingView.run {
            // Passes copies of the points, so the magnifier never holds the clip line's own PointF
            // objects, together with the editor's source-to-display ratio.
            updateCrop(
                clipGuide,
                mFreeClipView.clipLine.let { PointF(it.mPtList[it.mSelectedPtIndex].x, it.mPtList[it.mSelectedPtIndex].y) },
                mFreeClipView.src2DstRatio
            )
            // The magnifier is created hidden and shows on the first move; onClipEnd hides it
            // again.
            if (visibility != View.VISIBLE) {
                visibility = View.VISIBLE
            }
            invalidate()
        }
    }

    /**
     * Holds the position-mode controls: the X and Y axis buttons and the text that shows the
     * current step.
     */
    inner class LinePtPosBar {
        val pointBar: LinearLayout = mViewBinding!!.clipLinePtPosBar
        val btnX: ImageView = mViewBinding!!.btnX
        val btnY: ImageView = mViewBinding!!.btnY
        val posIndexText: TextView = mViewBinding!!.posIndexValue

        init {
            val resources: Resources = pointBar.resources
            val highlightFocusedColor = ColorResolver.getColor(R.color.clicked_color0, resources)

            // Both axis buttons share a circle background: a fixed colour in the first slot and
            // the clicked_color0 resource colour in the other two.
            btnX.background = StateIconDrawable(
                CircleIcon(0xee555555.toInt()),
                CircleIcon(highlightFocusedColor),
                CircleIcon(highlightFocusedColor),
                1.0F,
                1.0F,
                1.0F
            )
            btnY.background = StateIconDrawable(
                CircleIcon(0xee555555.toInt()),
                CircleIcon(highlightFocusedColor),
                CircleIcon(highlightFocusedColor),
                1.0F,
                1.0F,
                1.0F
            )
            // The two axis icons are the same except that btnX's icon has applyAlpha(90).
            btnX.setImageDrawable(StateIconDrawable(DotRingIcon(), DotRingIcon(), DotRingIcon(), 0.9F, 0.765F, 0.9F).apply {
                applyAlpha(90)
            })
            btnY.setImageDrawable(StateIconDrawable(DotRingIcon(), DotRingIcon(), DotRingIcon(), 0.9F, 0.765F, 0.9F))

            posIndexText.setOnClickListener(PosIndexClickListener())
            // The axis listeners get this bar and the fragment.
            btnX.setOnClickListener(BtnXClickListener(this, this@FreeClipFragment))
            btnY.setOnClickListener(BtnYClickListener(this, this@FreeClipFragment))
        }

        @SuppressLint("SetTextI18n")
        fun setPosIndex(index: Int) {
            posIndexText.text = "$index"
        }
    }
    /**
     * Size of one position step as a fraction of the editor size, 0.005, so 200 steps span the
     * whole 0 to 1 relative range and step 80 means 0.4.
     */
    private val INTERVAL = 1F / 200

    /**
     * Moves one coordinate of the selected point; isXAxis picks whether progress drives
     * currentAnchorIndex and x, or currentSelectedIndex and y.
     */
    inner class PosSeekBarListener(private val isXAxis: Boolean): SeekBar1DirIntKt.SeekBar1DirIntListener {
        override fun onStartTracking(seekBar: SeekBar1DirIntKt) {
        }
        override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
            mFreeClipView.clipLine.apply {
                // Does nothing when the progress equals the stored step for this axis, so a
                // repeated value does not rebuild the path.
                if (progress != if (isXAxis) currentAnchorIndex else currentSelectedIndex) {
                    if (isXAxis) {
                        currentAnchorIndex = progress
                        mPtRList[mSelectedPtIndex].let {
                            // The relative value is step times INTERVAL and the pixel value is
                            // that times mSize. For example, progress 120 on an editor 800 high
                            // gives y = 0.6 and a pixel y of 480.
                            it.x = currentAnchorIndex * INTERVAL
                            mPtList[mSelectedPtIndex].x = mSize.width * it.x
                            updatePath()
                            mFreeClipView.invalidate()
                        }
                        mLinePtPosBar.setPosIndex(progress)
                    } else {
                        currentSelectedIndex = progress
                        mPtRList[mSelectedPtIndex].let {
                            it.y = currentSelectedIndex * INTERVAL
                            mPtList[mSelectedPtIndex].y = mSize.height * it.y
                            updatePath()
                            mFreeClipView.invalidate()
                        }
                        mLinePtPosBar.setPosIndex(progress)
                    }
                }
            }
        }
        override fun onStopTracking(seekBar: SeekBar1DirIntKt) {
        }
    }

    /**
     * Leaves position mode. It relies on showNext wrapping from the position-mode child back to
     * child 0, hides the point bar, and turns off highlightAll.
     */
    fun resetToClipMode() {
        if (mTitleBar.flipper.displayedChild != 0) {
            mTitleBar.flipper.run {
                e0_2.setFlipperAnimations(this, 400, 400)
                showNext()
            }
        }

        mLinePtPosBar.pointBar.visibility = View.GONE

        if (mFooterBar.flipper.displayedChild != 0) {
            mFooterBar.flipper.run {
                e0_2.setFlipperAnimations(this, 300, 300)
                showNext()
            }
        }

        mFreeClipView.run {
            highlightAll = false
            invalidate()
        }
    }

    /**
     * Safe casts: any interface the activity lacks leaves its field null instead of throwing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mHost = context as? ClipHost
        mCallback = context as? ClipController
        adHost = context as? AdHost
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_free_clip, container, false)

        // Binds views by hand. Each missing id throws a NullPointerException that names the
        // resource, and the footer and title roots must be ViewFlippers or the casts throw.
        val adViewContainer = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.ad_view_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ad_view_container))
        val btnX = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btn_x)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_x))
        val btnY = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btn_y)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.btn_y))
        val clipLinePtPosBar = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.clip_line_pt_pos_bar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.clip_line_pt_pos_bar))
        val clipViewContainer = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.clip_view_container)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.clip_view_container))
        val footerBarView = ViewBindings.findChildViewById<View>(rootView, R.id.footer_bar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.footer_bar))
        val footerFlipper = footerBarView as ViewFlipper
        val mainFooterActionBar = ViewBindings.findChildViewById<ImgLabelBtnBarKt>(footerBarView, R.id.main_footer_action_bar)
            ?: throw NullPointerException("Missing required view with ID: " + footerBarView.resources.getResourceName(R.id.main_footer_action_bar))
        val seekBarLayerView = ViewBindings.findChildViewById<View>(footerBarView, R.id.seek_bar_1d_layer)
            ?: throw NullPointerException("Missing required view with ID: " + footerBarView.resources.getResourceName(R.id.seek_bar_1d_layer))
        val footerBar = PickerView(
            footerFlipper,
            footerFlipper,
            mainFooterActionBar,
            SeekBarBinding.bind(seekBarLayerView)
        )
        val posIndexValue = ViewBindings.findChildViewById<TextView>(rootView, R.id.pos_index_value)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.pos_index_value))
        val titleBarView = ViewBindings.findChildViewById<View>(rootView, R.id.title_bar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title_bar))
        val titleFlipper = titleBarView as ViewFlipper
        val mainBarView = ViewBindings.findChildViewById<View>(titleBarView, R.id.main_bar)
            ?: throw NullPointerException("Missing required view with ID: " + titleBarView.resources.getResourceName(R.id.main_bar))
        val mainBar = EditActionsBinding.bind(mainBarView)
        val subBarView = ViewBindings.findChildViewById<View>(titleBarView, R.id.sub_bar)
            ?: throw NullPointerException("Missing required view with ID: " + titleBarView.resources.getResourceName(R.id.sub_bar))
        val titleBar = ColorPickerView(
            titleFlipper,
            titleFlipper,
            mainBar,
            ua0.a(subBarView)
        )

        // After this assignment the inner bar classes can read their views through mViewBinding.
        mViewBinding = MainBinding(
            rootView as LinearLayout,
            adViewContainer,
            btnX,
            btnY,
            clipLinePtPosBar,
            clipViewContainer,
            footerBar,
            posIndexValue,
            titleBar
        )

        val bundle = arguments
        // A missing key or missing bundle gives false for both flags.
        val showTypePicker = bundle?.getBoolean("showTypePicker") ?: false
        val isPro = bundle?.getBoolean("isPro") ?: false

        // The editor is only built once the view is marked ready and both host and callback are attached.
        if (!isViewReady || mHost == null || mCallback == null) return mViewBinding!!.root
        val resources = resources

        // The title bar is wired with the flipper's context and the same showTypePicker flag.
        mTitleBar = TitleBar(showTypePicker).apply { init(flipper.context, showTypePicker) }
        // The footer spans the full screen width at footer_bar_height, on the title-bar background
        // colour.
        mFooterBar = FooterBar(
            IntSize(
                resources.displayMetrics.widthPixels,
                resources.getDimensionPixelSize(R.dimen.footer_bar_height)
            ),
            ColorResolver.getColor(
                R.color.title_bar_bkg_color,
                resources
            )
        )
        mLinePtPosBar = LinePtPosBar()
        mClip = mHost!!.polygonClip

        val adViewHeight = BannerAdManager.BannerSizeHelper.getBannerHeight(resources)
        val mClipViewMargin = resources.getDimensionPixelSize(R.dimen.clip_view_margin)
        // The editor area sits below the ad (non-pro only) and one margin, and loses the title
        // bar, that offset, a bottom margin and the footer from the screen height. For example,
        // with height 2000, title 150, ad 150, margin 20 and footer 200: topOffset is 170 and the
        // height is 1460; a width of 1080 gives 1040.
        val topOffset = (if (!isPro) adViewHeight else 0) + mClipViewMargin
        val containerHeight = resources.displayMetrics.heightPixels -
                resources.getDimensionPixelSize(R.dimen.title_bar_height) -
                topOffset -
                mClipViewMargin -
                resources.getDimensionPixelSize(R.dimen.footer_bar_height)
        val containerWidth = resources.displayMetrics.widthPixels - mClipViewMargin * 2
        // An empty point list from the host is passed as null, and the fragment registers itself
        // for the editor's clip events.
        mFreeClipView = ClipEditorView(
            requireActivity(),
            IntSize(containerWidth, containerHeight),
            mClip.points.ifEmpty { null },
            mHost!!.sourceBitmap
        ).apply { setOnClipEventListener(this@FreeClipFragment) }

        val containerLayoutParam = RelativeLayout.LayoutParams(
            containerWidth,
            containerHeight
        )
        // Left margin and top offset only; the right and bottom come from the computed width and
        // height.
        containerLayoutParam.setMargins(
            mClipViewMargin,
            topOffset,
            0,
            0
        )

        // The magnifier is a square 30 percent of the shorter editor side; for example, 1040 by
        // 1460 gives 312 pixels.
        val maxLength = (if (containerWidth <= containerHeight) containerWidth else containerHeight)
        val draggingViewLength = MathUtils.roundToInt(maxLength * 0.3f)
        mFreeClipDraggingView = CropView(
            requireActivity(),
            mHost!!.sourceBitmap,
            draggingViewLength
        )
        val draggingViewLayoutParam = RelativeLayout.LayoutParams(
            draggingViewLength,
            draggingViewLength
        )
        mFreeClipDraggingView.visibility = View.GONE
        // Its top margin is the ad height.
        draggingViewLayoutParam.setMargins(0, adViewHeight, 0, 0)

        // The editor goes in at index 0 and the magnifier at index 1, so the magnifier draws on
        // top of it.
        mViewBinding!!.overlay.addView(
            mFreeClipView,
            0,
            containerLayoutParam
        )
        mViewBinding!!.overlay.addView(
            mFreeClipDraggingView,
            1,
            draggingViewLayoutParam
        )

        // A banner manager is created only for non-pro users whose AdHost returns a config;
        // otherwise adController stays null.
        val config = if (!isPro) {
            adHost?.getAdConfig()
        } else {
            null
        }
        config?.let {
            adController = BannerAdManager(
                mViewBinding!!.adViewContainer,
                it,
                adHost!!.isAdEnabled()
            )
        }
        return mViewBinding!!.root
    }

    override fun onClipStart() {
        // A touch on the editor counts as the first edit in the same way as a footer press.
        if (!hasNotifiedCallback) {
            hasNotifiedCallback = true
            mCallback?.reset()
        }

        if (mFooterBar.flipper.displayedChild != 0) { // is seek bar 1d layer showing
            resetToClipMode()
        }
    }

    override fun onClipEnd() {
        // Hides the magnifier that onClipMove showed.
        mFreeClipDraggingView.visibility = View.GONE
    }

    override fun onResume() {
        adController?.resumeAd()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        adController?.pauseAd()
    }

    override fun onStart() {
        super.onStart()
        // Gives both views their bitmap back after onStop dropped it.
        if (view != null && ::mFreeClipView.isInitialized) {
            mHost?.let {
                mFreeClipView.bitmap = it.sourceBitmap
                mFreeClipDraggingView.bitmap = it.sourceBitmap
            }
        }
    }

    override fun onStop() {
        // Both views lose the bitmap while stopped. Both are assigned in the same pass of
        // onCreateView, so checking mFreeClipView covers the magnifier as well.
        adController?.suspendAd()

        if (view != null && ::mFreeClipView.isInitialized) {
            mFreeClipView.bitmap = null
            mFreeClipDraggingView.bitmap = null
        }

        super.onStop()
    }

    override fun onDestroyView() {
        // The lateinit bar and view fields are not cleared here; only the binding is.
        mViewBinding = null
        super.onDestroyView()
    }

    override fun onBackPressed() {
        // In position mode, back clicks the sub bar view wired with ListHideClickListener instead
        // of closing; otherwise the base class handles it.
        if (view != null && ::mTitleBar.isInitialized && mTitleBar.flipper.displayedChild != 0) {
            (mTitleBar.subBar.views.b as ImageView).performClick()
        } else {
            super.onBackPressed()
        }
    }
}
