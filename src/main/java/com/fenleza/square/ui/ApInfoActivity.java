/*
 * Shows an info screen of labelled rows and hands each link row's click to its own listener
 * object, built with a case number and this activity. onCreate builds all helpers and rows in one
 * pass. The share and contact helpers it creates are later chosen by the infoFor argument of
 * getContactAdapter and getItemClickListener. openAppLink tries a link from resources and falls
 * back to a second page if starting it fails. Dialog fragments go through showDialogWithArgs,
 * which keeps at most one under the tag "DialogTag", and onDestroy releases the folder manager
 * made in onCreate.
 */
package com.fenleza.square.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;

import app.billing3.BaseDialogActivity;
import app.crop2.FeedbackMailChooser;
import app.crop2.ShareAppHelper;
import app.dialog.ContactChooserDialog;
import app.dialog.ContainerPagerAdapter;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.DispatchingClickListener;
import app.ui.listeners.PanelClickListener;
import app.ui.listeners.SwitchingClickListener;
import consent.ConsentManager;

import com.fenleza.common.graphics.icons.InfoIconDrawable;
import com.fenleza.common.graphics.icons.NavigationIconDrawable;
import com.fenleza.common.preference.TwoLinePopup;
import com.fenleza.common.utils.Disposable;
import com.fenleza.square.R;
import com.fenleza.square.manager.ImageFolderManager;

import java.io.File;

/**
 * Info screen with the version, last update, image saving path and link rows. Each link row's
 * click runs its case of the app's listener groups, which is given this activity.
 */
public class ApInfoActivity extends BaseDialogActivity implements ContactChooserDialog.ContactChooserListener {

	static ResolveInfo resolveInfo = null;

	Context context = null;
	private Resources resources = null;
	private TwoLinePopup versionPopup = null;
	private TwoLinePopup lastUpdatePopup = null;
	private TwoLinePopup imageSavingPathPopup = null;
	private TwoLinePopup aboutAdsPopup = null;
	private TwoLinePopup sharePopup = null;
	private TwoLinePopup contactUsPopup = null;
	private TwoLinePopup getAppPopup = null;

	private Disposable disposable = null;
	private ImageFolderManager folderManager = null;

	private boolean resumed = false;

	/** The apps that share the app's link (ContactChooserDialog "infoFor" 1). */
	public ShareAppHelper mShareAppAssistant = null;
	/** The mail apps that contact the developer ("infoFor" 0). */
	public FeedbackMailChooser mContactUsAssistant = null;
	public ConsentManager consentManager = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before super.onCreate and setContentView, since Android
		// only accepts feature requests before content is added and throws on a later call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ap_info);

		context = this;
		resources = getResources();
		folderManager = new ImageFolderManager(context);
		mShareAppAssistant = new ShareAppHelper(this);
		mContactUsAssistant = new FeedbackMailChooser(this, false);
		consentManager = new ConsentManager(context) {};

		final ImageView navIconIv = (ImageView) findViewById(R.id.title_navigation_button__navigation_icon);
		navIconIv.setImageDrawable(new NavigationIconDrawable());

		final ImageView backIconIv = (ImageView) findViewById(R.id.title_navigation_button__btn_icon);
		backIconIv.setImageDrawable(new InfoIconDrawable());
		final View backBtn = findViewById(R.id.title_navigation_button);
		backBtn.setOnClickListener(new ApInfoNavigationClickListener(this));

		// popups...
		versionPopup = (TwoLinePopup)findViewById(R.id.ap_info_view__version);
		versionPopup.setLabel(R.string.ap_version_label);
		versionPopup.setDescription(R.string.ap_version_value);
		versionPopup.hideIcon();

		lastUpdatePopup = (TwoLinePopup)findViewById(R.id.ap_info_view__last_update);
		lastUpdatePopup.setLabel(R.string.last_updated_time_label);
		lastUpdatePopup.setDescription(R.string.last_updated_time_value);
		lastUpdatePopup.hideIcon();

		imageSavingPathPopup = (TwoLinePopup)findViewById(R.id.ap_info_view__image_saving_path);
		imageSavingPathPopup.setLabel(R.string.image_saved_path_label);
		// The description is the manager's output parent path with File.separator and
		// "SquareOutput" appended, e.g. a parent of /sdcard/Pictures gives
		// /sdcard/Pictures/SquareOutput; String.valueOf turns a null parent into the text "null"
		// instead of throwing.
		imageSavingPathPopup.setDescription(new StringBuilder(String.valueOf(folderManager.getOutputParentPath())).append(File.separator).append("SquareOutput").toString());
		imageSavingPathPopup.hideIcon();

