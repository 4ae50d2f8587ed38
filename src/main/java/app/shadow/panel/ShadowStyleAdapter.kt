/*
 * Supplies the four shadow buttons as a RecyclerView list of ImageViews, each with a circular
 * background and its own icon. onBindViewHolder stores the style id in the view's tag and attaches
 * the controller's click listener, which reads that tag. The controller sets selectedIndex and
 * isEnabled, then calls notifyDataSetChanged so the selection and item count are rebound.
 */
package app.shadow.panel

import android.content.res.Resources
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.icons2.CircleIcon
import app.icons2.OffsetXIcon
import app.icons2.OffsetYIcon
import app.icons2.OnOffIcon
import app.icons2.ShadowTextIcon
import app.icons2.StateIconDrawable
import com.fenleza.square.R

class ShadowStyleAdapter (
        res : Resources
        ,private val clickListener: ShadowBarController.StyleClickListener
) : RecyclerView.Adapter<ShadowStyleAdapter.ShadowViewHolder>() {
    /**
     * Compared with each item's style id on bind; only the matching item is marked selected.
     */
    var selectedIndex = 0
    /**
     * Read by getItemCount: true gives 4 items, false gives 1, so only position 0, the on-off
     * button, stays visible.
     */
    var isEnabled = true

    /**
     * Fixed pixel width of every button; height follows the parent.
     */
    private val itemWidth = res.getDimensionPixelSize(R.dimen.text_shadow_main_func_btn_width)

    // 0: on-off, 1: offset x, 2: offset y, 3: blur
    private val styleIds = intArrayOf(
            0,1,2,3
    )

    /**
     * Each icon is built on the first bind of its position and reused on every later bind.
     */
    private val lazyDefaultIcon = lazy {
        StateIconDrawable(OnOffIcon(-1), OnOffIcon(-1), OnOffIcon(-1), 0.75f, 0.63750005f, 0.75f)
    }
    private val lazyTwoIcon = lazy {
        StateIconDrawable(OffsetXIcon(), OffsetXIcon(), OffsetXIcon(), 0.75f, 0.63750005f, 0.75f)
    }
    private val lazyThreeIcon = lazy {
        StateIconDrawable(OffsetYIcon(), OffsetYIcon(), OffsetYIcon(), 0.75f, 0.63750005f, 0.75f)
    }

    private val lazyFourIcon = lazy {
        StateIconDrawable(ShadowTextIcon(), ShadowTextIcon(), ShadowTextIcon(), 0.65f, 0.5525f, 0.65f)
    }

    /*==========================================================================================
    * 3. onCreateViewHolder
    ==========================================================================================*/

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShadowViewHolder {
        val v = ImageView(parent.context)
        // A new background is built for each created holder, so holders share no background
        // instance.
        val icon = StateIconDrawable(
                CircleIcon(0xee555555.toInt()),
                CircleIcon(0xff46659e.toInt()),
                CircleIcon(0xff46659e.toInt()),
                1.0f, 1.0f, 1.0f)
        ViewCompat.setBackground(v, icon)
        v.layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        return ShadowViewHolder(v)
    }

    /*==========================================================================================
    * 4. onBindViewHolder
    ==========================================================================================*/

    override fun onBindViewHolder(holder: ShadowViewHolder, position: Int) {
        val styleId = styleIds[position]
        val imageView = holder.imageView
        // StyleClickListener reads this tag to decide which button was pressed.
        imageView.tag = styleId
        imageView.setOnClickListener(clickListener)
        val icon = when (styleId) {
            0 -> lazyDefaultIcon.value
            1 -> lazyTwoIcon.value
            2 -> lazyThreeIcon.value
            3 -> lazyFourIcon.value
            else -> null
        }
        imageView.setImageDrawable(icon)
        // Recomputed on every bind, so notifyDataSetChanged moves the selection mark.
        imageView.isSelected = (selectedIndex == styleId)
    }

    /*==========================================================================================
    * 5. getItemCount
    ==========================================================================================*/

    override fun getItemCount(): Int = if (isEnabled) styleIds.size else 1

    /*==========================================================================================
    * 6. ViewHolder
    ==========================================================================================*/

    class ShadowViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
