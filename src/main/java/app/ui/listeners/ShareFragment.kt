/*
 * Shows a two-column grid of share targets for one image and starts the chosen target with an
 * ACTION_SEND intent. The hosting activity must implement ShareTargetProvider, which onAttach
 * captures and which supplies the target count and each ResolveInfo. onCreateView reads the image
 * URI from the "imgUri" argument and wires the title bar, border and grid. ShareTargetAdapter
 * draws each item and caches bindings, labels and icons. ShareItemClickListener builds the intent
 * and turns file URIs into content URIs through FileProvider. onDestroy clears the caches and
 * onDetach drops the provider.
 */
package app.ui.listeners

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.google.android.gms.internal.ads.mv
import com.google.android.gms.internal.ads.na0
import com.fenleza.square.R

import java.io.File

import app.binding.ImageLabelBinding
import app.crop2.ViewMap
import app.icons2.ArrowIcon2
import app.icons2.ShadowRectDrawable
import app.icons2.StateIconDrawable
import app.paint.ColorResolver
import androidx.viewbinding.ViewBindings

class ShareFragment : BaseBackToCloseFragment() {

    override val type: Int = 0

    //variables
    private var provider: ShareTargetProvider? = null
    private var imageUri: Uri? = null
    private var adapter: ShareTargetAdapter? = null
    /**
     * Pixel width of one grid column, computed in onCreateView and applied both to the GridView
     * and to each newly inflated item's layout params.
     */
    private var columnWidth: Int = 0
    private var itemHeight: Int = 0

    private var viewBinding: na0? = null

    //system callbacks
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ShareTargetProvider leaves this null, so onCreateView
        // stops after binding and the adapter reports zero items.
        provider = context as? ShareTargetProvider
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //bind the views of the layout
        val rootView = inflater.inflate(R.layout.fragment_share_image, container, false)
        // Each required child is looked up by ID, and a missing one throws with its resource name,
        // so a layout change that drops a view fails here at inflation.
        val shareItemGrid = ViewBindings.findChildViewById<View>(rootView, R.id.share_item_grid) as GridView?
            ?: throw missingViewException(rootView, R.id.share_item_grid)
        val shareItemsBkg = ViewBindings.findChildViewById<View>(rootView, R.id.share_items_bkg)
            ?: throw missingViewException(rootView, R.id.share_items_bkg)
        val shareItemsContainer = ViewBindings.findChildViewById<View>(rootView, R.id.share_items_container) as RelativeLayout?
            ?: throw missingViewException(rootView, R.id.share_items_container)
        val titleBarView = ViewBindings.findChildViewById<View>(rootView, R.id.title_bar)
            ?: throw missingViewException(rootView, R.id.title_bar)
        val titleBarBinding = mv.a(titleBarView)
        val binding = (rootView as RelativeLayout).also {
            this.viewBinding = na0(it, shareItemGrid, shareItemsBkg, shareItemsContainer, titleBarBinding)
        }
        // These early returns happen after viewBinding is set but before the title bar, border and
        // grid are configured, so the grid is left without an adapter.
        if (provider == null) return binding
        val args = arguments ?: return binding
        // The click listener reads this URI when a target is tapped.
        imageUri = args.getParcelable("imgUri")

        //initiate title bar
        val titleBar = viewBinding!!.l as mv
        val backButton = titleBar.i as ImageView
        backButton.setImageDrawable(
            StateIconDrawable(
                ArrowIcon2(Color.WHITE),
                ArrowIcon2(Color.WHITE),
                ArrowIcon2(Color.WHITE),
                0.80f, 0.68f, 0.80f
            )
        )
        (titleBar.j as TextView).setText(R.string.share)
        // Hands the tap to the activity's back handling, so the arrow acts like the system back
        // key.
        backButton.setOnClickListener { requireActivity().onBackPressed() }

        //initiate the diagram border
        viewBinding!!.let {
            val res = (it.h as RelativeLayout).resources
            val hMargin = res.getDimensionPixelSize(R.dimen.diagram_margin_h)
            val vMargin = res.getDimensionPixelSize(R.dimen.diagram_margin_v)
            (it.j as View).background = ShadowRectDrawable(
                hMargin,
                vMargin,
                hMargin,
                vMargin,
                res.getDimension(R.dimen.diagram_shadow_radius),
                res.getDimension(R.dimen.diagram_shadow_dy),
                ColorResolver.getColor(R.color.diagram_bkg_shadow_color0, res)
            )
        }

        //initiate grid view
        viewBinding!!.let {
            val res = (it.h as RelativeLayout).resources
            // Screen width minus both container margins and both grid margins, halved for two
            // columns. For example, 1080 px with 32 px and 16 px margins gives (1080 - 64 - 32) /
            // 2 = 492 px, and integer division drops an odd leftover pixel.
            columnWidth = (res.displayMetrics.widthPixels
                    - res.getDimensionPixelSize(R.dimen.share_containers_margin_h) * 2
                    - res.getDimensionPixelSize(R.dimen.margin_share_grid) * 2) / 2
            itemHeight = res.getDimensionPixelSize(R.dimen.share_item_height)
            (viewBinding!!.i as GridView).apply {
                setColumnWidth(this@ShareFragment.columnWidth)
                // The fragment keeps its own reference to the adapter so that onDestroy can clear
                // its caches.
                adapter = ShareTargetAdapter().also { this@ShareFragment.adapter = it }
                onItemClickListener = ShareItemClickListener()
                setOnScrollListener(NoOpScrollListener())
            }
        }

