/*
 * Lists image folders in a ListView, showing a thumbnail and a name per row under a back-arrow
 * title bar. Unless the arguments mark the user as pro, it can also show a banner ad. In onAttach
 * the hosting context supplies three roles: FolderDataSource gives the count and entries,
 * OnFolderSelectedListener receives the tapped position, and AdHost provides the ad configuration.
 * FolderAdapter builds rows from the data source and hands thumbnail loading to an
 * AsyncImageLoader. The ad manager follows the fragment's pause, resume and destroy calls.
 */
package app.ui.listeners

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ads.AdHost
import app.ads.BannerAdManager
import app.binding.IconLabelContainerBinding
import app.binding.ListBinding
import app.crop2.ImageEntry
import app.crop2.ViewMap
import app.icons2.ArrowIcon2
import app.icons2.StateIconDrawable
import app.icons2.ShadowRectDrawable
import app.dialog.AsyncImageLoader
import com.google.android.gms.internal.ads.mv
import com.fenleza.square.R

class FolderListFragment : BaseBackToCloseFragment() {

	companion object {
		const val defaultViewType = 0
	}

	override val type: Int
		get() = 200

	//region Callbacks
	private var folderSelectListener: OnFolderSelectedListener? = null

	//提供目录数据：
	private var dataSource: FolderDataSource? = null

	private var adHost: AdHost? = null

	interface OnFolderSelectedListener {
		fun onFolderSelected(folderIndex: Int)
	}

	/**
	 * Interface for providing folder data.
	 */
	interface FolderDataSource {
		fun getFolderCount(): Int
		fun getFolder(position: Int): ImageEntry
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		folderSelectListener = context as? OnFolderSelectedListener
		dataSource = context as? FolderDataSource
		// Each role is optional: a host lacking one leaves that field null, which removes the list
		// adapter, the selection callback or the ad.
		adHost = context as? AdHost
	}
	//endregion

	//region Ad
	/** 手动模式（注入了 Activity 实现） null 为未注入或其他不该显示 admob 的模式 */
	var adManager: BannerAdManager? = null
	//endregion

	//region UI
	private var binding: ListBinding? = null

	/**
	 * Maps each row view to its holder so recycled views can reuse it; cleared in onDestroy.
	 */
	private val viewHolders = ViewMap<FolderViewHolder>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		fun missingView(parent: View, id: Int) =
			NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

		val rootView = inflater.inflate(R.layout.fragment_image_folder_list, container, false)

