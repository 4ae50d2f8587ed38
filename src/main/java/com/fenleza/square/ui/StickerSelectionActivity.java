/*
 * Runs a two-page sticker picker: a grid of sticker categories and a grid of stickers, held in a
 * ViewFlipper whose column widths are computed from the screen width in onCreate. Each grid's
 * adapter and click listener, and each title bar's navigation listener, is constructed with this
 * activity. showNextPage and showPreviousPage move between the two pages, and the back key uses
 * them before leaving. Launch-intent extras set the pro flag, which goes to AdHelper, and the
 * installed-app flags. The ad view is driven from the lifecycle callbacks, dialogs share one
 * fragment tag, and openMarketPage records which store page it opened.
 */
package com.fenleza.square.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;
import com.fenleza.common.graphics.drawable.CompoundIconDrawable;
import com.fenleza.common.graphics.drawable.IconDrawable;
import com.fenleza.common.graphics.drawable.ButtonIconDrawable;
import com.fenleza.common.graphics.icons.NavigationIconDrawable;
import com.fenleza.common.debug.AdHelper;
import com.fenleza.common.debug.Logger;
import com.fenleza.square.R;

import app.dialog.NetworkErrorDialog;

public class StickerSelectionActivity extends FragmentActivity {
	public static final int DEFAULT_VALUE = 0;

	// members
	Context 									context 	= null;
	Resources 									resources 	= null;

	/**
	 * Column count and the gap between columns, in density-scaled units, feeding the columnWidth
	 * calculation in onCreate.
	 */
	private int 								columnCount = 4;
	private int 								spacing 	= 2;

	/**
	 * Pixel width applied to both grids; it stays 0 until onCreate computes it.
	 */
	int 										columnWidth = 0;

	// view-flip
	private 	GridView						menusGrid = null;
	private 	ViewFlipper 					flipper = null;
	private 	Animation 						leftwardInAnimation = null;
	private 	Animation 						leftwardOutAnimation = null;
	private 	Animation 						rightwardInAnimation = null;
	private 	Animation 						rightwardOutAnimation = null;
	
	// sticker selection
	private 	GridView 						stickerGrid = null;
	StickerGridAdapter 	stickerAdapter = null;

	// ads
	private boolean								isProVersion = false;
	private AdView 								adView = null;
	
	// other app installing
	boolean										hasPhotofancieInstalled = false;
	boolean										hasPinstaphotoInstalled = false;

	boolean										hasOpenedPhotofancie = false;
	public boolean									hasOpenedPinstaphoto = false;
	public boolean									squareRequested = false;
	
	int											selectedIndex = 0;
	
	
	/* Events & Callbacks */

