/*
 * Sends the stickers page's back tap to the activity's showPreviousPage.
 */
package com.fenleza.square.ui;

import android.view.View;

/** The stickers page's back button returns to the categories. */
final class ItemsNavigationClickListener implements View.OnClickListener {
	private final StickerSelectionActivity activity;

	ItemsNavigationClickListener(StickerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPreviousPage();
	}
}
