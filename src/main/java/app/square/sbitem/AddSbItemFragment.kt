/*
 * Shows a grid of category choices and reports the tapped one's integer code to the hosting
 * context. A caller builds the fragment with newInstance, which stores the codes in the arguments;
 * onAttach picks up the host as the listener; onCreateView then turns each handled code into an
 * icon drawable and a label string, held in two parallel lists. The root layout's children are
 * looked up one by one, the grid's column count and height are sized from dimension resources and
 * the screen height, and CategoryAdapter fills the cells. A tap looks up the code at the same
 * position in the argument array and hands it to the listener.
 */
package app.square.sbitem

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ImageTextBinding
import app.crop2.IntSize
import app.crop2.ViewMap
import app.icons2.BadgedIcon
import app.icons2.FlagIcon
import app.icons2.PowerIcon
import app.icons2.PrinterShape
import app.icons2.StateIconDrawable
import app.icons2.ZigzagIcon
import app.icons3.ShapeIcon
import app.preview.DualRectPreview
import app.shape.ToggleBarTool
import app.shape2.RoundedTabShape
import app.shapes2.TripleShapeDrawable
import app.shapes3.PentagonShape
import app.ui.listeners.BaseBackToCloseFragment
import com.google.android.gms.internal.ads.mv
import com.fenleza.square.R

/**
 * Lets the user choose a category from a sized grid. The grid is built again on every
 * onCreateView, and the adapter caches a binding for each cell view until onDestroyView.
 */
class AddSbItemFragment : BaseBackToCloseFragment() {
    companion object Factory {
        const val NONE = 0

        /**
         * The codes are stored under "newSbItemCategories", which onCreateView reads back with a
         * non-null assertion, so a fragment built any other way without that key fails when its
         * view is created.
         */
        fun newInstance(categories: IntArray): AddSbItemFragment {
            val fragment = AddSbItemFragment()
            fragment.arguments = Bundle().apply {
                putIntArray("newSbItemCategories", categories)
            }
            return fragment
        }
    }

    /**
     * Set in onCreateView and read by the click listener, so a click's position indexes the same
     * array the grid was built from.
     */
    private lateinit var mCategoryArray: IntArray
    interface OnCategorySelectedListener {
        fun onCategorySelected(category: Int)
    }
    /**
     * Stays null when the host does not implement the interface, and then taps do nothing.
     */
    private var listener: OnCategorySelectedListener? = null

    private var mViewBinding: mv? = null

    /**
     * Reports NONE, which is 0, to the base class.
     */
    override val type: Int get() {
        return NONE
    }