	/**
	 * Lifecycle events
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Logger.log("onCreate()...");
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_sticker_selection);

		context = this;
		resources = getResources();

		final Intent intent = getIntent();
        // Missing extras default to false, so a bare launch treats neither app as installed.
        hasPhotofancieInstalled = intent.getBooleanExtra(
        		"INTENT_EXTRA__HAS_PHOTOFANCIE_INSTALLED", false);
        hasPinstaphotoInstalled = intent.getBooleanExtra(
        		"INTENT_EXTRA__HAS_PINSTAPHOTO_INSTALLED", false);
		// The first key wins when present; otherwise the second key is read, and if both are
		// absent the result is false.
		isProVersion = intent.getBooleanExtra(
				"INTENT_EXTRA__IS_PRO_VERSION", intent.getBooleanExtra("CommonExtraName_isPro", false));
		// Reset on every creation, so these flags only reflect market pages opened since this
		// instance was created.
		hasOpenedPhotofancie = false;
		hasOpenedPinstaphoto = false;
		
		// columnWidth
		final DisplayMetrics metrics = resources.getDisplayMetrics();
		final float dpToPx = metrics.scaledDensity;
		// The screen width minus columnCount + 1 gaps, split evenly. For example, 1080 px wide at
		// scaledDensity 3 gives 5 × 2 × 3 = 30, so (1080 − 30) / 4 = 262.5, which rounds to 263.
		columnWidth = (Math.round((
				(float)metrics.widthPixels-((float)(columnCount + 1) * spacing * dpToPx)
				)/(float)columnCount));
		
		// view-flip
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		leftwardInAnimation = AnimationUtils.loadAnimation(context, R.anim.common__animation_leftward_in);
		leftwardOutAnimation = AnimationUtils.loadAnimation(context, R.anim.common__animation_leftward_out);
		rightwardInAnimation = AnimationUtils.loadAnimation(context, R.anim.common__animation_rightward_in);
		rightwardOutAnimation = AnimationUtils.loadAnimation(context, R.anim.common__animation_rightward_out);

		menusGrid = (GridView) findViewById(R.id.sticker_menus_grid);
		menusGrid.setColumnWidth(columnWidth);
		//
		final StickerMenuAdapter menusAdapter = new StickerMenuAdapter(this);
		menusGrid.setAdapter(menusAdapter);
		//
		menusGrid.setOnItemClickListener(new StickerMenuClickListener(this));
		
		// sticker selection
		stickerGrid = (GridView)findViewById(R.id.sticker_grid);
		stickerGrid.setColumnWidth(columnWidth);

		stickerAdapter = new StickerGridAdapter(this);
		stickerGrid.setAdapter(stickerAdapter);
		
		stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));
		
		//
		final View menusTitleBar = findViewById(R.id.sticker_menus_title_bar);
		// Both title bars reuse the same child ids, so each lookup is scoped to its own bar rather
		// than the whole window.
		final ImageView navigation
			= (ImageView)menusTitleBar.findViewById(R.id.title_navigation_button__navigation_icon);
		navigation.setImageDrawable(new NavigationIconDrawable());
		final ImageView buttonIcon
			= (ImageView)menusTitleBar.findViewById(R.id.title_navigation_button__btn_icon);
		buttonIcon.setImageDrawable(new ButtonIconDrawable());
		//
		final TextView label =  (TextView)menusTitleBar.findViewById(R.id.title_bar_label);
		label.setText(R.string.sticker_category);
		//
		final View navHolder = menusTitleBar.findViewById(R.id.title_navigation_button);
		navHolder.setOnClickListener(new MenusNavigationClickListener(this));
		
		//
		final View itemsTitleBar = findViewById(R.id.sticker_items_title_bar);
		//
		final ImageView leftNav
			= (ImageView)itemsTitleBar.findViewById(R.id.title_navigation_button__navigation_icon);
		leftNav.setImageDrawable(new NavigationIconDrawable());
		final IconDrawable leftNavBtnIcon = new IconDrawable();
		final IconDrawable rightNavBtnIcon = new IconDrawable();
		final CompoundIconDrawable centerBtnIcon = new CompoundIconDrawable(leftNavBtnIcon, rightNavBtnIcon, new IconDrawable(), 1.00f, 0.85f, 1.00f);
		final ImageView btnIcon
			= (ImageView)itemsTitleBar.findViewById(R.id.title_navigation_button__btn_icon);
		btnIcon.setImageDrawable(centerBtnIcon);
		//
		final TextView stickerTitle =  (TextView)itemsTitleBar.findViewById(R.id.title_bar_label);
		stickerTitle.setText(R.string.sticker_list);
		//
		final View leftNavHolder = itemsTitleBar.findViewById(R.id.title_navigation_button);
		leftNavHolder.setOnClickListener(new ItemsNavigationClickListener(this));
		
		//== ads
		adView = (AdView) findViewById(R.id.adView);
		AdHelper.initAdView(isProVersion, adView);
	}
	
	
	@Override
	protected void onDestroy() {
		// The guard protects the lifecycle calls when the layout yields no ad view.
		if (adView != null) adView.a();

		super.onDestroy();
	}
	

	@Override
	protected void onPause() {
		if (adView != null) adView.b();

		super.onPause();
	}

	
	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null) adView.c();
	}

	
	/**************************************************************
	 * ViewFlip related
	 **************************************************************/
	public void showNextPage() {
		// This only advances from the first child, so repeated calls cannot run past the items
		// page.
		if (flipper.getDisplayedChild() == 0) {
			flipper.setInAnimation(leftwardInAnimation);
			flipper.setOutAnimation(leftwardOutAnimation);
			flipper.showNext();
		}
	}

