/*
 * Shows a rectangular crop editor over a bitmap supplied by the hosting activity, with a title
 * bar, an optional bar of mode and aspect-ratio buttons, and an optional banner ad. The activity
 * provides the bitmap, the CropSpec and an optional target size through ClipHost, and receives the
 * result through ClipController. onCreateView builds the crop content only when newInstance set
 * the arguments and the activity implements both interfaces. It sizes CropView2 to fit the screen,
 * then wires the ratio bar and the ads. Button clicks change clip.mode or clip.portrait and push
 * clip.resolveSize(targetArSize) to the crop view. The apply button writes the view's rectangle
 * into the clip and hands the clip to setClipShape.
 */
package app.clip.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ads.AdHost
import app.ads.BannerAdManager
import app.audio.AspectRatios
import androidx.viewbinding.ViewBindings
import app.binding.ViewBindingHolder
import app.crop2.ArBarBase
import app.crop2.IntSize
import app.crop2.SizeF
import app.crop3.ClipController
import app.crop3.CropSpec
import app.crop3.CropView2
import app.icons2.ArrowIcon2
import app.icons2.ArrowIcon4
import app.icons2.CheckIcon3
import app.icons2.DocumentIcon
import app.icons2.DocumentIcon2
import app.icons2.MarkerIcon
import app.icons2.PlusIcon
import app.icons2.SaveIcon
import app.icons2.StateIconDrawable
import app.icons2.TriangleCornerIcon
import app.binding.EditActionsBinding
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.HomeClickListener
import com.google.android.gms.internal.ads.ha0
import com.fenleza.common.widget.ImgLabelBtnKt
import com.fenleza.square.R

class RectClipFragment: BaseBackToCloseFragment() {

	///////////
	// TYPES //
	///////////

	interface ClipHost {
		/**
		 * Read once in onCreateView, after the argsReady and host checks. bitmap2 is passed to
		 * CropView2 and clip2 becomes the clip that the buttons edit. A null targetSize hides
		 * views.i and views.n and removes one button from the width calculation.
		 */
		val bitmap2: Bitmap
		val clip2: CropSpec
		val targetSize: SizeF?
	}

	/**
	 * Sets icons, labels and tags on the views it receives. ArItemClickListener then reads each
	 * button's mode from its tag: 0 for views.j, 1 for views.i and 2 to 8 for the ratio buttons.
	 */
	private class ArActionBar(clipArItems: ha0, noTarget: Boolean) : ArBarBase() {
		val views = clipArItems

		/**
		 * These ids are the keys for AspectRatios.getRatio, the keys of both icon arrays and
		 * btnViews, and the clip.mode values that the ratio buttons write.
		 */
		val btnIds = intArrayOf(2, 3, 4, 5, 6, 7, 8)

		/**
		 * Each ratio id has two icon sets. The landscape set draws MarkerIcon as width by height,
		 * and the portrait set swaps them, so selectOrientation only needs to swap drawables.
		 */
		val landscapeIcons = SparseArray<StateIconDrawable>()
		val portraitIcons = SparseArray<StateIconDrawable>()
		val landscapeIcon: StateIconDrawable
		val portraitIcon: StateIconDrawable
		val btnViews = SparseArray<ImageView>()

