/*
 * Lets the user pick one image: folder sets load on first window focus, choosing a folder posts
 * message 0 to a worker on its own HandlerThread, and clicking an image sends its file in an
 * intent with the app's square output action. Fragment tags tie the steps together: "folderLisr"
 * for the folder list, "ImgGridTag" for the grid and "DialogTag" for the single dialog.
 * onSaveInstanceState saves the folder path only while a grid is shown; onCreate then drops the
 * restored grid and sets needsReload, and showFolderList reloads that folder instead of dismissing
 * the dialog.
 */
package com.fenleza.square.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.Window;

import com.fenleza.common.picker.FolderListCallbacks;
import com.fenleza.common.picker.FolderListFragment;
import com.fenleza.common.picker.FolderListHost;
import com.fenleza.common.picker.ImageGridCallbacks;
import com.fenleza.common.picker.ImageGridFragment;
import com.fenleza.common.picker.ImageGridHost;
import com.fenleza.common.debug.Logger;
import com.fenleza.square.R;
import com.fenleza.square.manager.ImageFolderManager;
import com.fenleza.square.manager.ImageFolderSet;

import java.io.File;
import java.util.ArrayList;

public class SingleImagePickerActivity extends FragmentActivity
		implements ImageGridHost, ImageGridCallbacks, FolderListHost, FolderListCallbacks {
	/**
	 * Bundle key of the folder path saved while the image grid is shown.
	 */
	public static String keyLastSelectedFolderPath = "lastSelectedFolderPath";
	private Context context = null;
	private Resources resources = null;
	String folderPath = null;
	File folder = null;
	/**
	 * A raw list of image path strings, cast to String in getImagePath and onImageClicked; while
	 * it is null the getters report zero images and an empty path.
	 */
	ArrayList imagePaths = null;

	/**
	 * Data fields for dealing with Image folder list.
	 */
	ImageFolderManager folderManager = null;
	PickerDialogFactory dialogFactory = null;
	/**
	 * background handler for time consuming tasks
	 */
	private PickerWorkerHandler workerHandler = null;
	/**
	 * hasFocused lets only the first window focus start loading; needsReload marks a saved folder
	 * to reload after a restart.
	 */
	private boolean hasFocused = false;
	private boolean needsReload = false;
	private boolean animateTransitions = true;

	/**
	 * {@inheritDoc}
	 * <br>
	 * 1. Remove an image grid restored from a saved state and remember its folder.
	 * 2. Setup content view.
	 * 3. Initialize handler for time consuming tasks.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.print("ImagePicker.onCreate()");

		Logger.log("CheckInstanceState", "onCreate()...mFolderPath = " + folderPath);
		super.onCreate(savedInstanceState);

		needsReload = false;
		FragmentManager fmgr = getSupportFragmentManager();
		// super.onCreate has already restored saved fragments, so a grid found here comes from a
		// saved state, which also means savedInstanceState is non-null; the grid is removed rather
		// than kept.
		Fragment frag = fmgr.findFragmentByTag("ImgGridTag");
		if (frag != null && ImageGridFragment.class.isInstance(frag)) {
			FragmentTransaction ftrans = fmgr.beginTransaction();
			ftrans.remove(frag);
			ftrans.commit();
			needsReload = true;
			// The path is in the bundle because onSaveInstanceState writes it under the same check
			// for a shown grid.
			folderPath = savedInstanceState.getString(keyLastSelectedFolderPath);
			Logger.log("CheckInstanceState", "imgGrid != null => mFolderPath = " + folderPath);
		}

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_single_image_picker);

		context = this;
		resources = context.getResources();
		dialogFactory = new PickerDialogFactory(this);

		HandlerThread ht = new HandlerThread("ImgPicker");
		ht.start();
		// The worker handler runs on its HandlerThread's looper, so its messages are handled off
		// the main thread.
		workerHandler = new PickerWorkerHandler(this, ht.getLooper());

		folderManager = new ImageFolderManager(context);
		folderManager.setListener(new PickerFolderListener(this));

		// hasFocused is reset so that the first focus starts loading; transitions below animate
		// only when the memory class exceeds 24 MB and the API level is 14 or more, e.g. 24 MB on
		// API 19 gets none, while 32 MB on API 15 animates.
		hasFocused = false;
		// animations only on devices with enough memory and API level 14+
		animateTransitions = ((ActivityManager) this.context.
				getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() > 24 && Build.VERSION.SDK_INT >= 14;
	}

	/**
	 * {@inheritDoc}
	 * <br>
	 * 1. when focused first...
	 * 1.1. show loading progress dialog.
	 * 1.2. then load the image folder sets
	 */
	@Override
	public void onWindowFocusChanged (boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Later focus changes do nothing, so the folder sets load once per activity instance.
		if (hasFocus && !hasFocused) {
			hasFocused = true;
			//[1.1]
			showDialogById(0);
			//[1.2]
			folderManager.loadFolderSets();
		}
	}

	@Override
	protected void onDestroy() {
		// Quitting the looper ends the worker thread started in onCreate, which would otherwise
		// keep running after the activity is gone.
		if (workerHandler != null && workerHandler.getLooper() != null) {
			workerHandler.getLooper().quit();
		}
		if (folderManager != null) {
			folderManager.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * 1. replace any previous folder list fragment with a new one in the given container.
	 * 2. reload the images of a restored folder, else dismiss the dialog.
	 */
	public void showFolderList() {
		FragmentManager fmgr = getSupportFragmentManager();
		FragmentTransaction ftrans = fmgr.beginTransaction();
		// Removing the earlier list before adding one keeps a single folder list fragment under
		// the tag.
		Fragment prev_fname_list = fmgr.findFragmentByTag("folderLisr");
		if (prev_fname_list != null) {
			ftrans.remove(prev_fname_list);
		}
		ftrans.add(R.id.folder_list_container, FolderListFragment.newInstance(folderManager.getFolderSets()), "folderLisr");
		ftrans.commit();
		// A restored folder is reloaded once: needsReload is cleared, folder is rebuilt from the
		// saved path and message 0 goes to the worker while the dialog stays up; otherwise the
		// dialog is closed here.
		if (needsReload && folderPath != null) {
			needsReload = false;
			folder = new File(folderPath);
			workerHandler.sendMessage(Message.obtain(workerHandler, 0));
		} else
			dismissDialog();
	}

	final void showImageGrid() {
		// folder must already be set, by onFolderSelected or a restored path, since its name and
		// path go to the new grid.
		dismissDialog();
		FragmentManager fmgr = getSupportFragmentManager();
		FragmentTransaction ftrans = fmgr.beginTransaction();
		Fragment prev = fmgr.findFragmentByTag("ImgGridTag");
		if (prev != null) {
			ftrans.remove(prev);
		}
		ImageGridFragment imgGrid = ImageGridFragment.newInstance(folder.getName(), folder.getPath(), 3, folderManager.getFolderSets());
		if (animateTransitions)
			ftrans.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
		ftrans.add(R.id.img_grid_container, imgGrid, "ImgGridTag");
		ftrans.commit();
	}

	private void showDialogById(int dialogId) {
		showDialogWithArgs(dialogId, null);
	}

	// Replaces any shown dialog fragment with a new one for the given id.
	private void showDialogWithArgs(int dialogId, Bundle args) {
		FragmentManager fmgr = getSupportFragmentManager();
		FragmentTransaction ftrans = fmgr.beginTransaction();
		// The earlier dialog is removed in the same transaction that shows the new one, and the id
		// is put after args so it wins over a caller's "DialogId".
		Fragment prev_dialog = fmgr.findFragmentByTag("DialogTag");
		if (prev_dialog != null) {
			ftrans.remove(prev_dialog);
		}

		Bundle resargs = new Bundle();
		if (args != null) {
			resargs.putAll(args);
		}
		resargs.putInt("DialogId", dialogId);

		PickerDialogFragment.newInstance(resargs).show(ftrans, "DialogTag");
	}

	/**
	 * Simply dismiss the dialog.
	 */
	private void dismissDialog() {
		FragmentManager fmgr = getSupportFragmentManager();
		Fragment prev = fmgr.findFragmentByTag("DialogTag");
		if (prev != null) {
			FragmentTransaction ftrans = fmgr.beginTransaction();
			ftrans.remove(prev);
			ftrans.commit();
		}
	}

	/**
	 * Remove the image grid fragment, if shown.
	 */
	@Override
	public void closeImageGrid() {
		FragmentManager fmgr = getSupportFragmentManager();
		FragmentTransaction ftrans = null;
		// Nothing happens when no grid is shown; when enabled, the same animations as
		// showImageGrid apply to the removal.
		Fragment prev_ig = fmgr.findFragmentByTag("ImgGridTag");
		if (prev_ig != null) {
			ftrans = fmgr.beginTransaction();
			if (animateTransitions)
				ftrans.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
			ftrans.remove(prev_ig);
			ftrans.commit();
		}
	}

	/**
	 * Send the clicked image to the square output action.
	 */
	@Override
	public void onImageClicked(int position) {
		Intent shareIntent = new Intent();
		shareIntent.setAction(resources.getString(R.string.action_square_output));
		// position indexes imagePaths, so the list must be filled and the position in range; the
		// path becomes a file Uri in EXTRA_STREAM.
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File((String) imagePaths.get(position))));
		shareIntent.setType("image/*");
		startActivity(shareIntent);
	}

	@Override
	public int getFolderCount() {
		// Zero and null are returned until the folder manager exists.
		return folderManager != null ? folderManager.getFolderSetCount() : 0;
	}

	@Override
	public ImageFolderSet getFolderSet(int position) {
		return folderManager != null ? folderManager.getFolderSet(position) : null;
	}

	@Override
	public void onFolderSelected(int position) {
		ImageFolderSet folderSet = folderManager.getFolderSet(position);
		// A null set is ignored; otherwise the dialog is shown before message 0 is posted, and
		// folder is set first for the chosen folder.
		if (folderSet != null) {
			folderPath = folderSet.getPath();
			folder = new File(folderPath);
			showDialogById(0);
			workerHandler.sendMessage(Message.obtain(workerHandler, 0));
		}
	}

	@Override public void onExit() {
		finish();
	}

	/**
	 * 1. if there's an image grid on show, let it handle the back press.
	 * 2. else finish.
	 */
	@Override
	public void onBackPressed() {
		FragmentManager fmgr = getSupportFragmentManager();
		Fragment prev_ig = fmgr.findFragmentByTag("ImgGridTag");
		if (prev_ig != null && ImageGridFragment.class.isInstance(prev_ig))
			((ImageGridFragment)prev_ig).handleBack();
		else
			finish();
	}

	@Override
	public int getImageCount() {
		return imagePaths != null ? imagePaths.size() : 0;
	}

	@Override
	public String getImagePath(int position) {
		return imagePaths != null ? (String) imagePaths.get(position) : "";
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		Fragment frag = getSupportFragmentManager().findFragmentByTag("ImgGridTag");
		if (frag != null && ImageGridFragment.class.isInstance(frag)) {
			// Saved only while a grid is shown, the one case in which onCreate reads it back.
			outState.putString(keyLastSelectedFolderPath, folderPath);
		}
		Logger.log("CheckInstanceState", "onSaveInstanceState()...outState = " + outState);
	}
}
