/*
 * Built through newInstance so its arguments stay with the fragment; on OK it calls back into the
 * hosting StickerSelectionActivity with the app name shown as the title, and Cancel only closes
 * the dialog.
 */
package com.fenleza.square.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenleza.square.R;

/** Asks whether to open the store page of the app named by "AppName". */
public class StickerDialogFragment extends DialogFragment {
	static StickerDialogFragment newInstance(Bundle args) {
		StickerDialogFragment fragment = new StickerDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final String appName = requireArguments().getString("AppName");
		// The cast ties this dialog to StickerSelectionActivity; any other host throws
		// ClassCastException.
		final StickerSelectionActivity activity = (StickerSelectionActivity) requireActivity();
		return new AlertDialog.Builder(activity)
				.setTitle(appName)
				.setPositiveButton(R.string.ok, (dialog, which) -> activity.openMarketPage(appName))
				.setNegativeButton(R.string.cancel, null)
				.create();
	}
}