		init {
			// Btn Free
			(views.j as ImgLabelBtnKt).apply {
				icon.setImageDrawable(StateIconDrawable(
					DocumentIcon2(), DocumentIcon2(), DocumentIcon2(),
					0.9f, 0.765f, 0.9f
				))
				label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
				label.setText(R.string.free)
				// This tag is the clip.mode value written on click, and onCreateView selects
				// views.j when the mode is 0.
				tag = 0
			}

			// With no target size, the hidden views.i gets no click listener, and clearSelection
			// and the initial selection skip it because they check its visibility.
			if (noTarget) {
				(views.i as ImgLabelBtnKt).visibility = View.GONE
				(views.n as ImageView).visibility = View.GONE
			} else {
				(views.i as ImgLabelBtnKt).apply {
					icon.setImageDrawable(StateIconDrawable(
						ArrowIcon4(0), ArrowIcon4(0), ArrowIcon4(0),
						0.9f, 0.765f, 0.9f
					))
					label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
					label.setText(R.string.fit_bounds)
					tag = 1
				}
			}

			// Btn Orientation
			landscapeIcon = StateIconDrawable(
				SaveIcon(), SaveIcon(), SaveIcon(),
				0.95f, 0.8075f, 0.95f
			)
			portraitIcon = StateIconDrawable(
				DocumentIcon(), DocumentIcon(), DocumentIcon(),
				0.95f, 0.8075f, 0.95f
			)

			(views.k as ImgLabelBtnKt).apply {
				icon.setImageDrawable(portraitIcon)
				label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
				label.setText(R.string.orientation)
			}

			// Btn Ratio
			btnViews.put(2, views.b as ImageView)
			btnViews.put(3, views.f as ImageView)
			btnViews.put(4, views.d as ImageView)
			btnViews.put(5, views.g as ImageView)
			btnViews.put(6, views.c as ImageView)
			btnViews.put(7, views.e_2 as ImageView)
			btnViews.put(8, views.h as ImageView)

			for (ratioId in btnIds) {
				// The !! throws during construction if AspectRatios has no ratio for any id from 2
				// to 8.
				val cr = AspectRatios.getRatio(ratioId)!!
				val w = cr.width
				val h = cr.height
				landscapeIcons.put(ratioId, StateIconDrawable(
					MarkerIcon(w, h, false), MarkerIcon(w, h, false), MarkerIcon(w, h, true),
					0.95f, 0.8f, 0.95f
				))
				portraitIcons.put(ratioId, StateIconDrawable(
					MarkerIcon(h, w, false), MarkerIcon(h, w, false), MarkerIcon(h, w, true),
					0.95f, 0.8f, 0.95f
				))

				// The tag equals the ratio id, so a click writes the ratio id into clip.mode.
				btnViews[ratioId]!!.tag = ratioId
			}

			// Stretch the buttons to fill the screen width when it is wider than they need.
			val resources = (views.a as HorizontalScrollView).resources
			val btnW = resources.getDimensionPixelSize(R.dimen.btn_ar_width)
			// The count is 2 or 3 labelled buttons plus the 7 ratio buttons, and each divider is
			// counted as 2 pixels. For example, with a target and btnW = 96: itemCount = 10,
			// dividerCount = 3 and minW = 966.
			val itemCount = when {
				noTarget -> 2
				else -> 3
			} + btnViews.size()
			val dividerCount = when {
				noTarget -> 2
				else -> 3
			}
			val minW =  btnW * itemCount + dividerCount * 2
			val screenW = resources.displayMetrics.widthPixels
			if (screenW > minW) {
				// With screenW = 1080 and 3 dividers: (1080 - 6) / 10 = 107.4, truncated to 107,
				// plus 1 gives 108 pixels per button. The + 1 keeps the row from falling short
				// after truncation.
				val btnW2 = ((screenW - dividerCount*2)*1f/itemCount).toInt() + 1

				val btnFixed = views.j as ImgLabelBtnKt
				(btnFixed.layoutParams as LinearLayout.LayoutParams).let {
					it.width = btnW2
					btnFixed.layoutParams = it
				}
				val btnFree = views.i as ImgLabelBtnKt
				// A hidden button keeps its layout width, since GONE views take no space anyway.
				if (btnFree.visibility == View.VISIBLE) {
					(btnFree.layoutParams as LinearLayout.LayoutParams).let {
						it.width = btnW2
						btnFree.layoutParams = it
					}
				}

				val btnOrientation = views.k as ImgLabelBtnKt
				(btnOrientation.layoutParams as LinearLayout.LayoutParams).let {
					it.width = btnW2
					btnOrientation.layoutParams = it
				}

				for (ratioId in btnIds) {
					(btnViews[ratioId]!!.layoutParams as LinearLayout.LayoutParams).let {
						it.width = btnW2
						btnViews[ratioId]!!.layoutParams = it
					}
				}
			}
		}

