/*
 * Two-item adapter for the blur panel. Item ids 0 and 1 serve as both view tags and icon cache
 * keys, and the shared click listener reads the tag. On each bind, selectedIndex decides which
 * item view is marked selected. Callers change selectedIndex and then refresh the list.
 */
package app.blur

import android.content.res.Resources
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.icons2.BlobOutlineIcon
import app.icons2.CircleIcon
import app.icons2.SpinnerIcon
import app.icons2.StateIconDrawable
import com.fenleza.square.R

/**
 * Item list of the blur background panel | 模糊背景面板的项目列表
 * */
class StyleAdapter(
    res: Resources,
    private val clickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Width of one item of list | 单格宽度
   * */
  private val itemWidth =
    res.getDimensionPixelSize(R.dimen.text_shadow_main_func_btn_width)

  /**
   * Ids of the items, also used as their view tags | 项目ID，亦作为视图的tag
   * */
  private val itemIds = intArrayOf(
      0,
      1
  )

  /**
   * Id of the selected item:
   *
   * 0: Alpha level
   * 1: Tint strength
   * */
  var selectedIndex = 0

  /**
   * Cache of icons | 图标缓存
   * */
  private val drawableCache = SparseArray<StateIconDrawable>()

  class ItemHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

  ///////////////////////////////////////////////////////////////////////////////////////////

  override fun getItemCount(): Int = itemIds.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Every item view is a plain ImageView with a three-circle state background, sized to one item
    // width and the full list height.
    val v = ImageView(parent.context)

    ViewCompat.setBackground(
        v,
        StateIconDrawable(
            CircleIcon(0xee555555.toInt()),
            CircleIcon(0xff46659e.toInt()),
            CircleIcon(0xff46659e.toInt()),
            1f,
            1f,
            1f
        )
    )
    v.layoutParams = RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)

    return ItemHolder(v)
  }

  override fun onBindViewHolder(h1: RecyclerView.ViewHolder, index: Int) {
    val h2 = h1 as ItemHolder
    // Position maps to an id through itemIds; the id, not the position, is stored as the tag.
    val i = itemIds[index]
    h2.imageView.tag = i
    h2.imageView.setOnClickListener(clickListener)

    val drawable = when(i) {
      0 -> {
        // Icons are built once per id and reused on every later bind, such as after
        // notifyDataSetChanged.
        var result1 = drawableCache[i]
        if (result1 == null) {
          result1 = StateIconDrawable(
              BlobOutlineIcon(),
              BlobOutlineIcon(),
              BlobOutlineIcon(),
              0.7f,
              0.595f,
              0.7f
          )
          drawableCache.put(i, result1)
        }
        result1
      }
      1 -> {
        var result1 = drawableCache[i]
        if (result1 == null) {
          result1 = StateIconDrawable(
              SpinnerIcon(),
              SpinnerIcon(),
              SpinnerIcon(),
              0.7f,
              0.595f,
              0.7f
          )
          drawableCache.put(i, result1)
        }
        result1
      }
      else -> null
    }
    // Ids other than 0 and 1 leave the image empty.
    h2.imageView.setImageDrawable(drawable)
    // Only the item whose id equals selectedIndex is selected; every other view is cleared, since
    // recycled views keep their old state.
    h2.imageView.isSelected = if (selectedIndex != i) {
      false
    } else {
      true
    }
  }
}
