/*
 * Shows a filter editor for the host's source bitmap. It has a preview FilterViewKt, a horizontal
 * list of 18 preset filters plus an original button, a vignette seek bar, and saturation, contrast
 * and brightness controls. onCreateView copies the host's adjustment into filterState, binds the
 * layout by ID, and then builds TitleBarHolder and FooterBarHolder, which wire the listeners. The
 * preview's colour filter is the selected preset's matrix post-concatenated with filterState's
 * matrix. Seek-bar moves post messages to UiHandler, which updates filterState and redraws through
 * applyColorMatrix. A filterIndex of -1 stands for the original image, and filterStates maps
 * filter indexes to saved adjustments.
 */
package square.filter

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.e0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import color.filter.ColorAdjuster
import app.ads.AdHost
import app.ads.BannerAdManager
import square.appinfo.ClickHandler
import app.ui.listeners.BaseBackToCloseFragment
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.DispatchingClickListener
import app.ui.listeners.ListHideClickListener
import app.ui.listeners.ListVisibilityClickListener
import app.ui.listeners.PanelClickListener
import app.ui.listeners.SwitchingClickListener
import colors.ColorResolver
import com.google.android.gms.internal.ads.ii0
import com.google.android.gms.internal.ads.ua0
import com.fenleza.common.widget.ImgLabelBtnBarKt
import com.fenleza.common.widget.SeekBar1DirIntKt
import com.fenleza.common.widget.SeekBar2DirIntKt
import com.fenleza.filter.widget.FilterButtonKt
import com.fenleza.filter.widget.FilterViewKt
import com.fenleza.square.R
import app.binding.FooterBarBinding
import app.binding.TitleBarBinding
import app.filter.FilterUtils
import app.icons2.ArrowIcon2
import app.icons2.CartIcon
import app.icons2.CheckIcon3
import app.icons2.ConcentricCirclesIcon
import app.icons2.PlayIcon
import app.icons2.PlusIcon
import app.icons2.RectIcon
import app.icons2.RingArcIndicator
import app.icons2.SpinnerIcon
import app.icons2.SpokeSpinnerIcon
import app.icons2.StateIconDrawable
import app.crop2.IntSize
import app.crop2.PlaceholderHolder
import androidx.viewbinding.ViewBindings

class FilterFragment : BaseBackToCloseFragment() {
	override val type: Int
		get() = 200

	companion object {
		const val ZERO = 0
	}

	/**
	 * Set in onAttach, so it must not be read before the fragment is attached.
	 */
	lateinit var mResources: Resources
	/**
	 * Null when the attaching context does not implement Host; every host!! read in this class
	 * then throws.
	 */
	private var host: Host? = null
	var callback: FilterCallback? = null
	private var adHost: AdHost? = null

	/**
	 * -1 selects the original image; any other value is a list position passed to FilterUtils for
	 * the preset's matrix and name.
	 */
	@JvmField var filterIndex: Int = -1
	private var vignetteAlpha = ZERO
	private var isPro = false

	/**
	 * The attaching context supplies these: the bitmap and rect go to FilterViewKt.setSource, and
	 * a null filterState means no prior adjustment, so editing starts from reset.
	 */
	interface Host {
		val sourceBitmap: Bitmap
		val displayRect: Rect
		val filterState: ColorAdjuster?
	}

	// Callback for reporting filter changes to the host
	interface FilterCallback {
		fun onFilterApplied(filterIndex: Int, colorAdjuster: ColorAdjuster?, vignetteAlpha: Int)
		/**
		 * Fired at most once per fragment instance, through notifyChangedOnce.
		 */
		fun onFirstEdit()
	}

	/**
	 * While the title flipper shows a child other than 0, back clicks the sub-title bar's image
	 * view instead of closing the fragment.
	 */
	override fun onBackPressed() {
		if (mTitleBar.mTitleBarBinding.flipper.displayedChild != 0) {
			(mTitleBar.subTitleHolder.views.b as ImageView).performClick()
		} else {
			super.onBackPressed()
		}
	}

	private var adController: BannerAdManager? = null

	private lateinit var mUiHandler: UiHandler
	/**
	 * The adjustment being edited. Switching filters replaces this reference with a new object
	 * rather than changing the old one.
	 */
	@JvmField var filterState = ColorAdjuster().also { it.reset() }
	/**
	 * Keyed by filter index, including -1. In this class it is written only in onCreateView, and
	 * it is read when binding thumbnails and when a filter is selected.
	 */
	@JvmField val filterStates = SparseArray<ColorAdjuster>()
	/**
	 * Guards notifyChangedOnce so onFirstEdit is reported only on the first edit.
	 */
	private var hasChanged = false

	lateinit var mTitleBar: TitleBarHolder
	@JvmField var footerBarHolder: FooterBarHolder? = null
	lateinit var mAdapter: FilterListAdapter

