/*
 * Reads the activity's shared fields on every call, selectedIndex for the category and columnWidth
 * for the square cell size, so a new category shows once notifyDataSetChanged is called after
 * selectedIndex changes.
 */
package com.fenleza.square.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** The stickers of the selected category. */
final class StickerGridAdapter extends BaseAdapter {
	private final StickerSelectionActivity activity;

	StickerGridAdapter(StickerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return StickerArt.stickerCount(activity.selectedIndex);
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds because this adapter only ever hands out ImageViews for reuse.
		final ImageView view = convertView != null ? (ImageView) convertView : new ImageView(activity);
		// Set on every bind so a reused view takes the current columnWidth.
		view.setLayoutParams(new AbsListView.LayoutParams(activity.columnWidth, activity.columnWidth));
		view.setImageDrawable(StickerArt.createSticker(activity.selectedIndex, position));
		return view;
	}
}
