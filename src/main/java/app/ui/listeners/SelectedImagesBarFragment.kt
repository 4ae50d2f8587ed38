/*
 * Shows a horizontal strip of thumbnails for images the host activity supplies, plus buttons to
 * clear all images and to request editing. Every view change goes as a message to UiHandler on the
 * main looper. A thumbnail tap posts removeImageAt, the clear button posts removeAllImages,
 * postNotifyDataSetChanged posts updateImgs, and each added child posts scrollToTail. The host
 * activity serves as both DataProvider and Callback and is picked up in onAttach. Removed
 * thumbnail views go into recycledViews, guarded by lock, and are reused when the count grows.
 */
package app.ui.listeners

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.binding.SelectedImagesBarBinding
import app.crop2.DeleteOverlayView
import app.crop2.IntSize
import app.icons2.ArrowIcon3
import app.icons2.LinesFrameIcon
import app.icons2.RangeIcon
import app.icons2.StateIconDrawable
import com.fenleza.square.R

class SelectedImagesBarFragment: Fragment() {
    //	DataProvider	-->

    companion object {
        const val defaultValue = 0
    }

    /**
     * count3 is the number of images wanted in the strip, and getBitmap is asked for each index
     * from 0 to count3 - 1 during an update; a null or recycled bitmap leaves that thumbnail's
     * previous bitmap in place.
     */
    interface DataProvider {
        fun getBitmap(selectedImgIndex:Int):Bitmap?
        val count3:Int
    }

    var dataProvider: DataProvider? = null

    //	CallbackToMainUI	-->

    interface Callback {
        fun onPickRequested()
        /**
         * The tapped thumbnail view has already been taken out of the strip when this fires; the
         * remaining views keep their old tags until the next updateImgs.
         */
        fun onImageRemoved(selectedImgIndex:Int)
        fun onEditRequested()
        fun onAllImagesRemoved()
    }

    @JvmField var callback: Callback? = null

    //	View and UI	-->

