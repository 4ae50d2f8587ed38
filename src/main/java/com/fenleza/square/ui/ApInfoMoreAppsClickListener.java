package com.fenleza.square.ui;

import android.view.View;

/** More apps: opens the developer's page. */
final class ApInfoMoreAppsClickListener implements View.OnClickListener {
	private final ApInfoActivity activity;

	ApInfoMoreAppsClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openAppLink();
	}
}
