/*
 * Answers a tap in the sticker grid by putting selectedIndex and the tapped position in a result
 * Intent under two pairs of keys, then ending the activity with RESULT_OK.
 */
package com.fenleza.square.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** Returns the picked sticker, by category and index, to the screen that started this one. */
final class StickerItemClickListener implements AdapterView.OnItemClickListener {
	private final StickerSelectionActivity activity;

	StickerItemClickListener(StickerSelectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Intent data = new Intent();
		data.putExtra("INTENT_EXTRA__STICKER_CATEGORY", activity.selectedIndex);
		// The grid position is the sticker index, since StickerGridAdapter draws
		// createSticker(selectedIndex, position) at each position.
		data.putExtra("INTENT_EXTRA__STICKER_INDEX", position);
		// the collage editor reads the same pick under these names
		data.putExtra("Category", activity.selectedIndex);
		data.putExtra("Index", position);
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