	/**
	 * From any page but the first, showNext advances and wraps past the last child, so with two
	 * pages it lands back on the menus grid; the rightward animations make it look like a backward
	 * move.
	 */
	public void showPreviousPage() {
		if (flipper.getDisplayedChild() != 0) {
			flipper.setInAnimation(rightwardInAnimation);
			flipper.setOutAnimation(rightwardOutAnimation);
			flipper.showNext();
		}
	}
	
	
	@Override
	public void onBackPressed() {

		Logger.log("onBackPressed()...");

		// On the items page, back returns to the category grid instead of closing the activity.
		if (flipper.getDisplayedChild() != 0) showPreviousPage(); else super.onBackPressed();
	}
	
	
	/**************************************************************
	 * Dialog showing related
	 **************************************************************/
	private void showDialogFragment(final int id) {
		
		showDialogFragment(id, null);
	}
	
	
	/**
	 * Any fragment already under the shared tag is removed in the same transaction that adds the
	 * new dialog, so the two never show together. Caller arguments are copied into a fresh Bundle,
	 * and "DialogId" overwrites any key of that name in them.
	 */
	final void showDialogFragment(final int id, final Bundle args) {
		
		// Get the FragmentManager
		final FragmentManager	fm = getSupportFragmentManager();
		// Get a FragmentTransaction so that we can add the newly created DialogFragment
		final FragmentTransaction	ft = fm.beginTransaction();

		// Check if there are any dialogs in the stack and if so, close them before opening a new one
		final Fragment existingDialog = fm.findFragmentByTag("DialogTag");
		if (existingDialog != null) {
			ft.remove(existingDialog);
		}

		// Set up Arguments
		final Bundle adjustedArgs = new Bundle();
		if (args != null) {
			adjustedArgs.putAll(args);
		}
		adjustedArgs.putInt("DialogId", id);

		// Instantiate a new DialogFragment with the required ID
		final StickerDialogFragment dialogFragment = StickerDialogFragment.newInstance(adjustedArgs);

		//
		try {
			// show commits the transaction. Any exception thrown here, such as a commit after
			// state is saved, is logged and swallowed, so no dialog appears.
			dialogFragment.show(ft, "DialogTag");
		} catch (Exception e) {
			Logger.logWithTag("CheckException", "Exception happened in showDialogFragment()... e = " + e);
		}
	}
	
	
	public void showNoNetworkMessage() {
		// This shares the tag but removes nothing, so a later showDialogFragment call will find
		// and remove this dialog.
		new NetworkErrorDialog().show(getSupportFragmentManager(), "DialogTag");
	}


	/**************************************************************
	 * Market opening related
	 **************************************************************/
	final void openMarketPage(final String productName) {
		// Failures are caught and printed rather than thrown: a null productName, or no activity
		// able to handle the URI.
		try {
		    // This is the fallback target when productName matches neither localized app name.
		    final String squarePackageName = "com.example.photofancie.lite";
		    String url = "market://details?id="+squarePackageName;
		    // The match is against localized string resources, so callers must pass the exact
		    // app-name text.
		    if (productName.equals(resources.getString(R.string.app_name__photofancie))) {
				url = "market://details?id=com.example.photofancie.lite";
				// The flag is set before startActivity runs, so it stays true even if the launch
				// throws.
				hasOpenedPhotofancie = true;
			} else if (productName.equals(resources.getString(R.string.app_name__pinstaphoto))) {
				url = "market://details?id=com.example.pinstaphoto";
				hasOpenedPinstaphoto = true;
			}
		    
			final Uri uri = Uri.parse(url);
			// ACTION_VIEW on a market URI lets the system choose the store app to open.
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
