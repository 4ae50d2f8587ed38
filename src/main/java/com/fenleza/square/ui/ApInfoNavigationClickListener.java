/*
 * Finishes the about activity when the title bar button is pressed.
 */
package com.fenleza.square.ui;

import android.view.View;

/** Title bar button: leaves the about screen. */
final class ApInfoNavigationClickListener implements View.OnClickListener {
	private final ApInfoActivity activity;

	ApInfoNavigationClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
