/*
 * Lets the user crop a source bitmap to one of twelve path shapes and hands the result back
 * through a ClipController. onAttach takes the host, controller and ad host from the context.
 * onCreateView builds the title bar, a crop view sized from the screen and a scrollable shape bar,
 * but only when isReady is true and both host and controller are present. The first shape click or
 * crop-region change calls reset() once, and the apply button writes the crop rectangle into the
 * host's ShapeClip before passing it to setClipShape. A banner ad is created unless "isPro" is
 * set, and it follows the resume, pause and destroy callbacks.
 */
package app.clip.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import app.ads.AdHost
import app.ads.BannerAdManager
import app.binding.EditActionsBinding as TitleBarBinding
import app.crop2.ArBarBase
import app.crop2.IntSize
import app.crop3.ClipController
import app.crop3.ImageCropView
import app.crop3.ShapeClip
import app.icons2.ArrowIcon2
import app.icons2.CheckIcon3
import app.icons2.PlusIcon
import app.icons2.StateIconDrawable
import app.icons2.TriangleCornerIcon
import app.shape5.PathShape
import app.square.AdUnitConfigPrimary
import app.ui.listeners.BaseBackToCloseFragment
import com.google.android.gms.internal.ads.nk0
import com.google.android.gms.internal.ads.vw1
import com.fenleza.square.R

/**
 * 一個用來剪裁圖片的碎片。
 */
class ShapeClipFragment : BaseBackToCloseFragment() {

    /**
     * Supplies the bitmap to crop and the ShapeClip object that this fragment edits in place.
     */
    interface ShapeClipHost {
        val sourceBitmap: Bitmap
        val clip: ShapeClip
    }

    companion object {
        const val NO_VALUE = 0
    }
    override val type = 200

    // Reference
    var host: ShapeClipHost? = null
    /**
     * Like host and adHost, this stays null when the context does not implement the interface;
     * onCreateView then skips building the UI.
     */
    var clipListener: ClipController? = null
    var adHost: AdHost? = null

    // Ad
    var adManager: BannerAdManager? = null

    // View
    lateinit var shapeClipView: ImageCropView
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var viewBinding: vw1? = null

    /**
     * One instance is shared by every shape item; each item's tag holds its shape id.
     */
    inner class ShapeItemClickListener: View.OnClickListener {
        override fun onClick(v: View) {
            // hasClipChanged is shared with the crop view's region listener, so whichever edit
            // comes first triggers the single reset() call.
            if (!hasClipChanged) {
                hasClipChanged = true
                clipListener?.reset()
            }

            // Relies on ShapeActionBar having stored an Int id as the tag.
            val shape = v.tag as Int
            // Tapping the shape that is already selected changes nothing apart from the first-edit
            // reset.
            if (clip.type != shape) {
                clip.type = shape
                // Clearing every item before selecting the tapped one keeps exactly one item
                // selected.
                for (i in shapeActionBar.shapeIds) {
                    shapeActionBar.shapeViews.get(i).isSelected = false
                }
                v.isSelected = true

                // The clip region is recomputed for the new shape before the redraw is requested.
                shapeClipView.setShape(shape)
                shapeClipView.refreshClipRegion()
                shapeClipView.invalidate()
            }
        }
    }

    /**
     * Adds one ImageView per shape id to the container, each showing PathShape(id) for its normal,
     * pressed and selected states, and records it in shapeViews under that id.
     */
    class ShapeActionBar(container: LinearLayout) : ArBarBase() {
        // Data
        val shapeIds = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
        val shapeViews = SparseArray<ImageView>()

