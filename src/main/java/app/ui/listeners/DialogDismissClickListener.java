/*
 * Dialog button handler that only closes the dialog it was clicked in, whichever caseIndex the
 * dialog built it with.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.crop2.ImageSizeSelector;

public final class DialogDismissClickListener implements  DialogInterface.OnClickListener {
	public final int caseIndex;

	public DialogDismissClickListener(int caseIndex) {
		this.caseIndex = caseIndex;
	}

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		// Case 0, case 1 and the default branch all just dismiss the dialog; only the branch taken
		// differs.
		switch (caseIndex) {
			case 0: {
				int value = RemoveAllDialogFragment.DEFAULT_THEME;
				dialog.dismiss();
			}
			break;
			case 1: {
				int value = ImageSizeSelector.ImageSizeDialogFragment.DEFAULT_SELECTED;
				dialog.dismiss();
			}
			break;
			default: {
				int value = 0;
				dialog.dismiss();
			}
			break;
		}
	}
}