		/**
		 * Only views.j, a visible views.i and the ratio buttons are cleared. The orientation
		 * button's selected state is never set in this class.
		 */
		fun clearSelection() {
			(views.j as ImgLabelBtnKt).isSelected = false
			if ((views.i as ImgLabelBtnKt).visibility == View.VISIBLE) {
				(views.i as ImgLabelBtnKt).isSelected = false
			}
			for (ratioId in btnIds) {
				btnViews[ratioId]!!.isSelected = false
			}
		}

		/**
		 * The value 1 selects the landscape icons, and any other value selects the portrait icons.
		 * Only the drawables change, so the ratio buttons keep their selected state.
		 */
		fun selectOrientation(orientation: Int) {
			val isOrientationLandscape = (orientation == 1)
			(views.k as ImgLabelBtnKt).icon.setImageDrawable(
				if (isOrientationLandscape) landscapeIcon else portraitIcon
			)

			val icons = if (isOrientationLandscape) landscapeIcons else portraitIcons
			for (aspectRatio in btnIds) {
				btnViews.get(aspectRatio).setImageDrawable(icons.get(aspectRatio))
			}
		}
	}

	/////////////
	// ACTIONS //
	/////////////

	private inner class ArItemClickListener : View.OnClickListener {
		override fun onClick(view: View) {
			// This runs before the mode check, so tapping the button that is already selected
			// still counts as the first change.
			makeSureClipChanged()

			val value = view.tag as Int
			// Tapping the current mode's button changes nothing else.
			if (clip.mode != value) {
				clip.mode = value
				arActionBar.clearSelection()
				view.isSelected = true

				// The order matters. First the view gets the new target size, then enforceBounds
				// adjusts the rectangle to it, then invalidate redraws.
				rectClipView.setTargetArSize(clip.resolveSize(targetArSize))
				rectClipView.enforceBounds()
				rectClipView.invalidate()
			}
		}
	}

	private inner class OrientationClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			makeSureClipChanged()

			// This toggles: a stored 1 becomes 0, and any other value becomes 1.
			val newOrientation = if (clip.portrait == 1) 0 else 1
			clip.portrait = newOrientation
			arActionBar.selectOrientation(newOrientation)

