/*
 * RecyclerView adapter that shows one StyleToggleView for each style id in styles. Subclasses
 * supply the icon for a style. That icon gets a badge when the style is in highlightedStyles and
 * is cached per style id, so it is built only once. Each bound view carries its style id as its
 * tag, shows its toggle only for selectedStyle and shares one clickListener. styles must be set
 * before the RecyclerView asks for the item count.
 */
package app.crop2

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.icons2.BadgedIcon
import app.icons2.BaseIconDrawable
import com.fenleza.square.R
import java.util.ArrayList

/**
 * 样式 adapter
 */
abstract class StyleAdapter(res: Resources) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun createIcon(style: Int): BaseIconDrawable

    private val iconCacheLazy = lazy { SparseArray<Drawable>() }

    val iconCache: SparseArray<Drawable>
        get() {
            return iconCacheLazy.value
        }

    private val iconSize: Int = res.getDimensionPixelSize(R.dimen.toggle_btn_0_length)

    // objects/arrays/properties
    lateinit var styles: ArrayList<Int>
    /**
     * -1 leaves every toggle hidden unless a style id is itself -1.
     */
    var selectedStyle = -1

    /**
     * Read only when a style's icon is first built; changing it later does not rebadge icons that
     * are already cached.
     */
    var highlightedStyles: java.util.ArrayList<Int>? = null

    var clickListener: View.OnClickListener? = null

    // overrides/implementations
    override fun getItemCount(): Int {
        return styles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        val toggle = StyleToggleView(context).apply {
            setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)

            val lp = RecyclerView.LayoutParams(iconSize, iconSize)
            layoutParams = lp
        }

        return StyleViewHolder(toggle)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as StyleViewHolder

        val style = styles[position]

        // The tag lets the shared click listener tell which style id was tapped.
        vh.toggleView.tag = style

        // The cache is keyed by style id, not by position, so the same style keeps the same
        // drawable across rebinds.
        val icon = iconCache[style]
        if (icon == null) {
            val styleIcon = createIcon(style)

            if (highlightedStyles != null && highlightedStyles!!.contains(style)) {
                val IC_BADGE_SCALE = 0.9f
                val newIcon = BadgedIcon.Factory.create(styleIcon, 0xFF0090FF.toInt(), IC_BADGE_SCALE)

                iconCache.put(style, newIcon)
            } else {
                iconCache.put(style, styleIcon)
            }
        }

        vh.toggleView.setImg(iconCache[style] as Drawable)

        vh.toggleView.setToggleVisible(selectedStyle == style)

        // A single listener serves every row; the view's tag tells rows apart.
        vh.toggleView.setOnClickListener(clickListener)
    }
}