		val adViewContainer: RelativeLayout  = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.ad_view_container)
			?: throw missingView(rootView, R.id.ad_view_container)
		val listView: ListView = ViewBindings.findChildViewById<ListView>(rootView, R.id.folder_list_view)
			?: throw missingView(rootView, R.id.folder_list_view)

		val titleBarHolder = mv.a(ViewBindings.findChildViewById<View>(rootView, R.id.title_bar)
			?: throw missingView(rootView, R.id.title_bar))
		binding = ListBinding(rootView as LinearLayout, adViewContainer, listView, titleBarHolder)

		//init title bar
		titleBarHolder.i.apply {
			this as ImageView
			val p = 0.8f
			val e = 0.68f
			setImageDrawable(StateIconDrawable(
				ArrowIcon2(Color.WHITE),
				ArrowIcon2(Color.WHITE),
				ArrowIcon2(Color.WHITE),
				p,
				e,
				p
			))

			setOnClickListener { activity?.onBackPressed() }
		}
		titleBarHolder.j.apply {
			this as TextView
			setText(R.string.image_folder_list)
		}

		//get dimensions
		imageSize = resources.getDimensionPixelSize(R.dimen.folder_image_length)

		//create event listeners
		folderClickListener = FolderClickListener()

		//set event listeners
		listView.choiceMode = ListView.CHOICE_MODE_NONE
		// folderClickListener is assigned just above; this read must come after that assignment,
		// since an unset lateinit field throws.
		listView.onItemClickListener = folderClickListener

		//create adapter, set data source and load images
		if (dataSource != null && dataSource!!.getFolderCount() >= 0) {
			// Reached only with a data source, so getView's dataSource!! and folderIconUtils!!
			// hold whenever an adapter exists. Without a source the list gets no adapter and shows
			// nothing. The loader receives imageSize, read from resources above.
			val ctx = requireContext()
			adapter = FolderAdapter(ctx)
			listView.adapter = adapter
			folderIconUtils = AsyncImageLoader(ctx, listView, adapter!!, imageSize)
		}

		/**
		 * ========= Admob banner ad =========
		 * */
		//目前情况下，banner 广告单元只有在非专业版下才会显示
		if (arguments?.getBoolean("isPro", false) != true) {
			// A missing arguments Bundle counts as non-pro. No ad is created when the host is not
			// an AdHost or returns no config. An earlier manager is destroyed before a new one
			// replaces it, as when the view is created again.
			adHost?.let { host ->
				host.getAdConfig()?.also { adConfig ->
					adManager?.destroy()
					adManager = BannerAdManager(
						container = adViewContainer,
						adConfigProvider = adConfig,
						personalizedAds = host.isAdEnabled()
					)
				}
			}
		}

		return binding!!.root
	}

	override fun onPause() {
		// The ad is paused before super.onPause and resumed after super.onResume, so it is active
		// only between those two points of the fragment lifecycle.
		adManager?.pauseAd()
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		adManager?.resumeAd()
	}

	override fun onDestroy() {
		// Releases the thumbnail loader, forgets all row holders and destroys the ad.
		folderIconUtils?.destroy()
		folderIconUtils = null
		viewHolders.clear()
		adManager?.destroy()
		super.onDestroy()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		binding = null
	}
	//endregion

	//region Adapter
	private inner class FolderAdapter(context: Context) : BaseAdapter() {

		private val inflater: LayoutInflater
		private val placeholderColor: Int
		private val marginH: Int
		private val marginTop: Int
		private val marginBottom: Int
		private val shadowRadius: Float
		private val shadowDy: Float

		init {
			inflater = LayoutInflater.from(context)
			placeholderColor = 0xFFaaaaaa.toInt()
			val r = context.resources
			marginH = r.getDimensionPixelSize(R.dimen.list_item_img_folder_margin_h)
			marginTop = r.getDimensionPixelSize(R.dimen.list_item_img_folder_margin_top)
			marginBottom = r.getDimensionPixelSize( R.dimen.list_item_img_folder_margin_bottom)
			shadowRadius = r.getDimension(R.dimen.list_item_img_folder_shadow_radius)
			shadowDy = r.getDimension(R.dimen.list_item_img_folder_shadow_dy)
		}

		/**
		 * Read from the data source on every call, so the list size follows it; 0 without a
		 * source.
		 */
		override fun getCount(): Int = dataSource?.getFolderCount() ?: 0

		/**
		 * Items and ids go unused: a row click reports only its position to the listener.
		 */
		override fun getItem(position: Int): Any? = null

		override fun getItemId(position: Int): Long = 0

		/**
		 * Reuses convertView when given, taking its holder from viewHolders, or wrapping it anew
		 * if the map has none, as after clear. A fresh row gets a ShadowRectDrawable background
		 * built from the dimension margins and placeholder shadow colour, while recycled rows keep
		 * the one they already have. The folder at that position then sets the label, and the
		 * loader is asked for its thumbnail with the position passed along; imageInfo!! throws for
		 * an entry without image info.
		 */
		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
			val vh: FolderViewHolder
			val cv: View
			if (convertView != null) {
				cv = convertView

				vh = viewHolders.get(cv) ?: FolderViewHolder(IconLabelContainerBinding.bind(cv))
			} else {
				val b = IconLabelContainerBinding.bind(inflater.inflate(R.layout.list_item_image_folder, parent, false))
				cv = b.root

				val background = ShadowRectDrawable(
					left = marginH,
					top = marginTop,
					right = marginH,
					bottom = marginBottom,
					shadowRadius = shadowRadius,
					shadowDy = shadowDy,
					shadowColor = placeholderColor
				)
				cv.background = background

				vh = FolderViewHolder(b)
			}
			// Registers only a holder not yet mapped, so an existing mapping is never replaced.
			if (viewHolders.get(cv) == null) {
				viewHolders.put(cv, vh)
			}

			val info = dataSource!!.getFolder(position)
			vh.binding.labelText.text = info.displayName
			folderIconUtils!!.displayImage(vh.binding.icon, info.imageInfo!!, position)

			return cv
		}

	}

	private class FolderViewHolder(val binding: IconLabelContainerBinding) {

		/**
		 * Thumbnails are scaled to fill the icon and cropped at the edges.
		 */
		init {
			binding.icon.apply {
				scaleType = ImageView.ScaleType.CENTER_CROP
			}
		}
	}

	private var imageSize = 0
	private var adapter: FolderListFragment.FolderAdapter? = null
	private var folderIconUtils: AsyncImageLoader? = null
	private lateinit var folderClickListener: FolderClickListener

	private inner class FolderClickListener : AdapterView.OnItemClickListener {

		override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {

			// Reports the tapped row index; the host resolves it through its own folder data.
			folderSelectListener?.onFolderSelected(position)
		}

	}
	//endregion
}