    private lateinit var resources: Resources
    /**
     * Created in onCreateView, so postNotifyDataSetChanged called before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var uiHandler: UiHandler

    class UiHandler(val owner: SelectedImagesBarFragment): Handler(Looper.getMainLooper()) {
        companion object {
            const val scrollToTail = 0
            const val removeAllImages = 1
            const val removeImageAt = 2
            const val updateImgs = 3
        }

        /**
         * Set while a removal is being handled, so that further removal
         * messages are ignored until the next update.
         */
        var busy = false
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                // Asks for a scroll past the container width plus one thumbnail; the scroller
                // clamps this to its maximum, so the strip ends up at its right end where new
                // thumbnails are appended.
                scrollToTail -> owner.viewBinding!!.apply {
                    selectedImagesScroller.smoothScrollTo(
                            selectedImagesContainer.width + owner.thumbSize.width,
                            defaultValue
                    )
                }
                // Only the first removal is handled until an updateImgs message clears busy, so
                // further taps or clears are dropped until the host calls
                // postNotifyDataSetChanged.
                removeImageAt -> if (!busy) {
                    busy = true
                    // obj is the view tag, which updateImgs sets to the view's position; anything
                    // that is not an Int is ignored.
                    val selectedImgIndex = msg.obj
                    if (selectedImgIndex is Int) {
                        synchronized(owner.lock) {
                            owner.viewBinding!!.apply {
                                val itemView = selectedImagesContainer.getChildAt(selectedImgIndex)
                                if (itemView != null) {
                                    // A view is kept for reuse only while the pool holds fewer
                                    // than maxImgsNumber, and its bitmap is cleared first so the
                                    // pool holds no image.
                                    if (owner.recycledViews.size < owner.maxImgsNumber &&
                                            itemView is DeleteOverlayView) {
                                        itemView.bitmap = null
                                        owner.recycledViews.add(itemView)
                                    }
                                    selectedImagesContainer.removeViewAt(selectedImgIndex)
                                }
                            }
                        }
                        owner.viewBinding!!.selectedImagesContainer.invalidate()
                        owner.callback!!.onImageRemoved(selectedImgIndex)
                    }
                }
                removeAllImages -> if (!busy) {
                    busy = true
                    synchronized(owner.lock) {
                        owner.viewBinding!!.apply {
                            // Runs childCount times and always takes index 0, because each removal
                            // shifts the rest down; with 3 children the removals are at 0, 0, 0.
                            for (i in 0 until selectedImagesContainer.childCount) {
                                if (owner.recycledViews.size < owner.maxImgsNumber) {
                                    val view = selectedImagesContainer.getChildAt(0) as DeleteOverlayView
                                    view.bitmap = null
                                    owner.recycledViews.add(view)
                                }
                                selectedImagesContainer.removeViewAt(0)
                            }
                        }
                    }
                    owner.viewBinding!!.selectedImagesContainer.invalidate()
                    owner.callback!!.onAllImagesRemoved()
                }
                updateImgs -> {
                    // Skipped while detached, since creating thumbnails needs requireActivity.
                    if (owner.isAdded && owner.activity != null) {
                        val isChange = owner.dataProvider!!.count3
                        owner.viewBinding!!.apply {
                            // Wanted count minus current children: 2 images with 5 children gives
                            // -3, so three views are taken from the front; 4 images with 1 child
                            // gives +3, so three reused or new views are appended.
                            val isTheSame
                                    = isChange - selectedImagesContainer.childCount
                            repeat(Math.abs(isTheSame)) {
                                if (isTheSame < 0) {
                                    synchronized(owner.lock) {
                                        if (owner.recycledViews.size < owner.maxImgsNumber) {
                                            val view = selectedImagesContainer.getChildAt(0) as DeleteOverlayView
                                            view.bitmap = null
                                            owner.recycledViews.add(view)
                                        }
                                    }
                                    selectedImagesContainer.removeViewAt(0)
                                } else if (isTheSame > 0) {
                                    val view = synchronized(owner.lock) {
                                        if (owner.recycledViews.size > 0) {
                                            owner.recycledViews.removeAt(0)
                                        } else {
                                            // Only new views get the thumbnail size and shared
                                            // click listener; pooled views already carry both from
                                            // when they were created.
                                            DeleteOverlayView(owner.requireActivity()).apply {
                                                layoutParams = LinearLayout.LayoutParams(
                                                        owner.thumbSize.width, owner.thumbSize.height
                                                )
                                                setOnClickListener(owner.itemClickListener)
                                            }
                                        }
                                    }
                                    selectedImagesContainer.addView(view)
                                }
                            }

                            // Once the child count matches count3, each child is tagged with its
                            // position so a tap reports the right index.
                            repeat(isChange) {
                                val view = selectedImagesContainer.getChildAt(it) as DeleteOverlayView
                                view.tag = it
                                val bmp = owner.dataProvider!!.getBitmap(it)
                                if (bmp != null && !bmp.isRecycled) {
                                    view.bitmap = bmp
                                    view.invalidate()
                                }
                            }

                            selectedImagesScroller.invalidate()
                            // With AlwaysEnableBtnEdit false, editing is enabled only when there
                            // is at least one image.
                            btnEdit.isEnabled = if (owner.alwaysEnableEdit) true else {
                                owner.dataProvider!!.count3 > 0
                            }

                            imgsNumberPrompt.text = "${owner.resources.getString(R.string.selected_images)} (${owner.dataProvider!!.count3})"
                        }
                    }
                    // Cleared even when the fragment is detached, so removals are accepted again
                    // after any update.
                    busy = false
                }
            }
        }
    }

    /* UI and onClickListeners */
    private var viewBinding: SelectedImagesBarBinding? = null /* nullable breaks leak */
    private var alwaysEnableEdit: Boolean = false
    /**
     * Zero until onCreateView fills it from the thumbnail dimensions.
     */
    private val thumbSize = IntSize(defaultValue, defaultValue)
    private var itemClickListener: ItemClickListener? = null
    private class ItemClickListener(
            private val uiHandler: UiHandler
    ): View.OnClickListener {
        override fun onClick(v: View) {
            val index = v.tag
            // The view's tag travels as msg.obj and becomes the index passed to onImageRemoved.
            uiHandler.sendMessage(Message.obtain(uiHandler, UiHandler.removeImageAt, index))
        }
    }
    private class HomeClickListener(
            private val viewId: Int, private val owner: SelectedImagesBarFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // One listener class serves both buttons, and the id given at construction picks the
            // action.
            when (viewId) {
                R.id.btn_clear ->
                    owner.uiHandler.sendMessage(
                            Message.obtain(owner.uiHandler, UiHandler.removeAllImages))
                R.id.btn_edit -> owner.callback!!.onEditRequested()
            }
        }
    }
    private class ChildChangeListener(
            private val uiHandler: UiHandler
    ) : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            // Posted instead of scrolling directly, so the scroll runs after the handler message
            // that added the child has finished.
            uiHandler.sendMessage(Message.obtain(uiHandler, UiHandler.scrollToTail))
        }
        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }

    /**
     * Default arguments, read back in onCreateView; a caller may replace them before the view is
     * created to change the pool cap and edit-button behavior.
     */
    init {
        arguments = Bundle().apply {
            putInt("MaxImgsNumber", 9)
            putBoolean("AlwaysEnableBtnEdit", false)
        }
    }

    private val lock = Object() /* protect recycledViews */
    /**
     * Caps the size of recycledViews; overwritten from the arguments in onCreateView.
     */
    private var maxImgsNumber = 9
    private val recycledViews = ArrayList<DeleteOverlayView>()
    fun postNotifyDataSetChanged() {
        uiHandler.sendMessage(Message.obtain(uiHandler, UiHandler.updateImgs))
    }

    // #fragment lifecycle#
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement DataProvider or Callback leaves the field null, and the
        // later !! uses throw.
        dataProvider = context as? DataProvider
        callback = context as? Callback
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.viewBinding = SelectedImagesBarBinding.inflate(inflater, container, false)
        // Cached into the private field that updateImgs uses for the prompt text.
        this.resources = this.getResources()
        uiHandler = UiHandler(this)
        viewBinding!!.apply {

            /* UI and listeners */
            selectedImagesContainer.setOnHierarchyChangeListener(ChildChangeListener(uiHandler))
            itemClickListener = ItemClickListener(uiHandler)
            val thumbw = resources.getDimensionPixelSize(R.dimen.selected_img_thumbnail_width)
            val thumbh = resources.getDimensionPixelSize(R.dimen.selected_img_thumbnail_height)
            thumbSize.width = thumbw
            thumbSize.height = thumbh
            arguments!!.apply {
                maxImgsNumber = getInt("MaxImgsNumber", 9)
                alwaysEnableEdit = getBoolean("AlwaysEnableBtnEdit", false)
            }

            val icon1 = StateIconDrawable(
                    ArrowIcon3(Color.WHITE), ArrowIcon3(Color.WHITE), ArrowIcon3(Color.WHITE),
                    0.90f, 0.765f, 0.9f)
            btnEdit.setImageDrawable(icon1)
            btnEdit.setBackgroundResource(R.drawable.selected_imgs_bar_btn_edit_bkg)
            btnEdit.setOnClickListener(HomeClickListener(R.id.btn_edit, this@SelectedImagesBarFragment))

            val icon2 = StateIconDrawable(LinesFrameIcon(), RangeIcon(), LinesFrameIcon(),
                    0.7f, 0.8f, 0.7f)
            btnClear.setImageDrawable(icon2)
            btnClear.setOnClickListener(HomeClickListener(R.id.btn_clear, this@SelectedImagesBarFragment))

            // Fills the strip once the message runs, which happens after this view is returned.
            postNotifyDataSetChanged()
            return root
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no view references after its view is destroyed.
        viewBinding = null
    }
}