	private lateinit var mScbSeekBar: IntensitySeekBarHolder
	private var saturationListener: SaturationSeekListener? = null
	private var contrastListener: ContrastSeekListener? = null
	private var brightnessListener: BrightnessSeekListener? = null
	private var buttonClickListener: FooterButtonClickListener? = null

	/**
	 * Non-null from onCreateView until onDestroyView. The code casts its c to FooterBarBinding,
	 * its e to FilterViewKt and its f to TitleBarBinding.
	 */
	@JvmField var mViewBinding: ii0? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Safe casts leave each reference null when the context does not implement that interface,
		// instead of throwing here.
		host = context as? Host
		callback = context as? FilterCallback
		adHost = context as? AdHost
		mResources = context.resources
	}

	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
		// With no arguments, filterIndex, vignetteAlpha and isPro keep their defaults, and
		// filterState stays the reset instance.
		arguments?.let { arg ->
			// Read the launch arguments and the current adjustment state
			filterIndex = arg.getInt("filterIndex", -1)
			vignetteAlpha = arg.getInt("vignetteAlpha", ZERO)
			isPro = arg.getBoolean("isPro", false)

			// Builds a new ColorAdjuster from the host's three parameter values. Later edits here
			// therefore go to a separate object, not the one the host returned.
			filterState = host!!.filterState.let {
				ColorAdjuster().also { c ->
					if (it != null) {
						c.setParams(it.contrastParam.value, it.saturationParam.value, it.brightnessParam.value)
					} else {
						c.reset()
					}
				}
			}
			// Stores the same instance as filterState. While the launch filter stays selected,
			// edits to filterState also change this stored entry.
			filterStates.put(filterIndex, filterState)
		}

		// Bind the views of fragment_filter
		val view = inflater.inflate(R.layout.fragment_filter, group, false)
		// Tracks the ID of the lookup in progress, so the exception at the end of the method names
		// the view that was missing.
		var missingId = R.id.ad_view_container
		// Any return@bind leaves this block without returning root, which falls through to the
		// throw after it.
		run bind@{
			val adViewContainer = ViewBindings.findChildViewById<View>(view, R.id.ad_view_container) as RelativeLayout?
				?: return@bind
			missingId = R.id.footer_bar
			val footerBarView = ViewBindings.findChildViewById<View>(view, R.id.footer_bar) ?: return@bind
			var footerMissingId = R.id.btn_minus
			// The footer lookups use their own missing-ID variable and throw right away. Some
			// results are discarded, but each ID must still be present.
			val footerBar = run footer@{
				val btnMinus = ViewBindings.findChildViewById<View>(footerBarView, R.id.btn_minus) as ImageView?
					?: return@footer null
				footerMissingId = R.id.btn_original
				val btnOriginal = ViewBindings.findChildViewById<View>(footerBarView, R.id.btn_original) as FilterButtonKt?
					?: return@footer null
				footerMissingId = R.id.btn_plus
				val btnPlus = ViewBindings.findChildViewById<View>(footerBarView, R.id.btn_plus) as ImageView?
					?: return@footer null
				footerMissingId = R.id.btn_vignette_minus
				ViewBindings.findChildViewById<View>(footerBarView, R.id.btn_vignette_minus) as ImageView?
					?: return@footer null
				footerMissingId = R.id.btn_vignette_plus
				ViewBindings.findChildViewById<View>(footerBarView, R.id.btn_vignette_plus) as ImageView?
					?: return@footer null
				footerMissingId = R.id.enhance_action_bar
				val enhanceActionBar = ViewBindings.findChildViewById<View>(footerBarView, R.id.enhance_action_bar) as ImgLabelBtnBarKt?
					?: return@footer null
				footerMissingId = R.id.enhance_bar
				val enhanceBar = ViewBindings.findChildViewById<View>(footerBarView, R.id.enhance_bar) as RelativeLayout?
					?: return@footer null
				footerMissingId = R.id.enhance_seek_bar
				val enhanceSeekBar = ViewBindings.findChildViewById<View>(footerBarView, R.id.enhance_seek_bar) as LinearLayout?
					?: return@footer null
				footerMissingId = R.id.filter_list
				val filterList = ViewBindings.findChildViewById<View>(footerBarView, R.id.filter_list) as RecyclerView?
					?: return@footer null
				// The included footer view is itself the ViewFlipper, so it is cast rather than
				// looked up.
				val flipper = footerBarView as ViewFlipper
				footerMissingId = R.id.main_bar
				val mainBar = ViewBindings.findChildViewById<View>(footerBarView, R.id.main_bar) as LinearLayout?
					?: return@footer null
				footerMissingId = R.id.seek_bar
				val seekBar = ViewBindings.findChildViewById<View>(footerBarView, R.id.seek_bar) as SeekBar2DirIntKt?
					?: return@footer null
				footerMissingId = R.id.sub_bar
				ViewBindings.findChildViewById<View>(footerBarView, R.id.sub_bar) as LinearLayout?
					?: return@footer null
				footerMissingId = R.id.vignette_seek_bar
				val vignetteSeekBar = ViewBindings.findChildViewById<View>(footerBarView, R.id.vignette_seek_bar) as SeekBar1DirIntKt?
					?: return@footer null
				footerMissingId = R.id.vignette_seek_bar_container
				val vignetteSeekBarContainer = ViewBindings.findChildViewById<View>(footerBarView, R.id.vignette_seek_bar_container) as LinearLayout?
					?: return@footer null
				FooterBarBinding(
					btnMinus, btnOriginal, btnPlus, enhanceActionBar,
					enhanceBar, enhanceSeekBar, filterList, flipper,
					mainBar, seekBar, vignetteSeekBar, vignetteSeekBarContainer
				)
			} ?: throw NullPointerException(
				"Missing required view with ID: " + footerBarView.resources.getResourceName(footerMissingId)
			)

			// The layout root must be a LinearLayout. It is passed to ii0 in both the first and
			// fourth positions.
			val root = view as LinearLayout
			missingId = R.id.img_display_view
			val imgDisplayView = ViewBindings.findChildViewById<View>(view, R.id.img_display_view) as FilterViewKt?
				?: return@bind
			missingId = R.id.title_bar
			val titleBarView = ViewBindings.findChildViewById<View>(view, R.id.title_bar) ?: return@bind
			var titleMissingId = R.id.btn_back
			val titleBar = run title@{
				val btnBack = ViewBindings.findChildViewById<View>(titleBarView, R.id.btn_back) as ImageView?
					?: return@title null
				titleMissingId = R.id.btn_enhance
				val btnEnhance = ViewBindings.findChildViewById<View>(titleBarView, R.id.btn_enhance) as LinearLayout?
					?: return@title null
				titleMissingId = R.id.btn_enhance_label
				ViewBindings.findChildViewById<View>(titleBarView, R.id.btn_enhance_label) as TextView?
					?: return@title null
				titleMissingId = R.id.btn_vignette
				val btnVignette = ViewBindings.findChildViewById<View>(titleBarView, R.id.btn_vignette) as LinearLayout?
					?: return@title null
				titleMissingId = R.id.btn_vignette_label
				ViewBindings.findChildViewById<View>(titleBarView, R.id.btn_vignette_label) as TextView?
					?: return@title null
				val flipper = titleBarView as ViewFlipper
				titleMissingId = R.id.img_enhance
				val imgEnhance = ViewBindings.findChildViewById<View>(titleBarView, R.id.img_enhance) as ImageView?
					?: return@title null
				titleMissingId = R.id.img_vignette
				val imgVignette = ViewBindings.findChildViewById<View>(titleBarView, R.id.img_vignette) as ImageView?
					?: return@title null
				titleMissingId = R.id.main_title_bar
				ViewBindings.findChildViewById<View>(titleBarView, R.id.main_title_bar) as LinearLayout?
					?: return@title null
				titleMissingId = R.id.main_title_bar_btn_apply
				val mainTitleBarBtnApply = ViewBindings.findChildViewById<View>(titleBarView, R.id.main_title_bar_btn_apply) as ImageView?
					?: return@title null
				titleMissingId = R.id.main_title_bar_main_label
				ViewBindings.findChildViewById<View>(titleBarView, R.id.main_title_bar_main_label) as TextView?
					?: return@title null
				titleMissingId = R.id.main_title_bar_sub_label
				val mainTitleBarSubLabel = ViewBindings.findChildViewById<View>(titleBarView, R.id.main_title_bar_sub_label) as TextView?
					?: return@title null
				titleMissingId = R.id.sub_title_bar
				val subTitleBarView = ViewBindings.findChildViewById<View>(titleBarView, R.id.sub_title_bar)
					?: return@title null
				// ua0.a wraps the sub-title bar view; TitleBarHolder and onBackPressed read its b
				// as an ImageView.
				val subTitleBar = ua0.a(subTitleBarView)
				TitleBarBinding(
					btnBack, btnEnhance, btnVignette, flipper, imgEnhance,
					imgVignette, mainTitleBarBtnApply, mainTitleBarSubLabel, subTitleBar
				)
			} ?: throw NullPointerException(
				"Missing required view with ID: " + titleBarView.resources.getResourceName(titleMissingId)
			)

			// Must be assigned before FooterBarHolder is built, because that holder and the
			// holders it creates read mViewBinding!!.
			mViewBinding = ii0(root, adViewContainer, footerBar, root, imgDisplayView, titleBar)
			// Must exist before any intensity seek listener fires, since those listeners post to
			// it.
			mUiHandler = UiHandler(this)
			mViewBinding!!.run {
				mTitleBar = TitleBarHolder(f as TitleBarBinding)

				// Load the source image into FilterView and apply current filter
				host!!.sourceBitmap.let {
					(e as FilterViewKt).setSource(it, host!!.displayRect)
				}
				(e as FilterViewKt).setColorFilterMatrix(run {
					// postConcat applies filterState's adjustment after the preset's transform.
					// With no adjustment stored, a reset ColorAdjuster is used.
					ColorMatrix(FilterUtils.getColorMatrix(filterIndex)).apply {
						postConcat(ColorMatrix(filterState.matrix))
					}.array
				})
				(e as FilterViewKt).vignetteAlpha = vignetteAlpha

				// Builds after mTitleBar. Its init assigns mAdapter and mScbSeekBar, which the
				// click listeners need later.
				footerBarHolder = FooterBarHolder(c as FooterBarBinding)

				// Banner Ad
				val adConfig = if (isPro) null else adHost?.getAdConfig()
				if (adConfig != null) {
					adController =
						BannerAdManager(adViewContainer, adConfig, adHost!!.isAdEnabled())
				}
				// A non-local return from onCreateView; reaching it means every required view was
				// found.
				return root
			}
		}
		// Reached only after a return@bind, with missingId holding the last ID looked up.
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	/**
	 * Drops the bitmap references held by the original button and the preview, and detaches the
	 * adapter. After this, code that reads mViewBinding!! must not run.
	 */
	override fun onDestroyView() {
		footerBarHolder?.let {
			it.binding.run {
				btnOriginal.setImageBitmap(null)
				filterList.adapter = null
			}
		}
		(mViewBinding!!.e as FilterViewKt).sourceBitmap = null
		mViewBinding = null
		super.onDestroyView()
	}

	/**
	 * adController exists only when a banner was set up, so these ad calls do nothing for pro
	 * users or when there is no config.
	 */
	override fun onResume() {
		super.onResume()
		adController?.resumeAd()
	}

	override fun onPause() {
		adController?.pauseAd()
		super.onPause()
	}

	override fun onDestroy() {
		adController?.suspendAd()
		super.onDestroy()
	}

	// Holds the footer bar: the filter list, the vignette seek bar and the enhance action bar.
	inner class FooterBarHolder(val binding: FooterBarBinding) {
		/**
		 * Assigned in init, before the intensity holder, so it also sets the icons and listeners
		 * on btnPlus and btnMinus first.
		 */
		lateinit var mVignetteAlphaSeekBar: VignetteSeekBarHolder

		init {
			run {
				val bitmap = host!!.sourceBitmap
				val view = binding.btnOriginal
				view.setImageBitmap(bitmap)
				view.setFilterName(R.string.original)
				// The original button is bound here, outside the adapter, which only covers
				// positions 0 to 17.
				view.setOnClickListener(MultiClickListener(this@FilterFragment, ZERO, this))
				run {
					val s = -1
					// Key -1 is the original image. An entry exists when the fragment was launched
					// with filterIndex -1, and its adjustment is then shown on this button.
					val c = filterStates.get(s)
					if (c != null) {
						view.setImgColorFilter(ColorMatrixColorFilter(c.matrix))
					}
				}

				// Setup FilterListAdapter.
				binding.mainBar.context.let {
					// A horizontal list; setHasFixedSize holds because item widths come from a
					// dimension and the count is fixed.
					val layoutManager = LinearLayoutManager(
						it,
						RecyclerView.HORIZONTAL,
						false
					)

					binding.filterList.run {
						this.layoutManager = layoutManager
						setHasFixedSize(true)

						val listener = FilterItemClickListener()
						// Assigns the fragment-level adapter that FilterItemClickListener later
						// reads for selectedIndex.
						this@FilterFragment.mAdapter = FilterListAdapter(mResources, listener)
						adapter = this@FilterFragment.mAdapter
					}
				}

				// Initialize original button toggle image visibility
				val toggleVisibility =
					if (filterIndex == -1) View.VISIBLE else View.INVISIBLE
				// The check image marks the selected entry: it is shown on the original button
				// only when launched with -1, and in the list through selectedIndex otherwise.
				view.toggleImage.visibility = toggleVisibility
				mAdapter.selectedIndex = filterIndex

				// Setup vignette seek bar
				mVignetteAlphaSeekBar = VignetteSeekBarHolder().also { h ->
					val l = VignetteSeekListener()
					h.seekBar.setOnSeekBarChangeListener(l)
					// Starts the bar at the launch vignette value that onCreateView already gave
					// to the preview.
					h.seekBar.setValue(vignetteAlpha)
				}

				// Setup intensity seek bar
				mScbSeekBar = IntensitySeekBarHolder(mViewBinding!!.c as FooterBarBinding)

				// Setup enhance action bar
				run {
					val widthPixels = mResources.displayMetrics.widthPixels
					val heightPixels = mResources.getDimensionPixelSize(R.dimen.footer_bar_height)
					val bkgColor = ColorResolver.getColor(R.color.title_bar_bkg_color, mResources)
					binding.enhanceActionBar.run {
						applySize(IntSize(widthPixels, heightPixels), bkgColor)
						// Builds four buttons, indexed 0 to 3 as saturation, contrast, brightness
						// and reset. FooterButtonClickListener switches on these indexes.
						rebuildButtons(4, false)

						run {
							val iconS = SpokeSpinnerIcon()
							val iconP = SpokeSpinnerIcon()
							val iconH = SpokeSpinnerIcon()
							val alpha = 0.9f
							val scale = 0.765f
							updateBtn(
								0,
								R.string.saturation,
								StateIconDrawable(
									iconS,
									iconP,
									iconH,
									alpha,
									scale,
									alpha
								)
							)
						}
						run {
							val iconS = RingArcIndicator()
							val iconP = RingArcIndicator()
							val iconH = RingArcIndicator()
							val alpha = 1f
							val scale = 0.85f
							updateBtn(
								1,
								R.string.contrast,
								StateIconDrawable(
									iconS,
									iconP,
									iconH,
									alpha,
									scale,
									alpha
								)
							)
						}
						run {
							val iconS = SpinnerIcon()
							val iconP = SpinnerIcon()
							val iconH = SpinnerIcon()
							val alpha = 1f
							val scale = 0.85f
							updateBtn(
								2,
								R.string.brightness,
								StateIconDrawable(
									iconS,
									iconP,
									iconH,
									alpha,
									scale,
									alpha
								)
							)
						}
						run {
							val iconS = PlayIcon()
							val iconP = PlayIcon()
							val iconH = PlayIcon()
							val alpha = 1.1f
							val scale = 0.93500006f
							updateBtn(
								3,
								R.string.reset,
								StateIconDrawable(
									iconS,
									iconP,
									iconH,
									alpha,
									scale,
									alpha
								)
							)
						}

						// The listener is created once and reused, so rebuilding this holder does
						// not make a second instance.
						if (buttonClickListener == null) {
							buttonClickListener = FooterButtonClickListener()
						}
						val l = buttonClickListener!!
						// One shared listener serves all four buttons; onClick tells them apart by
						// the view's tag.
						for (i in 0..3) {
							setBtnClickListener(i, l)
						}
					}
				}
			}
		}
	}

	class FilterViewHolder(val button: FilterButtonKt) :
		RecyclerView.ViewHolder(button)

	inner class FilterListAdapter(
		resources: Resources,
		val clickListener: View.OnClickListener
	) : RecyclerView.Adapter<FilterViewHolder>() {

		/**
		 * Every item gets this fixed width and the parent's full height in onCreateViewHolder.
		 */
		val buttonWidth = resources.getDimensionPixelSize(R.dimen.filter_btn_width)
		/**
		 * Starts at -1, so no list item shows the check image until the holder sets the launch
		 * index.
		 */
		var selectedIndex: Int = ZERO.minus(1)

		override fun getItemCount(): Int {
			// A fixed count of presets; each position is passed to FilterUtils for its matrix and
			// name.
			return 18
		}

		override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
			holder.button.apply {
				// The tag holds the position, which FilterItemClickListener reads back as the
				// selected filter index.
				setTag(position)
				setOnClickListener(clickListener)
				setImageBitmap(host!!.sourceBitmap)
				setImgColorFilter(ColorMatrixColorFilter(run {
					// A thumbnail shows the preset alone, plus a saved adjustment only for
					// positions that have an entry in filterStates.
					ColorMatrix(FilterUtils.getColorMatrix(position)).also { m ->
						val state = filterStates.get(position)
						if (state != null) {
							m.postConcat(ColorMatrix(state.matrix))
						}
					}
				}))
				setFilterName(FilterUtils.getFilterName(position))
				// Exactly one item shows the check image, the one equal to selectedIndex; with -1
				// none of them do.
				toggleImage.visibility = if (selectedIndex == position) {
					View.VISIBLE
				} else {
					View.INVISIBLE
				}
			}
		}

		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
			val button = FilterButtonKt(parent.context)
			val layoutParams = RecyclerView.LayoutParams(
				buttonWidth,
				RecyclerView.LayoutParams.MATCH_PARENT
			)
			button.layoutParams = layoutParams
			return FilterViewHolder(button)
		}
	}

	inner class FilterItemClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			// Any tap on a list item counts as the first edit, even a tap on the filter that is
			// already selected.
			notifyChangedOnce()

			val index = v.tag as Int
			// Tapping the selected filter again changes nothing.
			if (filterIndex != index) {
				// Hide the check image on the original button if it was selected
				if (filterIndex == -1) {
					(mViewBinding!!.c as FooterBarBinding).btnOriginal.run {
						toggleImage.visibility = View.INVISIBLE
						invalidate()
					}
				}

				filterIndex = index
				// notifyDataSetChanged rebinds all 18 items, which moves the check image and
				// refreshes every thumbnail filter.
				mAdapter.run {
					selectedIndex = index
					notifyDataSetChanged()
				}

				val state = filterStates.get(filterIndex)
				if (state != null) {
					// Restore the saved adjustment of this filter and apply it to the preview.
					filterState = ColorAdjuster().also { c ->
						c.setParams(state.contrastParam.value, state.saturationParam.value, state.brightnessParam.value)
					}
					(mViewBinding!!.e as FilterViewKt).setColorFilterMatrix(run {
						ColorMatrix(FilterUtils.getColorMatrix(filterIndex)).apply {
							postConcat(ColorMatrix(filterState.matrix))
						}.array
					})
				} else {
					// A new adjustment, so the instance stored under the launch index keeps its
					// values.
					filterState = ColorAdjuster().also { it.reset() }
					(mViewBinding!!.e as FilterViewKt).setColorFilterMatrix(FilterUtils.getColorMatrix(filterIndex))
				}
				(mViewBinding!!.e as FilterViewKt).invalidate()

				// Sync ViewFlipper's sub label
				mTitleBar.mTitleBarBinding.mainTitleBarSubLabel.text = FilterUtils.getFilterName(filterIndex)
			}
		}
	}

	inner class VignetteSeekBarHolder {
		/**
		 * Reads the footer binding, so mViewBinding must be set before this holder is created.
		 */
		@JvmField val seekBar: SeekBar1DirIntKt = (mViewBinding!!.c as FooterBarBinding).vignetteSeekBar

		init {
			(mViewBinding!!.c as FooterBarBinding).run {
				val plusButton = btnPlus
				val minusButton = btnMinus

				this@VignetteSeekBarHolder.seekBar.setRange(255, 255)

				plusButton.apply {
					val icon = PlusIcon().also {
						it.scale = 0.5f
					}
					setImageDrawable(icon)
				}
				minusButton.apply {
					val icon = RectIcon().also {
						it.scale = 0.5f
					}
					setImageDrawable(icon)
				}
				// Not the final listeners for these buttons; the intensity holder, created after
				// this, replaces them.
				plusButton.setOnClickListener(
					ListVisibilityClickListener(
						2,
						this@VignetteSeekBarHolder
					)
				)
				minusButton.setOnClickListener(
					ListHideClickListener(
						1,
						this@VignetteSeekBarHolder
					)
				)
			}
		}
	}

	inner class VignetteSeekListener : SeekBar1DirIntKt.SeekBar1DirIntListener {
		override fun onStartTracking(seekBar: SeekBar1DirIntKt) {}

		override fun onStopTracking(seekBar: SeekBar1DirIntKt) {}

		/**
		 * Only the preview's vignetteAlpha changes; the fragment's vignetteAlpha field keeps its
		 * launch value.
		 */
		override fun onProgressChanged(seekBar: SeekBar1DirIntKt, progress: Int) {
			(mViewBinding!!.e as FilterViewKt).run {
				vignetteAlpha = progress
				invalidate()
			}
		}
	}

	class IntensitySeekBarHolder(footerBarBinding: FooterBarBinding) {
		val seekBar: SeekBar2DirIntKt = footerBarBinding.seekBar

		/**
		 * Which control owns the shared bar: 1 saturation, 2 contrast, 3 brightness.
		 * showIntensitySeekBar sets it, and FooterButtonClickListener compares against it to
		 * toggle.
		 */
		var value = 1

		init {
			val plusButton = footerBarBinding.btnPlus
			val minusButton = footerBarBinding.btnMinus

			plusButton.apply {
				val icon = PlusIcon().also {
					it.scale = 0.5f
				}
				setImageDrawable(icon)
			}
			minusButton.apply {
				val icon = RectIcon().also {
					it.scale = 0.5f
				}
				setImageDrawable(icon)
			}

			// Steps the bar's value up by one each tap.
			plusButton.setOnClickListener { seekBar.setValue(seekBar.getValue() + 1) }
			minusButton.setOnClickListener(
				PanelClickListener(
					2,
					this
				)
			)
		}
	}

	inner class SaturationSeekListener : SeekBar2DirIntKt.SeekBar2DirIntListener {
		override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) {
			// Progress equal to the stored value posts nothing. Otherwise any pending saturation
			// message is removed first, so after a fast drag only the latest value is applied.
			if (progress != filterState.saturationParam.value) {
				mUiHandler.run {
					removeMessages(UiHandler.MSG_WHAT_SATURATION)
					sendMessage(obtainMessage(UiHandler.MSG_WHAT_SATURATION, progress))
				}
			}
		}
	}

	inner class ContrastSeekListener : SeekBar2DirIntKt.SeekBar2DirIntListener {
		override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) {
			if (progress != filterState.contrastParam.value) {
				mUiHandler.run {
					removeMessages(UiHandler.MSG_WHAT_CONTRAST)
					sendMessage(obtainMessage(UiHandler.MSG_WHAT_CONTRAST, progress))
				}
			}
		}
	}

	inner class BrightnessSeekListener : SeekBar2DirIntKt.SeekBar2DirIntListener {
		override fun onProgressChanged(seekBar: SeekBar2DirIntKt, progress: Int) {
			if (progress != filterState.brightnessParam.value) {
				mUiHandler.run {
					removeMessages(UiHandler.MSG_WHAT_BRIGHTNESS)
					sendMessage(obtainMessage(UiHandler.MSG_WHAT_BRIGHTNESS, progress))
				}
			}
		}
	}

	inner class FooterButtonClickListener : View.OnClickListener {
		override fun onClick(v: View) {
			// Clears every button first. Only the branches that show the seek bar select their
			// button again, so hiding leaves none selected.
			footerBarHolder!!.binding.enhanceActionBar.clearSelection()

			when (v.tag as Int) {
				0 -> {
					val visible = (mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility == View.VISIBLE
					// Taps on the same control toggle the bar. For example, tapping saturation
					// with the bar visible and value 1 hides it; tapping contrast while saturation
					// is showing rebinds the bar to contrast.
					if (visible && mScbSeekBar.value == 1) {
						(mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility = View.INVISIBLE
					} else {
						if (saturationListener == null) {
							saturationListener = SaturationSeekListener()
						}
						mScbSeekBar.seekBar.setOnSeekBarChangeListener(saturationListener!!)
						// For example, offset 20 passes setRange(20, -20, value), which centres
						// the two-way bar on zero.
						showIntensitySeekBar(
							scb = 1,
							offset = 20,
							value = filterState.saturationParam.value
						)
						v.isSelected = true
					}
				}
				1 -> {
					val visible = (mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility == View.VISIBLE
					if (visible && mScbSeekBar.value == 2) {
						(mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility = View.INVISIBLE
					} else {
						if (contrastListener == null) {
							contrastListener = ContrastSeekListener()
						}
						// Offset 10 passes setRange(10, -10, value), starting the bar at the
						// current contrast.
						mScbSeekBar.seekBar.setOnSeekBarChangeListener(contrastListener!!)
						showIntensitySeekBar(
							scb = 2,
							offset = 10,
							value = filterState.contrastParam.value
						)
						v.isSelected = true
					}
				}
				2 -> {
					val visible = (mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility == View.VISIBLE
					if (visible && mScbSeekBar.value == 3) {
						(mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility = View.INVISIBLE
					} else {
						if (brightnessListener == null) {
							brightnessListener = BrightnessSeekListener()
						}
						mScbSeekBar.seekBar.setOnSeekBarChangeListener(brightnessListener!!)
						// Offset 32 passes setRange(32, -32, value), starting the bar at the
						// current brightness.
						showIntensitySeekBar(
							scb = 3,
							offset = 32,
							value = filterState.brightnessParam.value
						)
						v.isSelected = true
					}
				}
				3 -> {
					val visible = (mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility == View.VISIBLE
					if (visible) {
						(mViewBinding!!.c as FooterBarBinding).enhanceSeekBar.visibility = View.INVISIBLE
					}

					// Resets the object in place, so a stored filterStates entry that is the same
					// instance is reset too. The preview then shows the preset matrix alone.
					filterState.reset()

					(mViewBinding!!.e as FilterViewKt).run {
						setColorFilterMatrix(FilterUtils.getColorMatrix(filterIndex))
						invalidate()
					}
				}
			}
		}
	}

	/**
	 * Rebuilds the preview matrix from the preset and the current filterState, and then redraws.
	 * UiHandler calls it after each parameter change.
	 */
	private fun applyColorMatrix() {
		ColorMatrix(FilterUtils.getColorMatrix(filterIndex)).also { m ->
			m.postConcat(ColorMatrix(filterState.matrix))
			(mViewBinding!!.e as FilterViewKt).run {
				setColorFilterMatrix(m.array)
				invalidate()
			}
		}
	}

	/**
	 * Reports only the first edit per fragment instance; later calls do nothing.
	 */
	fun notifyChangedOnce() {
		if (!hasChanged) {
			hasChanged = true
			callback?.onFirstEdit()
		}
	}

//------ Title bar ------//

	inner class TitleBarHolder(titleBarBinding: TitleBarBinding) {
		val mTitleBarBinding = titleBarBinding
		val subTitleHolder: PlaceholderHolder

		init {
			titleBarBinding.run {
				val c = Color.WHITE
				val alpha = 0.8f
				val scale = 0.68f
				val normal = ArrowIcon2(c)
				val pressed = ArrowIcon2(c)
				val selected = ArrowIcon2(c)
				val drawable = StateIconDrawable(normal, pressed, selected, alpha, scale, alpha)
				btnBack.run {
					setImageDrawable(drawable)
					setOnClickListener(
						ClickHandler(
							5,
							this@FilterFragment
						)
					)
				}

				// The sub label shows the original string for -1 and the preset's name otherwise,
				// matching what FilterItemClickListener writes later.
				val filterName = if (filterIndex == -1) {
					mResources.getString(R.string.original)
				} else {
					FilterUtils.getFilterName(filterIndex)
				}
				mainTitleBarSubLabel.text = filterName

				run {
					val normal = ConcentricCirclesIcon()
					val pressed = ConcentricCirclesIcon()
					val selected = ConcentricCirclesIcon()
					val drawable = StateIconDrawable(normal, pressed, selected, 1f, 0.85f, 1f)
					imgVignette.setImageDrawable(drawable)
					btnVignette.setOnClickListener(
						ClickDispatcher(
							2,
							this@FilterFragment
						)
					)
				}
				run {
					val normal = CartIcon()
					val pressed = CartIcon()
					val selected = CartIcon()
					val drawable = StateIconDrawable(normal, pressed, selected, 1f, 0.85f, 1f)
					imgEnhance.setImageDrawable(drawable)
					btnEnhance.setOnClickListener(
						SwitchingClickListener(
							3,
							this@FilterFragment
						)
					)
				}
				run {
					val normal = CheckIcon3(c)
					val pressed = CheckIcon3(c)
					val selected = CheckIcon3(c)
					val drawable = StateIconDrawable(normal, pressed, selected, alpha, scale, alpha)
					mainTitleBarBtnApply.run {
						setImageDrawable(drawable)
						setOnClickListener(
							DispatchingClickListener(
								2,
								this@FilterFragment
							)
						)
					}
				}
			}
			// Its b is the view that onBackPressed clicks while the title flipper is past child 0.
			subTitleHolder = PlaceholderHolder(titleBarBinding.subTitleBar)
			(titleBarBinding.subTitleBar.b as ImageView).setOnClickListener(
				EnhanceClickListener(
					this@TitleBarHolder,
					this@FilterFragment
				)
			)
		}

		/**
		 * Advances only from the first child, so repeated calls do not move the flipper further.
		 */
		fun flipTitle() {
			mTitleBarBinding.run {
				if (flipper.displayedChild == 0) {
					e0_2.setFlipperAnimations(flipper, 300, 300)
					flipper.showNext()
				}
			}
		}
	}

	/**
	 * Runs on the main looper, so filterState and the preview are changed only on the UI thread.
	 * It keeps a direct reference to the fragment.
	 */
	class UiHandler(fragment: FilterFragment) : Handler(Looper.getMainLooper()) {
		private val fragment: FilterFragment

		companion object {
			const val MSG_WHAT_CONTRAST = 100
			const val MSG_WHAT_SATURATION = 101
			const val MSG_WHAT_BRIGHTNESS = 102
		}

		init {
			this.fragment = fragment
		}

		override fun handleMessage(msg: Message) {
			fragment.apply {
				// Messages that arrive while the fragment is being removed are dropped.
				if (isRemoving) return

				super.handleMessage(msg)
				when (msg.what) {
					MSG_WHAT_CONTRAST -> {
						filterState.run {
							// The value is the boxed progress that the seek listener passed as obj
							// to obtainMessage.
							val c = msg.obj as Int
							contrastParam.setValue(c)
							updateMatrix()
						}
						applyColorMatrix()
					}
					MSG_WHAT_SATURATION -> {
						filterState.run {
							val c = msg.obj as Int
							saturationParam.setValue(c)
							updateMatrix()
						}
						applyColorMatrix()
					}
					MSG_WHAT_BRIGHTNESS -> {
						filterState.run {
							val b = msg.obj as Int
							brightnessParam.setValue(b)
							updateMatrix()
						}
						applyColorMatrix()
					}
				}
			}
		}
	}

	/**
	 * Records which control owns the bar before showing it, so the next tap on the same control
	 * hides it.
	 */
	private fun showIntensitySeekBar(scb: Int, offset: Int, value: Int) {
		mScbSeekBar.run {
			this.value = scb
			val d = offset
			seekBar.setRange(d, -d, value)
		}

		(mViewBinding!!.c as FooterBarBinding).run {
			val visibility = View.VISIBLE
			enhanceSeekBar.visibility = visibility
		}
	}

	object Factory {
		/**
		 * Stores the values under the keys that onCreateView reads back, where missing keys fall
		 * back to -1, 0 and false.
		 */
		fun newInstance(filterIndex: Int, vignetteAlpha: Int, isPro: Boolean) =
			FilterFragment().apply {
				arguments = Bundle().apply {
					putInt("filterIndex", filterIndex)
					putInt("vignetteAlpha", vignetteAlpha)
					putBoolean("isPro", isPro)
				}
			}
	}
}