    /**
     * The safe cast yields null instead of throwing when the context does not implement
     * OnCategorySelectedListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnCategorySelectedListener
    }

    private var adapter: CategoryAdapter? = null

    /**
     * Builds the data first, then inflates and binds the views. It returns the root view only when
     * all three required children are found; otherwise it throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val res = resources

        //-Prepare data-----------------------------------------------------------------------------
        mCategoryArray = requireArguments().getIntArray("newSbItemCategories")!!
        // Stays empty when the optional "lockedCategories" key is absent or holds an empty array.
        // In that case no icon gets the badged form.
        val lockedCategories = ArrayList<Int>()
        requireArguments().getIntArray("lockedCategories").apply {
            if (this != null && this.isNotEmpty()) {
                lockedCategories += this.toList()
            }
        }

        // Kept in step: each handled code appends exactly one drawable and one label, so index i
        // of each list describes the same grid cell.
        val drawables = ArrayList<Drawable>()
        val labels = ArrayList<String>()

        // Codes are handled in array order. A code outside 0..9 matches no branch and adds no
        // cell.
        for (category in mCategoryArray) {
            // Every branch follows one pattern. It builds three fresh instances of the same icon
            // for StateIconDrawable, each wrapped with BadgedIcon.createDefault when the code is
            // locked, and then adds the matching string resource as the label.
            when (category) {
                0 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(FlagIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(FlagIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(FlagIcon(Color.WHITE)), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(FlagIcon(Color.WHITE), FlagIcon(Color.WHITE), FlagIcon(Color.WHITE), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.image))
                }
                1 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(PrinterShape()),
                                        BadgedIcon.createDefault(PrinterShape()),
                                        BadgedIcon.createDefault(PrinterShape()), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(PrinterShape(), PrinterShape(), PrinterShape(), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.text))
                }
                2 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(PowerIcon()),
                                        BadgedIcon.createDefault(PowerIcon()),
                                        BadgedIcon.createDefault(PowerIcon()), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(PowerIcon(), PowerIcon(), PowerIcon(), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.sticker))
                }
                3 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(ShapeIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(ShapeIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(ShapeIcon(Color.WHITE)), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(ShapeIcon(Color.WHITE), ShapeIcon(Color.WHITE), ShapeIcon(Color.WHITE), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.geometric_shape))
                }
                4 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(PentagonShape.PentagonIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(PentagonShape.PentagonIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(PentagonShape.PentagonIcon(Color.WHITE)), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(PentagonShape.PentagonIcon(Color.WHITE), PentagonShape.PentagonIcon(Color.WHITE),
                                        PentagonShape.PentagonIcon(Color.WHITE), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.shape))
                }
                5 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(ToggleBarTool.ToggleIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(ToggleBarTool.ToggleIcon(Color.WHITE)),
                                        BadgedIcon.createDefault(ToggleBarTool.ToggleIcon(Color.WHITE)), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(ToggleBarTool.ToggleIcon(Color.WHITE), ToggleBarTool.ToggleIcon(Color.WHITE),
                                        ToggleBarTool.ToggleIcon(Color.WHITE), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.decoration))
                }
                6 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(RoundedTabShape.RoundedTabPreview(Color.WHITE)),
                                        BadgedIcon.createDefault(RoundedTabShape.RoundedTabPreview(Color.WHITE)),
                                        BadgedIcon.createDefault(RoundedTabShape.RoundedTabPreview(Color.WHITE)), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(RoundedTabShape.RoundedTabPreview(Color.WHITE), RoundedTabShape.RoundedTabPreview(Color.WHITE),
                                        RoundedTabShape.RoundedTabPreview(Color.WHITE), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.dialog_box))
                }
                7 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(DualRectPreview()),
                                        BadgedIcon.createDefault(DualRectPreview()),
                                        BadgedIcon.createDefault(DualRectPreview()), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(DualRectPreview(), DualRectPreview(), DualRectPreview(), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.overlay))
                }
                8 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(ZigzagIcon()),
                                        BadgedIcon.createDefault(ZigzagIcon()),
                                        BadgedIcon.createDefault(ZigzagIcon()), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(ZigzagIcon(), ZigzagIcon(), ZigzagIcon(), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.line))
                }
                9 -> {
                    drawables.add(
                            if (lockedCategories.contains(category)) {
                                StateIconDrawable(
                                        BadgedIcon.createDefault(TripleShapeDrawable()),
                                        BadgedIcon.createDefault(TripleShapeDrawable()),
                                        BadgedIcon.createDefault(TripleShapeDrawable()), 1f, .85f, 1f)
                            } else {
                                StateIconDrawable(TripleShapeDrawable(), TripleShapeDrawable(), TripleShapeDrawable(), 1f, .85f, 1f)
                            }
                    )
                    labels.add(res.getString(R.string.group))
                }
            }
        }

        //-Root container--------------------------------------------------------------------------
        run {
            // Inflated without attaching to the container, as a fragment's onCreateView expects.
            val view = inflater.inflate(R.layout.fragment_add_new_sbitem, container, false)

            // Bind the child views; the id of the first missing one is reported
            var missingId = R.id.btn_close
            val btnClose = ViewBindings.findChildViewById<TextView>(view, R.id.btn_close)
            if (btnClose != null) {
                missingId = R.id.container
                val containerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.container)
                if (containerLayout != null) {
                    missingId = R.id.grid
                    val grid = ViewBindings.findChildViewById<GridView>(view, R.id.grid)
                    if (grid != null) {
                        // The root is cast to FrameLayout here, so a layout whose root is another
                        // type throws ClassCastException instead of reaching the missing-view
                        // error below.
                        mViewBinding = mv(view as FrameLayout, btnClose, containerLayout, grid)

                        //Close button-------------------------------------------------------------------------
                        btnClose.setOnClickListener { onBackPressed() }

                        //Gridview-----------------------------------------------------------------------------

                        //Config column num (max 3)
                        var colNum = if (drawables.size < 3) drawables.size.coerceAtLeast(1) else 3

                        // Each cell is one third of the container width, whatever the actual
                        // column count.
                        val maxWidth =  res.getDimensionPixelSize(R.dimen.add_new_container_width)
                        val itemWidth = maxWidth / 3
                        val itemHeight = res.getDimensionPixelSize(R.dimen.add_new_item_height)

                        // The count is capped at 3 and floored at 1. For example, 2 categories
                        // give 2 columns, 7 give 3, and 0 give 1, which keeps the division in the
                        // row count below from dividing by zero.
                        grid.numColumns = colNum
                        grid.columnWidth = itemWidth

                        //Get current gridview height
                        run {
                            // Ceiling division. For example, 7 cells in 3 columns give 7/3 = 2
                            // full rows plus 1 for the remainder, so 3 rows.
                            val rowNum = drawables.size / colNum + if ((drawables.size % colNum) > 0) 1 else 0
                            val titleBarHeight = res.getDimensionPixelSize(R.dimen.add_new_title_bar_height)
                            val margin = res.getDimensionPixelSize(R.dimen.add_new_btn_close_margin_top)
                            val close = res.getDimensionPixelSize(R.dimen.add_new_btn_close_height)
                            val verticalSpacing = res.getDimensionPixelSize(R.dimen.add_new_vertical_spacing)
                            // Estimates the whole dialog height: each row adds one item height
                            // plus one vertical spacing, plus the title bar, the close button's
                            // top margin and the close button itself.
                            val curGvHeight = itemHeight * rowNum + verticalSpacing * rowNum +
                                    titleBarHeight + margin + close
                            //Limit gridview height (must have scrollbar)
                            val screenHeight = res.displayMetrics.heightPixels
                            val vMargin = res.getDimensionPixelSize(R.dimen.add_new_container_vertical_margin)
                            // Only shrinks, never grows, the grid. For example, with a 1920
                            // screen, a 100 vertical margin, a 150 title, a 20 margin, a 100 close
                            // button, a 300 item, a 20 spacing and 5 rows, the estimate of 1870
                            // exceeds 1720, so the grid is set to 1720 - 270 = 1450 and scrolls.
                            if (curGvHeight > screenHeight - vMargin * 2) {
                                // Assumes the grid sits directly in a LinearLayout; any other
                                // parent's params would fail this cast.
                                val lp = grid.layoutParams as LinearLayout.LayoutParams
                                lp.height = screenHeight - vMargin * 2 - titleBarHeight - margin - close
                                grid.layoutParams = lp
                            }
                        }

                        //Category adapter
                        adapter = CategoryAdapter(requireContext(), drawables, labels, itemWidth, itemHeight)
                        grid.adapter = adapter
                        // The adapter's getItem and getItemId carry no data, so the listener
                        // relies on the position alone.
                        grid.onItemClickListener = CategoryItemClickListener()

                        return view
                    }
                }
            }
            // Reached when any lookup returned null. missingId still holds the id of the view that
            // failed, because it only advances after each lookup succeeds.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
    }

    /**
     * Empties the adapter's cache of bindings keyed by cell views, since those views belong to the
     * view hierarchy being torn down.
     */
    override fun onDestroyView() {
        adapter?.holders?.clear()
        super.onDestroyView()
    }

