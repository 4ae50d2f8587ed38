/*
 * Forwards the tap to HomeActivity.openAppLink.
 */
package com.fenleza.square.ui;

import android.view.View;

/** More apps: opens the developer's page. */
final class HomeMoreAppsClickListener implements View.OnClickListener {
	private final HomeActivity activity;

	HomeMoreAppsClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAppLink();
	}
}