        init {
            // If the items would not fill the screen, each is widened to screen/12 + 1; e.g. 80 px
            // items on a 1080 px screen give 960 < 1080, so the width becomes 90 + 1 = 91 px and
            // the row spans 1092 px.
            var itemWidth = container.resources.getDimensionPixelSize(R.dimen.shape_clip_item_width)

            val allWidth = container.resources.displayMetrics.widthPixels
            if (itemWidth * shapeIds.size < allWidth) {
                itemWidth = allWidth / shapeIds.size + 1
            }

            val normalStateFactor = 1f
            // A pressed icon is drawn at 85% of its normal size.
            val pressedStateFactor = .85f
            val selectedStateFactor = 1f

            for (id in this.shapeIds) {
                val iv = ImageView(container.context).also {
                    it.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
                }
                val param = LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT)

                // ShapeItemClickListener reads this tag as the shape id.
                iv.tag = id
                iv.setImageDrawable(StateIconDrawable(
                    PathShape(id), PathShape(id), PathShape(id),
                    normalStateFactor, pressedStateFactor, selectedStateFactor
                ))

                container.addView(iv, param)
                shapeViews.put(id, iv)
            }
        }
    }
    lateinit var shapeActionBar: ShapeActionBar

    // Data
    lateinit var clip: ShapeClip

    /**
     * Set to false here and nowhere else in this class, so a caller must set it to true before
     * onCreateView or the UI is not built.
     */
    var isReady = false
    var hasClipChanged = false

    init {
        // The defaults keep both flags false unless the caller replaces the arguments before the
        // view is created.
        arguments = Bundle().also {
            it.putBoolean("showTypePicker", false)
            it.putBoolean("isPro", false)
        }
        isReady = false
        hasClipChanged = false
    }

    // Fragment
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each role is optional; a context that does not implement it leaves the field null.
        host = context as? ShapeClipHost
        clipListener = context as? ClipController
        adHost = context as? AdHost
    }

    override fun onResume() {
        super.onResume()
        adManager?.resumeAd()
    }

    override fun onPause() {
        // The ad is paused before super and resumed after super, mirroring the lifecycle order.
        adManager?.pauseAd()
        super.onPause()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shape_clip, container, false)

        // Looks up a required child view; the first missing one is reported by its resource name
        fun <T : View> requireChild(parent: View, id: Int): T =
            ViewBindings.findChildViewById<T>(parent, id)
                ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        val adViewContainer = requireChild<RelativeLayout>(view, R.id.ad_view_container)
        val clipViewContainer = requireChild<RelativeLayout>(view, R.id.clip_view_container)
        val shapeClipItemsLayer = requireChild<View>(view, R.id.shape_clip_items_layer)
        // The items layer must be a HorizontalScrollView, or this cast throws.
        val itemsScrollView = shapeClipItemsLayer as HorizontalScrollView
        val scrollContainer = requireChild<LinearLayout>(shapeClipItemsLayer, R.id.shape_clip_scroll_container)
        val shapeClipItems = nk0(itemsScrollView, itemsScrollView, scrollContainer, 2)
        val titleBarBinding = TitleBarBinding.bind(requireChild<View>(view, R.id.title_bar))
        val binding = vw1(view as LinearLayout, adViewContainer, clipViewContainer, shapeClipItems, titleBarBinding)
        viewBinding = binding

        // Parse arguments
        val shouldShowTypePicker = arguments?.getBoolean("showTypePicker", false) ?: false
        val isProVersion = arguments?.getBoolean("isPro", false) ?: false

        // Returning here leaves clip, shapeClipView and shapeActionBar uninitialised and wires no
        // listeners.
        if (!isReady || host == null || clipListener == null) {
            return binding.h as LinearLayout
        }

        // Init data and UI
        (binding.l as TitleBarBinding).run {
            popCornerIcon.setImageDrawable(TriangleCornerIcon(Color.WHITE))

            backButton.setImageDrawable(
                StateIconDrawable(
                    ArrowIcon2(Color.WHITE), ArrowIcon2(Color.WHITE), ArrowIcon2(Color.WHITE),
                    normalScale = 0.8f,
                    pressedScale = 0.68f,
                    selectedScale = 0.8f
                )
            )

            addButton.setImageDrawable(
                StateIconDrawable(
                    PlusIcon(), PlusIcon(), PlusIcon(),
                    normalScale = 0.5f,
                    pressedScale = 0.425f,
                    selectedScale = 0.5f
                )
            )

            applyButton.setImageDrawable(
                StateIconDrawable(
                    CheckIcon3(Color.WHITE), CheckIcon3(Color.WHITE), CheckIcon3(Color.WHITE),
                    normalScale = 0.8f,
                    pressedScale = 0.68f,
                    selectedScale = 0.8f
                )
            )

            label.text = resources.getString(R.string.clip) + " - " + resources.getString(R.string.clip_shape)

            backButton.setOnClickListener { onBackPressed() }

            // The picker is clickable only when showTypePicker is true, and its corner icon is
            // shown only then.
            pickerLayout.run {
                setOnClickListener { clipListener?.setMode(1) }
                isEnabled = shouldShowTypePicker
            }
            popCornerIcon.visibility = if (shouldShowTypePicker) View.VISIBLE else View.GONE

            // The current crop source rectangle is copied into the shared clip before it is handed
            // over; with no listener, nothing happens.
            applyButton.setOnClickListener { clipListener?.let { clip.setRect(shapeClipView.getClipSrc()); it.setClipShape(clip) } }
        }

        val clipWidth: Int
        val clipHeight: Int
        run {
            // This is the host's object, so shape and rectangle edits change it directly.
            this.clip = host!!.clip

            val adLayerHeight = BannerAdManager.BannerSizeHelper.getBannerHeight(resources)
            // Unless the user is pro, the top margin also reserves the banner's height above the
            // crop view.
            val topMargin: Int
            if (isProVersion) {
                topMargin = resources.getDimensionPixelSize(R.dimen.clip_view_margin)
            } else {
                topMargin = adLayerHeight + resources.getDimensionPixelSize(R.dimen.clip_view_margin)
            }

            // For example, a 1080 × 1920 px screen with a 16 px margin, a 56 px title bar, a 50 px
            // banner and 72 px items gives 1048 px width and 1920 − 56 − 66 − 16 − 72 = 1710 px
            // height.
            clipWidth = resources.displayMetrics.widthPixels - resources.getDimensionPixelSize(R.dimen.clip_view_margin) * 2

            clipHeight = resources.displayMetrics.heightPixels -
                    resources.getDimensionPixelSize(R.dimen.title_bar_height) -
                    topMargin -
                    resources.getDimensionPixelSize(R.dimen.clip_view_margin) -
                    resources.getDimensionPixelSize(R.dimen.shape_clip_item_height)

            shapeClipView = ImageCropView(
                requireActivity(),
                IntSize(clipWidth, clipHeight),
                clip.rect,
                clip.type,
                host!!.sourceBitmap
            )
            // Any change the user makes to the region counts as the first edit.
            shapeClipView.setOnClipRegionChangeListener(object : ImageCropView.ClipRegionChangeListener {
                override fun onClipRegionChanged() {
                    if (!hasClipChanged) {
                        hasClipChanged = true
                        clipListener?.reset()
                    }
                }
            })

            val lpA = RelativeLayout.LayoutParams(clipWidth, clipHeight)
            lpA.setMargins(
                resources.getDimensionPixelSize(R.dimen.clip_view_margin),
                topMargin,
                resources.getDimensionPixelSize(R.dimen.clip_view_margin),
                resources.getDimensionPixelSize(R.dimen.clip_view_margin)
            )
            (binding.j as RelativeLayout).addView(shapeClipView, lpA)
        }

        run {
            val categoryContainer = (binding.k as nk0).k as LinearLayout
            val actBar = ShapeActionBar(categoryContainer)
            this.shapeActionBar = actBar

            val shapeClickListener = ShapeItemClickListener()
            actBar.shapeIds.forEach {
                actBar.shapeViews.get(it).setOnClickListener(shapeClickListener)
            }

            // clip.type must be one of shapeIds, because SparseArray.get returns null for any
            // other key.
            val clipShape = clip.type
            for (id in actBar.shapeIds) {
                actBar.shapeViews.get(id).isSelected = false
            }
            actBar.shapeViews.get(clipShape).isSelected = true
        }

        // Show init ad
        var adConfig: AdUnitConfigPrimary? = null
        // An ad is shown only when the user is not pro and the ad host returns a config.
        if (!isProVersion) {
            adHost?.let {
                adConfig = it.getAdConfig()
            }
        }
        if (adConfig != null) {
            // adHost is non-null here because adConfig could only have come from it.
            adManager = BannerAdManager(
                container = binding.i as RelativeLayout,
                adConfigProvider = adConfig!!,
                personalizedAds = adHost!!.isAdEnabled()
            )
        }

        return binding.h as LinearLayout
    }

    override fun onDestroy() {
        // Suspends the banner when the fragment is destroyed, after onPause has already paused it.
        adManager?.suspendAd()
        if (view != null) {
            shapeClipView.bitmap = null
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
