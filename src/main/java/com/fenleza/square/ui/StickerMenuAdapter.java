/*
 * Lays out the first page as one list: positions below categoryCount() are categories, drawn as
 * their sticker 0, and the rest are the names of photo apps the activity reports as not installed.
 * The two view types keep ImageViews and TextViews in separate recycling pools, which lets each
 * branch of getView cast convertView. appNames is filled once in the constructor, so a later
 * install shows only in a new adapter.
 */
package com.fenleza.square.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.fenleza.square.R;

/**
 * The sticker categories, each shown by its first sticker, then the names of the photo apps not
 * installed yet.
 */
final class StickerMenuAdapter extends BaseAdapter {
	private final StickerSelectionActivity activity;
	/**
	 * Filled in a fixed order, photofancie before pinstaphoto, which sets their positions after
	 * the categories.
	 */
	private final List<String> appNames = new ArrayList<>();

	StickerMenuAdapter(StickerSelectionActivity activity) {
		this.activity = activity;
		if (!activity.hasPhotofancieInstalled) {
			appNames.add(activity.resources.getString(R.string.app_name__photofancie));
		}
		if (!activity.hasPinstaphotoInstalled) {
			appNames.add(activity.resources.getString(R.string.app_name__pinstaphoto));
		}
	}

	@Override
	public int getCount() {
		return StickerArt.categoryCount() + appNames.size();
	}

	/** A category's index, or an app's name. */
	@Override
	public Object getItem(int position) {
		final int categories = StickerArt.categoryCount();
		// With 4 categories and both apps listed, position 3 gives Integer 3 and position 5 gives
		// appNames.get(1); the (Object) cast gives both branches one type.
		return position < categories ? (Object) position : appNames.get(position - categories);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < StickerArt.categoryCount() ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int size = activity.columnWidth;
		if (getItemViewType(position) == 0) {
			final ImageView view = convertView != null ? (ImageView) convertView : new ImageView(activity);
			view.setLayoutParams(new AbsListView.LayoutParams(size, size));
			view.setImageDrawable(StickerArt.createSticker(position, 0));
			return view;
		}
		final TextView view = convertView != null ? (TextView) convertView : new TextView(activity);
		view.setLayoutParams(new AbsListView.LayoutParams(size, size));
		view.setText((String) getItem(position));
		return view;
	}
}
