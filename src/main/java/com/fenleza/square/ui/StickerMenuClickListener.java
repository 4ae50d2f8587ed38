/*
 * Uses the same position split as StickerMenuAdapter to tell a category tap from an app-name tap.
 */
package com.fenleza.square.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/** A category opens its stickers on the next page; an app's name asks whether to get that app. */
final class StickerMenuClickListener implements AdapterView.OnItemClickListener {
	private final StickerSelectionActivity activity;

	StickerMenuClickListener(StickerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position < StickerArt.categoryCount()) {
			// Set before notifyDataSetChanged so the grid adapter reads the new category when it
			// redraws.
			activity.selectedIndex = position;
			activity.stickerAdapter.notifyDataSetChanged();
			activity.showNextPage();
		} else {
			final Bundle args = new Bundle();
			// The key matches what StickerDialogFragment reads for its title and its store-page
			// call.
			args.putString("AppName", (String) parent.getItemAtPosition(position));
			activity.showDialogFragment(0, args);
		}
	}
}
