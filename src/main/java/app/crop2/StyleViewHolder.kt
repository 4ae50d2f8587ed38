package app.crop2

import androidx.recyclerview.widget.RecyclerView

/**
 * 样式 view holder
 */
internal class StyleViewHolder(val toggleView: StyleToggleView) :
        RecyclerView.ViewHolder(toggleView) {

}
