/*
 * Runs the home screen behind a license check: when LicenseChecker reports no license, onCreate
 * only shows dialog 7 and builds nothing else, leaving folderManager and the listeners null. When
 * licensed, it shows loading dialog 0, attaches a folder listener to a new ImageFolderManager and
 * starts loading, wires the icon buttons to listener objects holding this activity, and adds the
 * two category fragments that later call onGo. showDialogWithArgs and dismissDialog share the tag
 * "DialogTag", and onDestroy releases the folder manager when one was made.
 */
package com.fenleza.square.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenleza.common.graphics.icons.ArrowIconDrawable;
import com.fenleza.common.graphics.icons.GoIconDrawable;
import com.fenleza.common.graphics.icons.InfoIconDrawable;
import com.fenleza.common.graphics.icons.MoreIconDrawable;
import com.fenleza.common.graphics.icons.PhotoIconDrawable;
import com.fenleza.common.graphics.icons.SquarePhotoIconDrawable;
import com.fenleza.common.utils.DialogFactory;
import com.fenleza.common.utils.LicenseChecker;
import com.fenleza.square.R;
import com.fenleza.square.manager.ImageFolderManager;

import app.billing3.ImagePickerActivity;
import app.style.CollageCategory;
import app.style.ImageCategory;
import app.ui.listeners.DiagramFragment;

public class HomeActivity extends FragmentActivity implements DiagramFragment.GoListener {
	public static final int DEFAULT_VALUE = 0;

	/** The views of activity_home that a sub fragment (shown over the home screen) uses. */
	public static final class ViewBinding {
		public View listView;
	}

	public ViewBinding mViewBinding = null;

	Context context = null;
	Resources resources = null;

	private ImageFolderManager folderManager = null;

	private boolean ready = true;
	private HomeFolderListener folderListener = null;
	AdLoader adLoader = null;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature request comes before setContentView, because Android rejects feature
		// requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_home);

		context = this;
		resources = context.getResources();

