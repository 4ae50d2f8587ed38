/*
 * Dialog button handler whose only effect is to close the dialog it was clicked in; the pressed
 * button index is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import app.dialog.RemoveItemDialog;

public final class DialogCancelClickListener implements  DialogInterface.OnClickListener {
    public final int caseIndex;

    public DialogCancelClickListener(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        // Any caseIndex other than 0 takes the default branch, and both branches only dismiss.
        switch (caseIndex) {
            case 0: {
                int value = 0;
                dialog.dismiss();
            }
            break;
            default: {
                int value = RemoveItemDialog.NO_REQUEST_CODE;
                dialog.dismiss();
            }
            break;
        }
    }
}
