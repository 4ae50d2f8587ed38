package app.crop2

import androidx.recyclerview.widget.RecyclerView

/**
 * 样式 view holder
 */
class StyleViewHolder(val toggleView: StyleToggleView) :
        RecyclerView.ViewHolder(toggleView) {

}