		ready = LicenseChecker.isLicensed();
		if (!ready) {
			showDialogById(7);
		} else {
			folderManager = new ImageFolderManager(context);
			ImageView goButton = (ImageView) findViewById(R.id.btn_go);
			goButton.setImageDrawable(new GoIconDrawable());
			goButton.setOnClickListener(new HomeGoClickListener(this));
			// loading dialog shown until the folders are loaded
			showDialogById(0);
			adLoader = AdLoader.create(this);
			folderListener = new HomeFolderListener(this);
			// The listener is attached before startLoading, so it is in place from the start of
			// loading, and the field keeps a reference to it.
			folderManager.setListener(folderListener);
			folderManager.startLoading();
			ImageView iv = (ImageView) findViewById(R.id.btn_info);
			new InfoIconDrawable().setScale(0.9f);
			iv.setImageDrawable(new InfoIconDrawable());
			iv.setOnClickListener(new HomeInfoClickListener(this));
			((ImageView) findViewById(R.id.ic_photo)).setImageDrawable(new PhotoIconDrawable());
			((ImageView) findViewById(R.id.ic_arrow)).setImageDrawable(new ArrowIconDrawable());
			((ImageView) findViewById(R.id.ic_square_photo)).setImageDrawable(new SquarePhotoIconDrawable());
			findViewById(R.id.btn_photofancie).setOnClickListener(new HomePhotoAppClickListener(this));
			findViewById(R.id.btn_pinsta_photo).setOnClickListener(new HomeOtherAppClickListener(this));
			findViewById(R.id.btn_more_apps).setOnClickListener(new HomeMoreAppsClickListener(this));
			// Each category fragment is added by tag into its container; commit only queues the
			// add, so they appear after onCreate returns.
			addFragment(R.id.image_category_container, new ImageCategory(), "ImageCategory");
			addFragment(R.id.collage_category_container, new CollageCategory(), "CollageCategory");
			((ImageView) findViewById(R.id.ic_more0)).setImageDrawable(new MoreIconDrawable(resources.getColor(R.color.gray_5), Color.WHITE));
			((ImageView) findViewById(R.id.ic_more1)).setImageDrawable(new MoreIconDrawable(resources.getColor(R.color.gray_5), Color.WHITE));
		}
	}

	/** A home tile's Go: the image tile opens the single picker as the Go button does, the collage tile the multi-picker. */
	@Override
	public void onGo(DiagramFragment fragment) {
		// Only a CollageCategory tile goes to ImagePickerActivity; any other fragment reuses a new
		// HomeGoClickListener, passing the fragment's root view as the clicked view.
		if (fragment instanceof CollageCategory) {
			startActivity(new Intent(this, ImagePickerActivity.class));
		} else {
			new HomeGoClickListener(this).onClick(fragment.getView());
		}
	}

	/**
	 * Open app link.
	 * <p>
	 */
	final void openAppLink() {
		// The same two-step open as the info screen: the fallback search page is tried only if
		// starting the resource link throws, and a second failure is only printed.
		boolean openedPrimaryLink = true;
		try {
			Uri uri = Uri.parse(resources.getString(R.string.fancielife));
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
			e.printStackTrace();
			openedPrimaryLink = false;
		}
		if (!openedPrimaryLink) {
			try {
				// fall back to the store search page when the first link fails...
				Uri uri = Uri.parse("http://play.google.com/store/search?q=pub:SampleStudio");
				startActivity(new Intent(Intent.ACTION_VIEW, uri));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// folderManager is null when the license check failed, hence the check.
		if (folderManager != null) {
			folderManager.release();
		}
	}

	@Override
	@Deprecated
	protected Dialog onCreateDialog(int id, Bundle args) {
		Dialog dialog;
		// Managed-dialog ids: 0 builds a progress dialog with the loading message that a touch
		// outside does not close, 3 comes from DialogFactory, and any other id goes to the
		// platform default.
		switch (id) {
			case 0:
				final ProgressDialog pd = new ProgressDialog(context);
				dialog = pd;
				pd.setMessage(resources.getString(R.string.loading_data));
				pd.setCanceledOnTouchOutside(false);
				break;
			case 3:
				dialog = DialogFactory.createDialog(context);
				break;
			default:
				dialog = super.onCreateDialog(id, args);
				break;
		}
		return dialog;
	}

	// custom methods...
	public final void ensureViewsReady() {
		// Built lazily and only once, so later callers reuse the first lookup of R.id.list_view;
		// it must run after setContentView, or listView is null.
		if (mViewBinding == null) {
			mViewBinding = new ViewBinding();
			mViewBinding.listView = findViewById(R.id.list_view);
		}
	}

	public final void addFragment(int containerId, Fragment fragment, String tag) {
		// commit() schedules the add and throws IllegalStateException if called after the
		// activity's state has been saved.
		getSupportFragmentManager().beginTransaction().add(containerId, fragment, tag).commit();
	}

	public final void showToast(int resId, int duration) {
		Toast.makeText(this, resId, duration).show();
	}

	private void showDialogById(int dialogId) {
		showDialogWithArgs(dialogId, null);
	}

	// Replaces any shown dialog fragment with a new one for the given id.
	private void showDialogWithArgs(int dialogId, Bundle args) {
		FragmentManager fmgr = getSupportFragmentManager();
		FragmentTransaction ftrans = fmgr.beginTransaction();
		// Removing the earlier dialog in the same transaction keeps at most one fragment under
		// "DialogTag"; the id is put after args, so a caller's "DialogId" is overridden.
		Fragment prev_dialog = fmgr.findFragmentByTag("DialogTag");
		if (prev_dialog != null) {
			ftrans.remove(prev_dialog);
		}

		Bundle resargs = new Bundle();
		if (args != null) {
			resargs.putAll(args);
		}
		resargs.putInt("DialogId", dialogId);

		HomeDialogFragment.newInstance(resargs).show(ftrans, "DialogTag");
	}

	final void dismissDialog() {
		FragmentManager fmgr = getSupportFragmentManager();
		Fragment prev = fmgr.findFragmentByTag("DialogTag");
		// A transaction is begun only when a fragment under the shared tag exists, so calling this
		// with no dialog does nothing.
		if (prev != null) {
			FragmentTransaction ftrans = fmgr.beginTransaction();
			ftrans.remove(prev);
			ftrans.commit();
		}
	}
}
