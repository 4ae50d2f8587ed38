/*
 * Shows a grid of square thumbnails whose count and contents come from a host that implements
 * ImageSource, forwards taps to OnImageClickListener and, for non-pro users, shows a banner ad
 * from AdHost. onCreateView sizes the columns to the screen and binds the grid. When the source
 * already has images, it also creates the ImageGridAdapter and an AsyncImageLoader that draws into
 * the adapter's views; otherwise setupGrid must be called later to attach them. The adapter and
 * the fragment share gridLoader: getView only requests images while it is non-null, and release or
 * onDestroy destroy and clear it. The banner controller follows onResume, onPause and onDestroy.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.AdHost
import app.ads.BannerAdManager
import app.binding.SeekBarBinding
import app.dialog.AsyncImageLoader
import app.icons2.ArrowIcon2
import app.icons2.StateIconDrawable
import app.square.AdUnitConfigPrimary
import app.util.MathUtils
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.ads.mv
import com.fenleza.common.widget.ImageInfoQueried
import com.fenleza.square.R

class ImageGridFragment: BaseBackToCloseFragment() {
	override val type = 200

	override fun onBackPressed() {
		//detach the adapter before closing
		(b!!.plusButton as GridView).adapter = null
		super.onBackPressed()
	}

	/*
	 * factory and onDestroy()
	 */

	companion object ImageGridFragmentFactory {
		const val DEFAULT_COLUMN_NUMBER = 4
		/**
		 * Arguments carry the title, the pro flag and DEFAULT_COLUMN_NUMBER, so every grid built
		 * through this factory has four columns.
		 */
		fun newInstance(mainLabel: String, isPro: Boolean): ImageGridFragment {
			val fragment = ImageGridFragment()
			val args = Bundle()
			args.putString("mainLabel", mainLabel)
			args.putInt("columnNumber", DEFAULT_COLUMN_NUMBER)
			args.putBoolean("isPro", isPro)
			fragment.arguments = args
			return fragment
		}
	}

	override fun onDestroy() {
		// Destroying and then clearing the loader means any later getView call skips image loading
		// instead of reaching a destroyed loader.
		gridLoader?.destroy()
		gridLoader = null

		//suspend ad
		mAdController?.suspendAd()

		super.onDestroy()
	}

	/*
	 * interface-s to be implemented by Activity-s or Fragment-s that will host ImageGridFragment
	 */

	interface OnImageClickListener {
		fun onImageClick(position: Int)
	}

	interface ImageSource {
		fun getImageCount(): Int
		fun getImageInfo(position: Int): ImageInfoQueried?
	}

	/*
	 * AD
	 */

	var mAdController: BannerAdManager? = null

	/*
	 * App Life-cycle:
	 */

	override fun onResume() {
		super.onResume()

		//resume ad
		mAdController?.resumeAd()
	}

	override fun onPause() {
		//pause ad
		mAdController?.pauseAd()

		super.onPause()
	}

	var adProvider: AdHost? = null
	var b: SeekBarBinding? = null

	internal var gridAdapter: ImageGridAdapter? = null
	private val gapDp = 1

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Each cast yields null when the host does not implement that interface; clicks, images or
		// ads are then simply absent.
		imageClickListener = context as? OnImageClickListener
		imageSource = context as? ImageSource
		adProvider = context as? AdHost
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val rootView = inflater.inflate(R.layout.fragment_image_picker, container, false)

		//bind views
		val adViewContainer = ViewBindings.findChildViewById<View>(rootView, R.id.ad_view_container) as RelativeLayout?
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.ad_view_container))
		val imageGridView = ViewBindings.findChildViewById<View>(rootView, R.id.image_grid_view) as GridView?
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image_grid_view))
		val root = rootView as LinearLayout
		val titleBarView = ViewBindings.findChildViewById<View>(rootView, R.id.title_bar)
			?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title_bar))
		// Later code reaches the grid through b.plusButton and the ad container through
		// b.minusButton, casting them back to GridView and RelativeLayout.
		b = SeekBarBinding(root, adViewContainer, imageGridView, mv.a(titleBarView))

		//args
		val args = arguments
		val mainLabel = args?.getString("mainLabel") ?: ""
		val columnNumber = args?.getInt("columnNumber", DEFAULT_COLUMN_NUMBER)
			?: DEFAULT_COLUMN_NUMBER

		//[start] set title text and icon of title bar
		val seekBar = b!!.seekBar as mv
		(seekBar.j as TextView).text = mainLabel

		//title bar button
		val actionIcon = seekBar.i as ImageView
		val arrowW0 = ArrowIcon2(Color.WHITE)
		val arrowW1 = ArrowIcon2(Color.WHITE)
		val arrowW2 = ArrowIcon2(Color.WHITE)
		actionIcon.setImageDrawable(StateIconDrawable(arrowW0, arrowW1, arrowW2, 0.8f, 0.68f, 0.8f))
		// Back to the folder list, as the back key (ClickDispatcher case 1).
		actionIcon.setOnClickListener(ClickDispatcher(1, this))
		//[end] set title text and icon of title bar

		//[start] set ColumnWidth for grid view
		//resources
		val res = resources
		//get windows width
		val dm = res.displayMetrics
		val windowsWidth = dm.widthPixels
		val scaledDensity = dm.scaledDensity
		//calculate grid item width (one side)
		val gapSum = scaledDensity * gapDp * (columnNumber + 1)
		// For example, a 1080 px wide screen with scaledDensity 3, gapDp 1 and 4 columns gives
		// gapSum 3 × 1 × 5 = 15 px and (1080 − 15) / 4 = 266.25. MathUtils.roundToInt rounds this,
		// and the result is the pixel width for both the grid columns and each square cell.
		val columnWidth = MathUtils.roundToInt((windowsWidth - gapSum) / columnNumber)
		// This value is kept so that setupGrid can build a matching adapter and loader after
		// onCreateView has returned.
		mColumnWidth = columnWidth
		//[end] set ColumnWidth for grid view

		//[start] set adapter for grid view
		loadingListener = LoadingImagesListener()
		itemClickListener = ImageItemClickListener()
		(b!!.plusButton as GridView).columnWidth = columnWidth
		(b!!.plusButton as GridView).onItemClickListener = itemClickListener
		// With no source or an empty one, no adapter or loader is created, and the grid stays
		// empty until setupGrid is called.
		imageSource?.let {
			if (it.getImageCount() > 0) {
				gridAdapter = ImageGridAdapter(requireActivity(), imageSource, columnWidth)
				val loader = AsyncImageLoader(
					requireActivity(),
					b!!.plusButton as GridView,
					gridAdapter!!,
					columnWidth
				)
				gridLoader = loader
				// Loader errors go to LoadingImagesListener: decode errors are ignored and
				// out-of-memory finishes the activity.
				loader.errorListener = loadingListener
				(b!!.plusButton as GridView).adapter = gridAdapter
			}
		}
		//[end] set adapter for grid view

		//[start] add ad view into UI
		val adConfig: AdUnitConfigPrimary? = if (args?.getBoolean("isPro") ?: false) null else adProvider?.getAdConfig()
		adConfig?.let {
			mAdController = BannerAdManager(
				b!!.minusButton as RelativeLayout,
				it,
				adProvider!!.isAdEnabled()
			)
		}
		//[end] add ad view into UI

		return b!!.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// After this, onBackPressed and setupGrid must not run, since both dereference b with !!.
		b = null
	}

	/*
	 * ImageSource-related
	 */

	var imageSource: ImageSource? = null

	private var gridLoader: AsyncImageLoader? = null
	private lateinit var itemClickListener: ImageItemClickListener
	private var imageClickListener: OnImageClickListener? = null
	private lateinit var loadingListener: LoadingImagesListener
	private var mColumnWidth = 0 // real column width in px for the grid
	// grid position to scroll to once the adapter is set, -1 for none
	var pendingScrollPosition = -1

	fun setupGrid() {
		// An existing adapter is reused, but each call puts a fresh AsyncImageLoader in
		// gridLoader. onCreateView must have run first, because mColumnWidth and the lateinit
		// loadingListener are set there.
		gridAdapter = gridAdapter ?: ImageGridAdapter(requireActivity(), imageSource, mColumnWidth)

		val loader = AsyncImageLoader(
			requireActivity(),
			b!!.plusButton as GridView,
			gridAdapter!!,
			mColumnWidth
		)
		gridLoader = loader
		loader.errorListener = loadingListener
		(b!!.plusButton as GridView).adapter = gridAdapter
		if (pendingScrollPosition >= 0) {
			val count = imageSource!!.getImageCount()
			// The target is clamped to the last item: a pending position of 50 with 30 images
			// scrolls to 29. imageSource must be non-null whenever a position is pending.
			val safe = if (pendingScrollPosition >= count) count - 1 else pendingScrollPosition
			(b!!.plusButton as GridView).smoothScrollToPosition(safe)
		}
	}

	//[start] 成员类
	internal inner class ImageGridAdapter(
		private val mContext: FragmentActivity,
		private val source: ImageSource?,
		private val columnWidth: Int
	) :
		BaseAdapter() {

		/** Drops the loader and its decoded bitmaps; setupGrid() makes a new one. */
		fun release() {
			gridLoader?.destroy()
			gridLoader = null
		}

		override fun getCount(): Int {
			return source?.getImageCount() ?: 0
		}

		override fun getItem(position: Int): Any {
			val shortInfo = source?.getImageInfo(position)
			return shortInfo ?: ImageInfoQueried(Uri.parse(""), 0)
		}

		override fun getItemId(position: Int): Long {
			return 0 //id 用不上，给个 0 默认值
		}

		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val imageView: ImageView
			// New cells are square columnWidth × columnWidth views with a grey background and
			// center crop; a recycled convertView keeps these settings and only gets a new image.
			if (convertView == null) {
				imageView = ImageView(mContext)
				imageView.scaleType = ImageView.ScaleType.CENTER_CROP
				imageView.setBackgroundColor(0xFFD8D8D8.toInt())
				//限制长宽一样实际上是限制了一边的长度
				imageView.layoutParams = AbsListView.LayoutParams(columnWidth, columnWidth)

			} else {
				imageView = convertView as ImageView
			}

			// Missing image info is replaced by an ImageInfoQueried with an empty Uri and 0, the
			// same fallback getItem uses, so the loader gets an item for every position.
			if (gridLoader != null) {
				val thisItem = source?.getImageInfo(position)
					?: ImageInfoQueried(Uri.parse(""), 0)

				gridLoader!!.displayImage(imageView, thisItem, position)
			}

			return imageView
		}
	}

	internal inner class LoadingImagesListener: AsyncImageLoader.LoadErrorListener {
		override fun onDecodeError(e: Exception) {
			//nothing to do
		}

		override fun onOutOfMemory(e: OutOfMemoryError) {
			// Running out of memory while decoding finishes the whole hosting activity, not just
			// this fragment.
			requireActivity().finish()
		}
	}
	internal inner class ImageItemClickListener: AdapterView.OnItemClickListener {
		override fun onItemClick(av: AdapterView<*>, view: View, position: Int, pid: Long) {
			// The grid position is passed on unchanged, so it indexes the same ImageSource entries
			// that the adapter shows.
			imageClickListener?.onImageClick(position)
		}
	}
	//[end] 成员类
}
