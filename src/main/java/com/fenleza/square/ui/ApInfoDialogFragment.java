/*
 * Builds the about screen's dialogs from the "DialogId" argument. Only ABOUT_ADS has a dialog of
 * its own.
 */
package com.fenleza.square.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenleza.square.R;

/** About screen dialogs by "DialogId": ABOUT_ADS tells what the ads are. */
public class ApInfoDialogFragment extends DialogFragment {
	static final int ABOUT_ADS = 1;

	/**
	 * Arguments are required: onCreateDialog reads them with requireArguments, which throws if
	 * they are absent.
	 */
	static ApInfoDialogFragment newInstance(Bundle args) {
		ApInfoDialogFragment fragment = new ApInfoDialogFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A close button with no listener only dismisses the dialog.
		if (requireArguments().getInt("DialogId") == ABOUT_ADS) {
			return new AlertDialog.Builder(requireContext())
					.setTitle(R.string.about_ads_label)
					.setMessage(R.string.dialog_message__about_ad_content)
					.setPositiveButton(R.string.close, null)
					.create();
		}
		// Any other id gets the plain default dialog.
		return super.onCreateDialog(savedInstanceState);
	}
}
