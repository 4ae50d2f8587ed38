/*
 * Wraps an ActionTabView, which serves directly as the holder's item view for a RecyclerView row.
 */
package app.crop2

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(val itemBinding: ActionTabView) : RecyclerView.ViewHolder(itemBinding)
