/*
 * Finishes the sticker selection activity from the categories page's back button.
 */
package com.fenleza.square.ui;

import android.view.View;

/** The categories page's back button closes the screen. */
final class MenusNavigationClickListener implements View.OnClickListener {
	private final StickerSelectionActivity activity;

	MenusNavigationClickListener(StickerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
