package com.fenleza.square.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenleza.square.R;

/** Contact us: starts a mail to the developer, titled with the app's name, in a mail app the user picks. */
final class ApInfoContactUsClickListener implements View.OnClickListener {
	private final ApInfoActivity activity;

	ApInfoContactUsClickListener(ApInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:contact@mail.example"));
		intent.putExtra(Intent.EXTRA_SUBJECT, "[" + activity.getString(R.string.app_name) + "] (Android)");
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.contact_via)));
	}
}
