/*
 * Runs once the picker's view stub inflates and adds the folder list and selected-images bar
 * fragments to the image picker activity. Both fragments are configured from the activity's pro
 * and edit flags. The activity is then marked resumed. If nothing is selected, it dismisses the
 * dialog; otherwise it sends message 1 to the activity's non-UI handler.
 */
package app.billing3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;

import com.fenleza.square.R;

import app.ui.listeners.FolderListFragment;
import app.ui.listeners.SelectedImagesBarFragment;

public final class FolderListInflateListener implements ViewStub.OnInflateListener
{
    public final ImagePickerActivity pickerFragment;

    public FolderListInflateListener(ImagePickerActivity imagePickerActivity) {
        this.pickerFragment = imagePickerActivity;
    }

    @Override
    public final void onInflate(ViewStub stub, View inflated)
    {
        ImagePickerActivity imagePickerActivity = this.pickerFragment;
        int defaultViewType = FolderListFragment.defaultViewType;
        boolean isPro = imagePickerActivity.isPro;
        FolderListFragment folderListFragment = new FolderListFragment();
        Bundle bundle = new Bundle();
        // The folder list receives the pro flag only through its arguments bundle, which must be
        // set before the fragment is added.
        bundle.putBoolean("isPro", isPro);
        folderListFragment.setArguments(bundle);
        imagePickerActivity.addFragment(R.id.folder_list_container, folderListFragment, "folderLisr");
        int barDefaultValue = SelectedImagesBarFragment.defaultValue;
        // Selection-changed handling runs after the folder list is added but before the bar
        // fragment exists.
        imagePickerActivity.onSelectionChanged();
        boolean alwaysEnableEdit = imagePickerActivity.editAlwaysEnabled;
        SelectedImagesBarFragment selectedImagesBarFragment = new SelectedImagesBarFragment();
        Bundle bundle2 = new Bundle();
        // The bar gets a limit of 9 images and the flag for always enabling its edit button.
        bundle2.putInt("MaxImgsNumber", 9);
        bundle2.putBoolean("AlwaysEnableBtnEdit", alwaysEnableEdit);
        selectedImagesBarFragment.setArguments(bundle2);
        // The activity keeps a reference to the bar before the fragment is added to the container.
        imagePickerActivity.selectedImgsBar = selectedImagesBarFragment;
        imagePickerActivity.addFragment(R.id.selected_imgs_bar_container, selectedImagesBarFragment, "SelectedImgsBarTag");
        imagePickerActivity.isResumed = true;
        // With an empty selection there is nothing to hand to the background handler, so only the
        // dialog is dismissed.
        if (imagePickerActivity.selectedImages.size() <= 0) {
            imagePickerActivity.dismissDialog();
            return;
        }
        Handler handler = imagePickerActivity.nonUiHandler;
        // The handler is a lateinit property; reaching this point before it is assigned throws
        // UninitializedPropertyAccessException.
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, 1));
        } else {
            throw new kotlin.UninitializedPropertyAccessException("lateinit property mNonUiHandler has not been initialized");
        }
    }
}
