/*
 * Reacts when the home screen's folder load finishes, and adds a storage warning when storage is
 * unmounted.
 */
package com.fenleza.square.ui;

import com.fenleza.square.manager.ImageFolderManager;

/** Closes the home screen's loading dialog once the folders are loaded; no storage shows dialog 3. */
final class HomeFolderListener implements ImageFolderManager.Listener {
	private final HomeActivity activity;

	HomeFolderListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings("deprecation")
	public void onFolderSetsLoaded(boolean storageAvailable) {
		// The dialog is dismissed on every result, and the storage warning follows only when
		// storage was unmounted.
		activity.dismissDialog();
		if (!storageAvailable) {
			activity.showDialog(3);
		}
	}
}