    /**
     * The binding reference is cleared here, at fragment destruction, not in onDestroyView.
     */
    override fun onDestroy() {
        mViewBinding = null
        super.onDestroy()
    }

    /**
     * Serves one cell per drawable. labels must hold at least as many entries as drawables, since
     * getView indexes both by the same position.
     */
    class CategoryAdapter(
            context: Context,
            private val drawables: ArrayList<Drawable>,
            private val labels: ArrayList<String>,
            itemWidth: Int, itemHeight: Int
    ): BaseAdapter() {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        /**
         * Maps each inflated cell view to its binding, so a recycled view reuses its binding
         * instead of binding again.
         */
        val holders = ViewMap<ImageTextBinding>()
        /**
         * Applied as fixed layout params to every newly inflated cell.
         */
        private val sizes = IntSize(itemWidth, itemHeight)

        /**
         * The count comes from the drawables only; labels are indexed in parallel.
         */
        override fun getCount() = drawables.size
        override fun getItem(position: Int): Any? = null
        override fun getItemId(position: Int): Long = 0

        /**
         * Reuses convertView when the grid offers one. Only new views are inflated and given the
         * fixed cell size; recycled views keep the size they were given at inflation.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val h = holders
            val isNew: Boolean
            val view: View; if (convertView == null) {
                view = inflater.inflate(R.layout.add_new_item, parent, false)
                view.layoutParams = AbsListView.LayoutParams(sizes.width, sizes.height)
                isNew = true
            } else {
                view = convertView
                isNew = false
            }

            // A new view never has a cached binding, so the lookup is skipped. A recycled view's
            // binding comes from the cache, and on a cache miss the view is bound again.
            var binding = if (isNew) {
                    null
                } else {
                    h[view]
                }; if (binding == null) {
                binding = ImageTextBinding.bind(view)
            }; if (h[view] == null) {
                // Stores the binding only when the view has no entry yet, so each view is put at
                // most once until the cache is cleared.
                h.put(view, binding)
            }

            //Title
            binding.labelText.text = labels[position]
            //Icon
            binding.image.setImageDrawable(drawables[position])

            return view
        }
    }//CategoryAdapter

    /**
     * An inner class, so it can read the fragment's listener and mCategoryArray.
     */
    inner class CategoryItemClickListener: AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            // The position indexes the argument array directly. For example, with codes [3, 0, 8],
            // tapping the second cell reports 0.
            listener?.onCategorySelected(mCategoryArray[position])
        }
    }
}//AddSbItemFragment