        return binding
    }

    override fun onDestroy() {
        super.onDestroy()
        imageUri = null
        // Clearing the caches releases the bindings, labels and icon drawables the adapter holds.
        adapter?.let {
            it.bindingCache.clear()
            it.labelCache.clear()
            it.drawableCache.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding destroyed views, because the
        // fragment can outlive its view.
        viewBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        // After detach, getCount reports 0 and getView returns items without refilling them.
        provider = null
    }

    /**
     * Builds the exception but does not throw it. The callers throw it, which makes each elvis
     * branch end there.
     */
    private fun missingViewException(root: View, id: Int): NullPointerException {
        val resourceName = root.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: $resourceName")
    }

    //inner interfaces
    interface ShareTargetProvider {
        val count: Int

        /**
         * Positions run from 0 to count - 1. A null result leaves that grid item unfilled, and
         * tapping it does nothing.
         */
        fun getResolveInfo(index: Int): ResolveInfo?
    }

    //inner classes
    inner class ShareTargetAdapter : BaseAdapter() {

        //variables
        val bindingCache = ViewMap<ImageLabelBinding>()
        /**
         * Icons and labels are cached by adapter position, not by package, so they stay correct
         * only while the provider keeps the same order.
         */
        val drawableCache = SparseArray<Drawable>()
        val labelCache = SparseArray<String>()
        /**
         * Both are resolved when the adapter is constructed, which needs the fragment to be
         * attached to an activity.
         */
        val inflater = LayoutInflater.from(requireActivity())
        val packageManager = requireActivity().packageManager

        //BaseAdapter
        override fun getCount(): Int {
            val provider = provider?:return 0
            return provider.count
        }

        override fun getItem(position: Int): Any? {
            val provider = provider?:return null
            return provider.getResolveInfo(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val fragment = this@ShareFragment

            val itemViewBinding: ImageLabelBinding
            val binding: View
            if (convertView != null) {
                binding = convertView
                // A recycled view may have no cached binding, so it is bound again from its own
                // view tree.
                itemViewBinding = bindingCache.get(binding) ?: ImageLabelBinding.bind(binding)
            } else {
                itemViewBinding = ImageLabelBinding.bind(inflater.inflate(R.layout.share_item, parent, false))
                binding = itemViewBinding.root
                // Only freshly inflated views get a size here. Recycled views keep the params set
                // when they were created.
                binding.layoutParams = AbsListView.LayoutParams(fragment.columnWidth, fragment.itemHeight)
            }
            // Registering the binding lets later recycling of this view reuse it instead of
            // binding again.
            if (bindingCache.get(binding) == null) {
                bindingCache.put(binding, itemViewBinding)
            }

            // Without a provider or info, the view is returned as is, still showing whatever it
            // last displayed.
            val provider = fragment.provider ?: return binding
            val info = provider.getResolveInfo(position) ?: return binding
            //label
            val text = labelCache.get(position)?:info.loadLabel(packageManager).toString().also {
                labelCache.put(position, it)
            }
            itemViewBinding.labelText.text = text
            //image
            itemViewBinding.image.setImageDrawable(
                drawableCache.get(position)?:(info.loadIcon(packageManager) ?:
                packageManager.getApplicationIcon(info.activityInfo.applicationInfo)).also{
                    // If loadIcon returns null, the owning application's icon is used. Whichever
                    // icon is chosen is cached for this position.
                    drawableCache.put(position, it)
                }
            )
            return binding
        }
    }

    inner class ShareItemClickListener: AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val fragment = this@ShareFragment
            // A null provider or null info makes the tap a no-op.
            val info = provider?.getResolveInfo(position)
            info?.also {
                //create share intent
                val intent = Intent(Intent.ACTION_SEND).apply {
                    val activityInfo = info.activityInfo
                    // Naming the exact activity class sends the intent straight to the chosen app
                    // without a chooser.
                    setClassName(activityInfo.packageName, activityInfo.name)
                    setType("image/*")

                    // A content URI is passed on unchanged. A file URI is wrapped through
                    // FileProvider under the package name plus ".fileprovider", so the receiver
                    // gets a content URI. Any other scheme adds no stream extra.
                    if (fragment.imageUri!!.scheme!!.equals(ContentResolver.SCHEME_CONTENT, ignoreCase = true))
                        putExtra(Intent.EXTRA_STREAM, fragment.imageUri!!)
                    else if (fragment.imageUri!!.scheme!!.equals(ContentResolver.SCHEME_FILE, ignoreCase = true)) {
                        val activity = fragment.requireActivity()
                        putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".fileprovider",
                                File(fragment.imageUri!!.path!!)
                            )
                        )
                    }
                }.apply {
                    // The read grant lets the target open the content URI without holding its own
                    // permission.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // Launch failures are caught and ignored, so the tap then has no visible effect.
                try {
                    fragment.requireActivity().startActivity(intent)
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Installed as the grid's scroll listener, and both of its callbacks do nothing.
     */
    class NoOpScrollListener: AbsListView.OnScrollListener {
        override fun onScroll(
            view: AbsListView,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int
        ) {}

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {}
    }

}
