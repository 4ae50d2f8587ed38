package com.fenleza.square.ui;

import android.view.View;

/** About ads: shows the dialog telling what the ads are. */
final class ApInfoAboutAdsClickListener implements View.OnClickListener {
	private final ApInfoActivity activity;

	ApInfoAboutAdsClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDialogById(ApInfoDialogFragment.ABOUT_ADS);
	}
}