		aboutAdsPopup = (TwoLinePopup)findViewById(R.id.ap_info_view__about_ads);
		// Only this row has its visibility set in code, to VISIBLE, so it shows whatever the
		// layout declares.
		aboutAdsPopup.setVisibility(View.VISIBLE);
		aboutAdsPopup.setLabel(resources.getString(R.string.about_ads_label));
		aboutAdsPopup.setDescription(resources.getString(R.string.about_ads_description));
		aboutAdsPopup.hideIcon();
		// Each link row gets a fresh listener holding this activity, and the number passed picks
		// the case that listener runs; the same number 5 goes to two different listener classes
		// below.
		aboutAdsPopup.setOnClickListener(new PanelClickListener(6, this));

		sharePopup = (TwoLinePopup)findViewById(R.id.ap_info_view__share_ap);
		sharePopup.setLabel(resources.getString(R.string.share_ap_label));
		sharePopup.setDescription(resources.getString(R.string.share_ap_description));
		sharePopup.hideIcon();
		sharePopup.setOnClickListener(new ClickDispatcher(4, this));

		contactUsPopup = (TwoLinePopup)findViewById(R.id.ap_info_view__contact_us);
		contactUsPopup.setLabel(resources.getString(R.string.contact_us_label));
		contactUsPopup.setDescription(resources.getString(R.string.contact_us_description));
		contactUsPopup.hideIcon();
		contactUsPopup.setOnClickListener(new SwitchingClickListener(5, this));

		getAppPopup = (TwoLinePopup)findViewById(R.id.ap_info_view__get_ap);
		getAppPopup.setLabel(resources.getString(R.string.more_apps_label));
		getAppPopup.setDescription(resources.getString(R.string.more_apps_description));
		getAppPopup.hideIcon();
		getAppPopup.setOnClickListener(new DispatchingClickListener(5, this));
	}

	@Override
	protected void onDestroy() {
		// Both objects are null-checked, so onDestroy does not fail when they were never made, and
		// they are released before super.onDestroy.
		if (disposable != null)
			disposable.dispose();
		if (folderManager != null) {
			folderManager.release();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (resumed) {}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumed) {}
	}

	// Dialogs here are shown by the showDialogFragment(DialogFragment) form, and by showDialogById.
	@Override
	public DialogFragment createDialogFragment(Bundle bundle) {
		// Returning null means no dialog fragment is built from a bundle here.
		return null;
	}

	@Override
	public ContainerPagerAdapter getContactAdapter(int infoFor) {
		// infoFor 1 selects the share helper, and every other value, not only 0, selects the
		// contact helper; e.g. infoFor 2 gets the mail chooser.
		return new ContainerPagerAdapter(this, infoFor == 1 ? mShareAppAssistant : mContactUsAssistant);
	}

	@Override
	public AdapterView.OnItemClickListener getItemClickListener(int infoFor) {
		// Uses the same infoFor split as getContactAdapter, so an adapter and its click listener
		// come from the same helper; each helper's listener is read through its own accessor and
		// then getValue.
		return infoFor == 1 ? mShareAppAssistant.getListener().getValue() : mContactUsAssistant.getListenerProvider().getValue();
	}

	/** Hears the consent form's answer: the processing dialog shown before the form goes. */
	public static final class ConsentFormListener implements ConsentManager.ConsentDecisionListener {
		private final ApInfoActivity activity;

		public ConsentFormListener(ApInfoActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDecision(boolean adFree) {
			// The adFree flag is ignored: either answer only calls the activity's dismissDialog.
			activity.dismissDialog();
		}
	}

	final void openAppLink() {
		// The flag records whether the first start threw, e.g. ActivityNotFoundException when no
		// app handles the Uri; only then is the fallback tried, and a failure there is only
		// printed.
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

	private void showDialogById(int dialogId) {
		// Passing null args means the dialog's bundle carries only its id.
		showDialogWithArgs(dialogId, null);
	}

	// Replaces any shown dialog fragment with a new one for the given id.
	private void showDialogWithArgs(int dialogId, Bundle args) {
		FragmentManager fmgr = getSupportFragmentManager();
		FragmentTransaction ftrans = fmgr.beginTransaction();
		// Removing the earlier dialog in the same transaction that shows the new one keeps at most
		// one fragment under "DialogTag".
		Fragment prev_dialog = fmgr.findFragmentByTag("DialogTag");
		if (prev_dialog != null) {
			ftrans.remove(prev_dialog);
		}

		Bundle resargs = new Bundle();
		if (args != null) {
			resargs.putAll(args);
		}
		// The id is put after copying args, so it overrides any "DialogId" the caller supplied;
		// e.g. args holding 3 with dialogId 7 show dialog 7.
		resargs.putInt("DialogId", dialogId);

		// DialogFragment.show(FragmentTransaction, String) adds the fragment and commits the
		// transaction, so no separate commit is needed.
		ApInfoDialogFragment.newInstance(resargs).show(ftrans, "DialogTag");
	}
}
