/*
 * Single click listener that picks an action by the id given at construction and casts the stored
 * target to the type that action needs. Ids 1 to 7 call a path factory's handleClick, clear a hex
 * panel, show dialogs through listeners or close fragments, and every other id shows an about-ads
 * prompt dialog from an ApInfoActivity.
 */
package square.appinfo;

import android.os.Bundle;
import android.view.View;

import com.fenleza.square.R;
import com.fenleza.square.ui.ApInfoActivity;

import app.picker.HexInputPanel;

import app.billing3.BaseDialogActivity;

import app.ui.listeners.AdsOrUpgradeFragment;
import app.ui.listeners.BaseBackToCloseFragment;
import app.ui.listeners.FolderListFragment;

import app.shapes.TrianglePathFactory;

import java.util.Objects;
import app.upgrade.DialogHost;
import upgrade.UpgradeFragment;
import app.square.sbitem.TextContentFragment;
import square.filter.FilterFragment;
import app.dialog.PromptDialog;

public final class ClickHandler implements View.OnClickListener {
    public final int id;
    public final Object target;

    /**
     * The target must match the type the id's case casts to, or onClick fails with
     * ClassCastException.
     */
    public ClickHandler(int i, Object obj) {
        id = i;
        target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = id;
        Object obj = target;
        // Any id outside 1 to 7 reaches the default branch, which expects a
        // ApInfoActivity.
        switch (i) {
            // There is no null check here, so a null target throws a plain NullPointerException.
            case 1:
                ((TrianglePathFactory) obj).handleClick();
                return;
            case 2:
                HexInputPanel hexInputPanel = (HexInputPanel) obj;
                // A null target fails here with NullPointerException carrying the label this$0,
                // before any field is used.
                Objects.requireNonNull(hexInputPanel, "this$0");
                // Empties the hex text before updateDisplay redraws, so the panel shows the
                // cleared value.
                hexInputPanel.hexText = "";
                hexInputPanel.updateDisplay();
                return;
            case 3:
                AdsOrUpgradeFragment adsOrUpgradeFragment = (AdsOrUpgradeFragment) obj;
                Objects.requireNonNull(adsOrUpgradeFragment, "this$0");
                DialogHost dialogHost = adsOrUpgradeFragment.listener;
                // With no listener attached the click does nothing; cases 6 and 7 behave the same
                // way.
                if (dialogHost != null) {
                    dialogHost.showDialog(adsOrUpgradeFragment);
                    return;
                }
                return;
            case 4:
                // Cases 4 and 5 both close their fragment through onBackPressed.
                BaseBackToCloseFragment folderListFragment = (FolderListFragment) obj;
                Objects.requireNonNull(folderListFragment, "this$0");
                folderListFragment.onBackPressed();
                return;
            case 5:
                FilterFragment filterFragment = (FilterFragment) obj;
                Objects.requireNonNull(filterFragment, "this$0");
                filterFragment.onBackPressed();
                return;
            case 6:
                UpgradeFragment upgradeFragment = (UpgradeFragment) obj;
                Objects.requireNonNull(upgradeFragment, "this$0");
                DialogHost dialogHost2 = upgradeFragment.upgradeListener;
                if (dialogHost2 != null) {
                    dialogHost2.showDialog(upgradeFragment);
                    return;
                }
                return;
            case 7:
                TextContentFragment textContentFragment = (TextContentFragment) obj;
                Objects.requireNonNull(textContentFragment, "this$0");
                TextContentFragment.FontPickerListener fontPickerListener = textContentFragment.getListener();
                if (fontPickerListener != null) {
                    fontPickerListener.onClose();
                    return;
                }
                return;
            default:
                BaseDialogActivity squareAppInfoActivityKt = (ApInfoActivity) obj;
                Objects.requireNonNull(squareAppInfoActivityKt, "this$0");
                // Title and message come from the activity's resources, and each is checked for
                // null before use.
                String string = squareAppInfoActivityKt.appResources().getString(R.string.about_ads_label);
                Objects.requireNonNull(string, "mResources.getString(R.string.about_ads_label)");
                String string2 = squareAppInfoActivityKt.appResources().getString(R.string.dialog_message__about_ad_content);
                Objects.requireNonNull(string2, "mResources.getString(R.s…essage__about_ad_content)");
                // Arguments for the prompt: title, message, a close label and request code -1
                // under fixed keys, set before the dialog is shown.
                Bundle bundle = new Bundle();
                bundle.putString("PromptTitle", string);
                bundle.putString("PromptMsg", string2);
                bundle.putString("BtnCloseLabel", "DefaultCloseLabel");
                bundle.putInt("RequestCode", -1);
                PromptDialog promptDialog = new PromptDialog();
                promptDialog.setArguments(bundle);
                squareAppInfoActivityKt.showDialogFragment(promptDialog);
                return;
        }
    }
}