			val mode = clip.mode
			// For modes 0, 1 and 2 a flip only changes the stored flag and the icons. The crop
			// view's target size is recomputed only for modes 3 to 8.
			if (mode != 0 && mode != 1 && mode != 2) {
				rectClipView.setTargetArSize(clip.resolveSize(targetArSize))
				rectClipView.enforceBounds()
				rectClipView.invalidate()
			}
		}
	}

	// Notifies the listener once, on the first change of the clip region.
	private fun makeSureClipChanged() {
		// clipChanged is never set back to false in this class, so reset() is called at most once
		// per fragment instance.
		if (!clipChanged) {
			clipChanged = true
			clipListener?.reset()
		}
	}

	///////////////
	// ATTACHING //
	///////////////

	private var host: ClipHost? = null
	/**
	 * This is null when the activity does not implement ClipController, and then onCreateView
	 * returns the bare layout.
	 */
	@JvmField var clipListener: ClipController? = null
	private var adHost: AdHost? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// as? gives null instead of throwing when the context does not implement the interface.
		host = context as? ClipHost
		clipListener = context as? ClipController
		adHost = context as? AdHost
	}

	override val type = 200

	/////////////////////////
	// ACTIONBAR AND CLICK //
	/////////////////////////

	private var argsReady = false
	/**
	 * This is set by the first button click or region change, and it guards the single reset()
	 * call.
	 */
	private var clipChanged = false
	private var showTypePicker = false
	private var showArActionBar = true

	/**
	 * When true, no banner height is reserved above the crop view and no BannerAdManager is
	 * created.
	 */
	private var isPro = false

	/////////////
	// CONTENT //
	/////////////

	private lateinit var rectClipView: CropView2
	private lateinit var arActionBar: ArActionBar

	private lateinit var clip: CropSpec
	/**
	 * A null value is passed through clip.resolveSize and marks the bar as having no target, which
	 * hides views.i.
	 */
	private var targetArSize: SizeF? = null

	init {
		// These defaults ensure that requireArguments in newInstance finds a Bundle. argsReady is
		// left out, so getBoolean reads false for a plain construction.
		arguments = Bundle().apply {
			putBoolean("showTypePicker", false)
			putBoolean("showArActionBar", true)
			putBoolean("isPro", false)
		}
	}

	private var viewBinding: ViewBindingHolder? = null

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val rootView = inflater.inflate(R.layout.fragment_rect_clip, container, false)
		// Each lookup throws a NullPointerException naming the missing resource id. The ratio
		// bar's children are searched under arItemsView, not under rootView.
		val adViewContainer = ViewBindings.findChildViewById<View>(rootView, R.id.ad_view_container) as RelativeLayout?
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ad_view_container))
		val arItemsView = ViewBindings.findChildViewById<View>(rootView, R.id.clip_ar_items_layer)
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.clip_ar_items_layer))
		val btn11 = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_11) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_11))
		val btn23 = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_23) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_23))
		val btn34 = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_34) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_34))
		val btn35 = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_35) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_35))
		val btn45 = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_45) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_45))
		val btn57 = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_57) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_57))
		val btn916 = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_916) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_916))
		val btnFixedView = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_fixed) as ImgLabelBtnKt?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_fixed))
		val btnFreeView = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_free) as ImgLabelBtnKt?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_free))
		val btnOrientationView = ViewBindings.findChildViewById<View>(arItemsView, R.id.btn_orientation) as ImgLabelBtnKt?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.btn_orientation))
		val arItemsScroll = arItemsView as HorizontalScrollView
		val arScrollContainer = ViewBindings.findChildViewById<View>(arItemsView, R.id.clip_ar_scroll_container) as LinearLayout?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.clip_ar_scroll_container))
		val dividerBtnFixed = ViewBindings.findChildViewById<View>(arItemsView, R.id.divider_btn_fixed) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + arItemsView.resources.getResourceName(R.id.divider_btn_fixed))
		// ArActionBar and onCreateView read this object's fields by name and cast them to
		// ImageView, ImgLabelBtnKt or HorizontalScrollView. The argument order must therefore
		// match those casts, or a cast fails at runtime.
		val clipArItems = ha0(
			arItemsScroll, btn11, btn23, btn34, btn35, btn45, btn57, btn916,
			btnFixedView, btnFreeView, btnOrientationView, arItemsScroll, arScrollContainer, dividerBtnFixed
		)
		val clipViewContainer = ViewBindings.findChildViewById<View>(rootView, R.id.clip_view_container) as RelativeLayout?
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.clip_view_container))
		val titleBarView = ViewBindings.findChildViewById<View>(rootView, R.id.title_bar)
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title_bar))
		val titleBar = EditActionsBinding.bind(titleBarView)
		val binding = ViewBindingHolder(rootView as LinearLayout, adViewContainer, clipArItems, clipViewContainer, titleBar)
		viewBinding = binding

		// READ ARGS
		arguments?.let {
			showTypePicker = it.getBoolean("showTypePicker", false)
			showArActionBar = it.getBoolean("showArActionBar", true)
			isPro = it.getBoolean("isPro", false)
			argsReady = it.getBoolean("argsReady", false)
		}

		// A fragment built by its plain constructor rather than newInstance keeps argsReady false,
		// because only newInstance stores the flag in the arguments. It then gets only the inflated layout,
		// with no clip view, listeners or ads. A missing ClipHost or ClipController has the same
		// result.
		if (!argsReady) return binding.root
		// The host is copied into a non-null local for the reads of clip2, targetSize and bitmap2
		// below.
		val host = this.host ?: return binding.root
		this.clipListener ?: return binding.root

		val re = resources

		//////////////
		// ACTION BAR
		//////////////

		with(binding.titleBar) {
			// icons
				popCornerIcon.setImageDrawable(TriangleCornerIcon(Color.WHITE))
				backButton.setImageDrawable(StateIconDrawable(
					ArrowIcon2(Color.WHITE), ArrowIcon2(Color.WHITE), ArrowIcon2(Color.WHITE),
					0.8f, 0.68f, 0.8f
				))
				addButton.setImageDrawable(StateIconDrawable(
					PlusIcon(), PlusIcon(), PlusIcon(),
					0.5f, 0.425f, 0.5f
				))
				applyButton.setImageDrawable(StateIconDrawable(
					CheckIcon3(Color.WHITE), CheckIcon3(Color.WHITE), CheckIcon3(Color.WHITE),
					0.8f, 0.68f, 0.8f
				))

			// title
				label.text = "${re.getString(R.string.clip)} - ${re.getString(R.string.rect)}"

			// listeners (UI)
				backButton.setOnClickListener { onBackPressed() }

				// home picker
				pickerLayout.setOnClickListener(HomeClickListener(1, this@RectClipFragment))
				// Unless showTypePicker is set, the picker area ignores taps and its corner icon
				// is hidden.
				pickerLayout.isEnabled = showTypePicker
				popCornerIcon.visibility = if (showTypePicker) View.VISIBLE else View.GONE

				// apply btn
				applyButton.setOnClickListener { clipListener?.let { clip.setRect(rectClipView.getClipSrc()); it.setClipShape(clip) } }
		}

		// Read params and init
		clip = host.clip2
		// Both values must be set before CropView2 is created and before ArActionBar decides
		// whether views.i is shown.
		targetArSize = host.targetSize

		//////////////////
		// CONTENT: MAIN
		//////////////////

		val bannerHeight = BannerAdManager.BannerSizeHelper.getBannerHeight(re)
		val margin = re.getDimensionPixelSize(R.dimen.clip_view_margin)
		// Banner height is reserved at the top only for non-pro users, in addition to the normal
		// margin.
		val cvcMarginTop = (if (isPro) 0 else bannerHeight) + margin
		val maxW = re.displayMetrics.widthPixels - margin * 2
			val titleBarH = re.getDimensionPixelSize(R.dimen.title_bar_height)
			val cvcMarginTopAh = re.getDimensionPixelSize(R.dimen.clip_view_container_margin_top)
			val actionBarH = when {
				showArActionBar -> re.getDimensionPixelSize(R.dimen.action_items_bar_height)
				else -> 0
			}
		// The height left for the crop view, as an example: 2000 - 150 title - 20 top margin -
		// (150 banner + 30) - 30 bottom margin - 120 bar = 1500. With 1080 width and a 30 margin,
		// maxW = 1020.
		val maxH = re.displayMetrics.heightPixels - titleBarH - cvcMarginTopAh - cvcMarginTop - margin - actionBarH
		val maxSize = IntSize(maxW, maxH)

		// Pass data into view class and init.
		rectClipView = CropView2(requireActivity(), maxSize, clip.rect, clip.resolveSize(targetArSize), host.bitmap2).apply {
			setOnClipRegionChangeListener(object : CropView2.ClipRegionListener {
				override fun onRegionChanged() {
					makeSureClipChanged()
				}
			})
		}

		// The view is added at exactly maxSize, with the same margins that were subtracted when
		// computing maxW and maxH.
		RelativeLayout.LayoutParams(maxSize.width, maxSize.height).let {
			it.setMargins(margin, cvcMarginTop, margin, margin)
			binding.clipViewContainer.addView(rectClipView, it)
		}

		if (showArActionBar) {
			// The bar hides views.i and views.n when no target size exists.
			arActionBar = ArActionBar(binding.clipArItemsLayer, targetArSize == null)

			// orientation item views
				val orientationBtn: View = binding.clipArItemsLayer.k as View
				orientationBtn.setOnClickListener(OrientationClickListener())

				val arItemClickListener = ArItemClickListener()
				// Btn Free
				val btnFixed: View = arActionBar.views.j as View
				btnFixed.setOnClickListener(arItemClickListener)
				val btnFree: View = arActionBar.views.i as View
				// A hidden views.i gets no listener, so its tag-1 mode cannot be chosen from the
				// bar.
				if (btnFree.visibility == View.VISIBLE) {
					btnFree.setOnClickListener(arItemClickListener)
				}
				// Btn Ratio
				for (ratioId in arActionBar.btnIds) {
					arActionBar.btnViews.get(ratioId).setOnClickListener(arItemClickListener)
				}

			// selection items
				val clipMode = clip.mode
				arActionBar.clearSelection()
				// The button matching the stored mode is highlighted. Mode 1 is highlighted only
				// while views.i is visible.
				when (clipMode) {
					0 -> btnFixed.isSelected = true
					1 -> {
						if (btnFree.visibility == View.VISIBLE) {
							btnFree.setSelected(true)
						}
					}
					else -> {
						// The !! throws if clip.mode is outside 0 to 8, because only ids 2 to 8
						// are in btnViews.
						arActionBar.btnViews[clipMode]!!.isSelected = true
					}
				}
				// The ratio icons start in the orientation stored in the clip, using the same
				// 1-means-landscape rule as the toggle.
				arActionBar.selectOrientation(clip.portrait)
		} else {
			(binding.clipArItemsLayer.a as HorizontalScrollView).visibility = View.GONE
		}

		// BANNER ADS
		//
		val adConfig = if (!isPro) adHost?.getAdConfig() else null
		adConfig?.let {
			adManager = BannerAdManager(
				binding.adViewContainer,
				it,
				adHost!!.isAdEnabled()
			)
		}

		return binding.root
	}

	private var adManager: BannerAdManager? = null

	override fun onResume() {
		super.onResume()
		// The ad resumes after the fragment resumes and pauses before it pauses, so it runs only
		// while the fragment is in the foreground.
		adManager?.resumeAd()
	}

	override fun onPause() {
		adManager?.pauseAd()
		super.onPause()
	}

	override fun onDestroy() {
		adManager?.suspendAd()
		// Release the bitmap held by the clip view.
		if (view != null) { rectClipView.bitmap = null }
		super.onDestroy()
	}

	override fun onDestroyView() {
		// The binding holder is dropped here, so the destroyed view tree is not kept alive through
		// it.
		viewBinding = null
		super.onDestroyView()
	}

	companion object {

		///////////
		// CONSTANTS
		///////////

		const val DEFAULT_INDEX = 0

		/**
		 * This reuses the Bundle created in init. Storing argsReady as true is what lets
		 * onCreateView build the crop view, the listeners and the ads.
		 */
		fun newInstance(showTypePicker: Boolean, showArActionBar: Boolean, isPro: Boolean): RectClipFragment {
			val fragment = RectClipFragment()
			val args = fragment.requireArguments()
			args.putBoolean("showTypePicker", showTypePicker)
			args.putBoolean("showArActionBar", showArActionBar)
			args.putBoolean("isPro", isPro)
			args.putBoolean("argsReady", true)
			fragment.arguments = args
			return fragment
		}
	}
}
