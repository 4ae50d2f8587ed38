/*
 * Shows an incoming image in a square view and lets the user add text and stickers, apply filters,
 * change the background colour and save the result as a JPEG. onCreate sizes the square view to
 * the screen, shows dialog 1, and posts message 2 with the received URI to saveHandler, which runs
 * on its own HandlerThread; onImageLoaded later passes outputBitmap to the view and dismisses the
 * dialog. Editing screens are fragments that share one slot, the tag "FragmentTag" in
 * fragment_container, and dialogs share the tag "DialogTag", so showing one replaces the one
 * before. The fragments and menus report back through the implemented callback interfaces, which
 * update squarePhotoView and call hideFragmentAndRestore to close the slot.
 */
package com.fenleza.square.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdView;
import com.fenleza.common.debug.AdHelper;
import com.fenleza.common.debug.BkgColorPalette;
import com.fenleza.common.debug.ColorMatrixParamSet;
import com.fenleza.common.debug.FileHelper;
import com.fenleza.common.debug.FontManager;
import com.fenleza.common.debug.Logger;
import com.fenleza.common.debug.MediaHelper;
import com.fenleza.common.debug.PackageHelper;
import com.fenleza.common.fragment.BkgColorFragment;
import com.fenleza.common.fragment.BkgColorFragmentCallback;
import com.fenleza.common.fragment.FilterFragment;
import com.fenleza.common.fragment.FilterFragmentCallback;
import com.fenleza.common.fragment.SavedImageFragment;
import com.fenleza.common.fragment.SavedImageFragmentCallback;
import com.fenleza.common.fragment.TextEditorFragment;
import com.fenleza.common.fragment.TextEditorFragmentCallback;
import com.fenleza.common.fragment.TextStyleFragment;
import com.fenleza.common.fragment.TextStyleFragmentCallback;
import com.fenleza.common.fragment.TextUtilMenuListener;
import com.fenleza.common.fragment.WallpaperFragmentCallback;
import com.fenleza.common.graphics.drawable.CompoundIconDrawable;
import com.fenleza.common.graphics.drawable.IconDrawable;
import com.fenleza.common.graphics.drawable.MinusDrawable;
import com.fenleza.common.graphics.drawable.PlusDrawable;
import com.fenleza.common.graphics.drawable.TextIconDrawable;
import com.fenleza.common.widget.CommonSeekBar;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.ImgLabelMenu;
import com.fenleza.common.widget.ImgLabelMenuListener;
import com.fenleza.common.widget.SizeInfo;
import com.fenleza.common.widget.TextAttachable;
import com.fenleza.square.R;
import com.fenleza.square.data.SaveResult;
import com.fenleza.square.view.SquarePhotoView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Every editing fragment and menu calls back into this one activity through the interfaces below;
 * most callbacks change squarePhotoView, then invalidate it or remove the current fragment.
 */
public class SquareOutputActivity extends FragmentActivity
	implements TextUtilMenuListener, TextStyleFragmentCallback, FilterFragmentCallback, TextEditorFragmentCallback,
		BkgColorFragmentCallback, SavedImageFragmentCallback, WallpaperFragmentCallback, ImgLabelMenuListener {

	/**
	 * Set to this activity at the start of onCreate, so anything that reads it or resources must
	 * run after that point.
	 */
	Context context = null;
	Resources resources = null;

	/**
	 * Set to GONE while the filter or wallpaper fragment is shown, and made visible again by
	 * hideFragmentAndRestore.
	 */
	private View mainContainer = null;
	/**
	 * Its gravity switches between CENTER (resetPhotoLayout) and CENTER_HORIZONTAL
	 * (shiftPhotoLayout), which decides where the square view sits.
	 */
	private RelativeLayout squareViewContainer = null;
	SquarePhotoView squarePhotoView = null;

	WallpaperHelper wallpaperHelper = null;
	/**
	 * Handles messages on the "setWallpaper" HandlerThread started in onCreate; onDestroy quits
	 * its looper.
	 */
	SaveHandler saveHandler = null;

	Toast toast = null;
	private AdView adView = null;

	/**
	 * Source image given to squarePhotoView in onImageLoaded and to FilterFragment in
	 * showFilterEffectFragment; recycled in onDestroy.
	 */
	Bitmap outputBitmap = null;

	CommonSeekBar seekBar = null;

	//for different screen density
	int toastYOffset = 0;

	//for file saving
	String outputFolderName = null;

	//for text editing
	FontManager fontManager = null;

	TitleBarState titleBarState = null;
	FooterState footerState = null;

	//for 3rd party app
	boolean hasPhotoFancieInstalled = false;
	/**
	 * Both flags only ever go from false to true. They are rechecked after each sticker result and
	 * sent with every sticker selection request.
	 */
	boolean hasPinstaPhotoInstalled = false;

	//switch for animation according to version of system an memory class
	boolean useAnimation = true;

	/**
	 * Filled only when saveOutputBitmap keeps its bitmap, then passed to SavedImageFragment
	 * together with recycledBitmap and savedFile.
	 */
	private ArrayList scannedUris = null;
	/**
	 * Set by onImageSaved before the saved image fragment is built from it.
	 */
	private File savedFile = null;
	/**
	 * The bitmap taken from squarePhotoView during a save. It stays alive for the saved image
	 * preview and is recycled in onSavedImageFragmentClosed, in onDestroy, or right after saving
	 * when recycleAfterSaving is true.
	 */
	private Bitmap recycledBitmap = null;

	//for license
	boolean isProVersion = false;

	// ====================================================
	// text and sticker
	// ====================================================

	//text and sticker menu
	private ImgLabelMenu textAndStickerMenu = null;

	//filter menu
	private EffectMenu effectMenu = null;

	//for sticker selection
	float stickerX = 0f;
	/**
	 * Position passed to addSticker when a sticker selection result arrives.
	 */
	float stickerY = 0f;

	// ====================================================
	// text editing
	// ====================================================

	private TextIconDrawable textEditorBkg = null;

	// ====================================================
	// for bkg dialog
	// ====================================================

	private BkgColorPalette bkgColorPalette = null;

	// ====================================================
	// for wallpaper menu
	// ====================================================

	private FilterMenu filterMenu = null;

	// ====================================================
	// 	TitleBar
	// ====================================================

	TitleBarHelper titleBarHelper = null;

	// ====================================================
	// 	FooterBar
	// ====================================================

	FooterBarHelper footerBarHelper = null;

	//views
	ViewFlipper titleBarFlipper = null;
	ImgLabelBtnBar textBtnBar = null;

	View footerView = null;
	ImgLabelBtnBar stickerBtnBar = null;

	// ====================================================
	// 	TextEditorHelper
	// ====================================================

	TextEditorHelper textEditorHelper = null;

	// ====================================================
	// 	root functions
	// ====================================================

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square_view);

		//for Wallpaper operation handler
		context = this;
		resources = context.getResources();
		// The HandlerThread must be started before getLooper is called; SaveHandler is then bound
		// to that looper, so its messages run off the UI thread.
		wallpaperHelper = WallpaperHelper.create(this);
		HandlerThread wallpaperThread = new HandlerThread("setWallpaper");
		wallpaperThread.start();
		saveHandler = new SaveHandler(this, wallpaperThread.getLooper());

		//for view stuffs
		mainContainer = findViewById(R.id.main_container);
		// Centring here matches what resetPhotoLayout restores after text style mode.
		squareViewContainer = (RelativeLayout)findViewById(R.id.square_view_container);
		squareViewContainer.setGravity(Gravity.CENTER);
		//title bar
		ViewFlipper titleFliper = (ViewFlipper)findViewById(R.id.title_bar_flipper);
		titleBarHelper = new TitleBarHelper(this, titleFliper);
		//text editor
		textEditorHelper = new TextEditorHelper(this, mainContainer);
		// Text editor events are routed through a separate callback object rather than through
		// this activity's interfaces.
		textEditorHelper.setCallback(new TextEditorCallback(this));
		//footer bar
		footerBarHelper = new FooterBarHelper(this, findViewById(R.id.flippable_footer_bar)
				, new SizeInfo(resources.getDisplayMetrics().widthPixels
						, resources.getDimensionPixelSize(R.dimen.footer_bar_height)), resources.getColor(
				R.color.title_bar_bkg_color));
		//initSeekBarAndButtons
		initSeekBarAndButtons();

		//a. get image width and height
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		// The space left for the square is the screen minus the title bar, seek bar, ad area and a
		// margin on each side. For example, a 1080x1920 screen with 1080 px of bars and 20 px
		// margins leaves 1040 wide and 800 high.
		int titleBarHeight = resources.getDimensionPixelSize(R.dimen.title_bar_height);
		int seekBarHeight = resources.getDimensionPixelSize(R.dimen.seek_bar_height);
		int adDimen = resources.getDimensionPixelSize(R.dimen.ad_dimen);
		int squarePhotoMargin = resources.getDimensionPixelSize(R.dimen.square_photo_margin);
		int squareHeight = displayMetrics.heightPixels - titleBarHeight - seekBarHeight - adDimen - 2*squarePhotoMargin;
		int squareWidth = displayMetrics.widthPixels - 2*squarePhotoMargin;
		float scale = 1.0f;
		//square photo: width and height are equal
		float ratio = 1.0f;
		// With ratio 1 the shorter side wins. For 1040x800, referenceRatio is 1.3, so the else
		// branch sets the width to 800. For 1000x1200 it is about 0.83, so the height becomes
		// 1000.
		float referenceRatio = squareWidth*scale/squareHeight;
		if (ratio > referenceRatio){
			squareHeight = Math.round(squareWidth*scale*1.0f/ratio);
		} else {
			squareWidth = Math.round(squareHeight*ratio);
		}

		//b. square photo view
		squarePhotoView = new SquarePhotoView(context);
		RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams(squareWidth, squareHeight);
		// The view gets the computed fixed size; shiftPhotoLayout and resetPhotoLayout later
		// change only its top margin.
		squareViewContainer.addView(squarePhotoView, photoLayoutParams);
		// Listeners for the text layer, the sticker layer and the view itself are all wired to
		// this activity.
		squarePhotoView.getAttachableTextContainer().setListener(new TextContainerListener(this));
		squarePhotoView.getStickerContainer().setListener(new StickerContainerListener(this));
		squarePhotoView.setSquarePhotoEventListener(new SquarePhotoEventListener(this));

		//receive data from activity which invoke this activity
		Intent intentReceived = getIntent();
		adView = (AdView)findViewById(R.id.adView);
		// The ad view is set up according to isProVersion, which is also sent to the sticker, text
		// and filter screens.
		AdHelper.setupAdView(isProVersion, adView);

		//config view
		toastYOffset = resources.getDimensionPixelSize(R.dimen.toast_y_offset);
		ActivityManager activityManager = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
		// Fragment animations are used only when the app's memory class is above 24 MB and the API
		// level is at least 14; otherwise transactions run without custom animations.
		useAnimation = activityManager.getMemoryClass() > 24 && Build.VERSION.SDK_INT >= 14;

		//get image url and start bg work
		Uri uri = (Uri)intentReceived.getParcelableExtra(Intent.EXTRA_STREAM);
		// The URI comes from EXTRA_STREAM without a null check and is posted as is.
		Logger.log("CheckAction", "uri = " + uri);
		// Dialog 1 is shown before the load message is posted, so it is on screen while loading;
		// onImageLoaded dismisses it whether or not the load succeeded.
		showOutputDialog(1);
		//message 2: start loading the image of the uri
		saveHandler.sendMessage(Message.obtain(saveHandler, 2, uri));
	}

	//save output bitmap as jpeg file: 0 = no output file, 1 = saved, 2 = failed
	SaveResult saveOutputBitmap(boolean recycleAfterSaving){
		// Result codes: 0 means getOutputFile returned null. Otherwise a successful compress
		// becomes 1 and any failure becomes 2, so 0 never leaves the non-null branch.
		int result = 0;
		String fileName = FileHelper.createFileName("IMG");
		File outputFile = FileHelper.getOutputFile(outputFolderName, "SquareOutput", fileName, 0);
		if (outputFile != null){
			// Kept in a field rather than a local so that, when not recycled, it can be shown by
			// SavedImageFragment after this method returns.
			recycledBitmap = squarePhotoView.getOutputBitmap();
			Logger.log("CheckPath", "bitmap = " + recycledBitmap);
			if (recycledBitmap != null && !recycledBitmap.isRecycled()){
				OutputStream stream = null;
				try {
					stream = new BufferedOutputStream(new FileOutputStream(outputFile));
					// compress at quality 100 returns false on failure, which leaves result at 0.
					// An IOException, including a failure to open the file, also leaves it at 0.
					result = recycledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream) ? 1 : 0;
				} catch (IOException e){
					Log.i("File", "2.   e = " + e);
					e.printStackTrace();
				}
				// Closing is in its own try so a close failure cannot change result. stream stays
				// null if the FileOutputStream could not be opened.
				if (stream != null){
					try {
						stream.close();
					} catch (IOException e){
						Log.i("File", "3.   e = " + e);
						e.printStackTrace();
					}
				}
				if (result != 0){
					//let media scanner know the new file
					sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
							Uri.parse("file://" + outputFile.getAbsolutePath())));
					result = 1;
				} else {
					result = 2;
				}
				// If true, the bitmap is freed now and the field cleared. If false, it is kept,
				// and the saved file's media URIs are queried for the preview screen.
				if (recycleAfterSaving){
					recycledBitmap.recycle();
					recycledBitmap = null;
				} else {
					scannedUris = MediaHelper.queryImageUris(context, Uri.fromFile(outputFile));
				}
			} else {
				// A missing or already recycled bitmap counts as a failure (2) even though an
				// output file was chosen.
				recycledBitmap = null;
				result = 2;
			}
		}
		// outputFile is null exactly when the code is 0.
		return new SaveResult(result, outputFile);
	}

	//initSeekBarAndButtons
	private void initSeekBarAndButtons(){
		seekBar = (CommonSeekBar)findViewById(R.id.seek_bar);
		// The seek bar has a range of 0 to 40 and starts at its maximum.
		seekBar.setMaxProgress(40);
		seekBar.setProgress(40);
		ImageView btnPlus = (ImageView)findViewById(R.id.btn_plus);
		PlusDrawable plusDrawable = new PlusDrawable();
		// The plus and minus icons are drawn at half scale inside their buttons.
		plusDrawable.setScale(0.5f);
		btnPlus.setImageDrawable(plusDrawable);
		ImageView btnMinus = (ImageView)findViewById(R.id.btn_minus);
		MinusDrawable minusDrawable = new MinusDrawable();
		minusDrawable.setScale(0.5f);
		btnMinus.setImageDrawable(minusDrawable);
		btnPlus.setOnClickListener(new PlusClickListener(this));
		btnMinus.setOnClickListener(new MinusClickListener(this));
		seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
	}

	@Override
	protected void onDestroy() {
		if (adView != null){
			adView.a();
		}
		// Quitting the looper ends the HandlerThread; Looper.quit discards any messages still
		// pending, so queued loads or saves do not run after destroy.
		if (saveHandler != null && saveHandler.getLooper() != null){
			saveHandler.getLooper().quit();
		}
		if (squarePhotoView != null){
			squarePhotoView.release();
		}
		// outputBitmap is checked with isRecycled before recycling, and both bitmap fields are
		// cleared so later code sees null rather than a recycled bitmap.
		if (outputBitmap != null && !outputBitmap.isRecycled()){
			outputBitmap.recycle();
			outputBitmap = null;
		}
		if (recycledBitmap != null){
			recycledBitmap.recycle();
			recycledBitmap = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause(){
		if (adView != null){
			adView.b();
		}
		// Cancels any visible toast so it does not stay on screen after leaving the activity.
		if (toast != null){
			toast.cancel();
		}
		super.onPause();
	}

	@Override
	protected void onResume(){
		super.onResume();
		if (adView != null){
			adView.c();
		}
	}

	// ====================================================
	// 	root functions
	// ====================================================

	//getSquarePhotoView
	final SquarePhotoView getSquarePhotoView(){ return squarePhotoView; }

	//onImageLoaded
	void onImageLoaded(boolean isLoaded){
		// On a failed load the view gets no bitmap, but the loading dialog is still dismissed.
		if (isLoaded){
			squarePhotoView.setBitmap(outputBitmap);
		}
		dismissDialog();
	}

	//showImageSavedToast
	public void showImageSavedToast(String outputFileAbsolutePath){
		dismissDialog();
		// The previous toast is cancelled first so repeated messages replace each other instead of
		// queueing.
		if (toast != null){
			toast.cancel();
		}
		// The text is the saved message, a newline, then the file path label, a colon and the
		// absolute path.
		String toastText = resources.getString(R.string.prompt_toast__image_saved) + "\n"
				+ resources.getString(R.string.file_path) + ":" + outputFileAbsolutePath;
		toast = Toast.makeText(context, toastText, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, toastYOffset);
		toast.show();
	}

	//onImageSaved
	public void onImageSaved(File outputFile){
		// Stored before showFilterFragment because that method reads savedFile when building the
		// fragment.
		savedFile = outputFile;
		dismissDialog();
		// Despite its name, showFilterFragment shows the saved image screen.
		showFilterFragment();
	}

	public void showSaveFailedToast(){
		if (toast != null){
			toast.cancel();
		}
		toast = Toast.makeText(context, R.string.warning_toast__fail_to_save_image, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, toastYOffset);
		toast.show();
		dismissDialog();
	}

	//show filter fragment
	private void showFilterFragment(){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fm.beginTransaction();
		// Only one fragment uses the shared slot: the old one is removed in the same transaction
		// that adds the new one.
		Fragment prevFrag = fm.findFragmentByTag("FragmentTag");
		if (prevFrag != null){
			fragTransaction.remove(prevFrag);
		}
		SavedImageFragment filterFragment = new SavedImageFragment();
		// The fragment gets recycledBitmap, which this activity still owns and recycles in
		// onSavedImageFragmentClosed.
		filterFragment.setSavedImage(recycledBitmap, savedFile, scannedUris);
		if (useAnimation){
			fragTransaction.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
		}
		fragTransaction.add(R.id.fragment_container, filterFragment, "FragmentTag");
		fragTransaction.commit();
	}

	//hide fragment And Restore
	private void hideFragmentAndRestore(){
		// mainContainer is made visible even when no fragment is found, undoing the GONE set when
		// the filter or wallpaper fragment was shown.
		mainContainer.setVisibility(View.VISIBLE);
		FragmentManager fm = getSupportFragmentManager();
		Fragment prevFrag = fm.findFragmentByTag("FragmentTag");
		if (prevFrag != null){
			FragmentTransaction fragTransaction = fm.beginTransaction();
			if (useAnimation){
				fragTransaction.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
			}
			fragTransaction.remove(prevFrag);
			fragTransaction.commit();
		}
	}

	//getWallpaperMenu
	public FilterMenu getWallpaperMenu(){
		// Created on first use and reused afterwards, unlike getStickerMenu, which builds a new
		// menu each time.
		if (filterMenu == null){
			filterMenu = new FilterMenu(this);
		}
		return filterMenu;
	}

	// ====================================================
	// 	BkgColorMenuListener
	// ====================================================

	//getBkgColorPalette
	public BkgColorPalette getBkgColorPalette(){
		if (bkgColorPalette == null){
			// The palette is built once from the bkg_color_array string array.
			bkgColorPalette = new BkgColorPalette(context, resources.getStringArray(R.array.bkg_color_array));
		}
		return bkgColorPalette;
	}

	// ====================================================
	// 	override: ActivityResult
	// ====================================================

	//onActivityResult
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		//208: sticker selection
		if (requestCode == 208){
			// Only a successful selection adds a sticker; missing extras default to category 0 and
			// index 0. After adding, the screen switches to sticker editing.
			if (resultCode == Activity.RESULT_OK){
				//get sticker from intent result
				int stickerCategoryIndex = data.getIntExtra("INTENT_EXTRA__STICKER_CATEGORY", 0);
				int stickerIndex = data.getIntExtra("INTENT_EXTRA__STICKER_INDEX", 0);
				//add sticker to sticker layer
				squarePhotoView.getStickerContainer().addSticker(stickerCategoryIndex, stickerIndex, stickerX, stickerY);
				showStickerEditing();
			}
			//check if packages installed for 3rd party app ad
			if (!hasPhotoFancieInstalled){
				// The install checks run after every sticker request result, whatever the result
				// code, and a flag that is already true is not checked again.
				hasPhotoFancieInstalled = PackageHelper.isInstalled(context, "com.fenleza.photofancie.lite");
			}
			if (!hasPinstaPhotoInstalled){
				hasPinstaPhotoInstalled = PackageHelper.isInstalled(context, "com.fenleza.pinstaphoto");
			}
		}
		// super is always called, including for request codes other than 208.
		super.onActivityResult(requestCode, resultCode, data);
	}

	// ====================================================
	// 	sticker selection and editing
	// ====================================================

	//startStickerSelection
	public void startStickerSelection(){
		// The sticker screen is found by an action string from resources and started with request
		// code 208, which onActivityResult matches.
		Intent intent = new Intent(resources.getString(R.string.action_sticker_selection));
		intent.putExtra("INTENT_EXTRA__HAS_PHOTOFANCIE_INSTALLED", hasPhotoFancieInstalled);
		intent.putExtra("INTENT_EXTRA__HAS_PINSTAPHOTO_INSTALLED", hasPinstaPhotoInstalled);
		intent.putExtra("INTENT_EXTRA__IS_PRO_VERSION", isProVersion);
		startActivityForResult(intent, 208);
	}

	// ====================================================
	// 	text editing
	// ====================================================

	//showTextEditorFragment - actionMode 206: new text, 207: edit text
	void showTextEditorFragment(int actionMode){
		// Defaults for a new text (206): empty content, centred, font 0.
		String content = "";
		Paint.Align alignment = Paint.Align.CENTER;
		int fontIndex = 0;
		// Edit mode (207) needs a selected text, because the result of getSelectedText is used
		// without a null check.
		if (actionMode == 207){
			TextAttachable attachable = squarePhotoView.getAttachableTextContainer().getSelectedText();
			content = attachable.getText();
			alignment = attachable.getAlign();
			fontIndex = fontManager.getFontIndex(attachable.getTypeface());
		}
		// getFontIndex returning -1, meaning the typeface is not in the font list, falls back to
		// font 0.
		if (fontIndex == -1){
			fontIndex = 0;
		}
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fm.beginTransaction();
		Fragment prevFrag = fm.findFragmentByTag("FragmentTag");
		if (prevFrag != null){
			fragTransaction.remove(prevFrag);
		}
		Fragment editTextFragment = TextEditorFragment.newInstance(fontManager, content, alignment
				, fontIndex, actionMode, isProVersion, false);
		if (useAnimation){
			fragTransaction.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
		}
		fragTransaction.add(R.id.fragment_container, editTextFragment, "FragmentTag");
		fragTransaction.commit();
	}

	//show text editing
	final void showTextEditing(){
		// The title icon drawable is created once and reused on later entries into text editing.
		if (textEditorBkg == null){
			textEditorBkg = new TextIconDrawable();
		}
		// Text editing shows the editor helper and the text footer bar, switches the title bar to
		// its editing form, then puts the view into text editing mode and redraws it.
		textEditorHelper.show();
		footerBarHelper.switchToTextBar();
		footerBarHelper.show();
		titleBarHelper.setTitle(R.string.edit_text);
		titleBarHelper.setIcon(textEditorBkg);
		titleBarHelper.showEditingBar();
		squarePhotoView.enterTextEditing();
		squarePhotoView.invalidate();
	}

	//show sticker editing
	final void showStickerEditing(){
		footerBarHelper.switchToStickerBar();
		footerBarHelper.show();
		titleBarHelper.setTitle(R.string.edit_sticker);
		// Sticker editing mirrors text editing but shows the sticker footer bar and a new icon
		// each time.
		titleBarHelper.setIcon(new IconDrawable());
		titleBarHelper.showEditingBar();
		squarePhotoView.enterStickerEditing();
		squarePhotoView.invalidate();
	}

	// ====================================================
	// 	text and sticker menu
	// ====================================================

	//getStickerMenu
	public ImgLabelMenu getStickerMenu(){
		// Any open menu is dismissed and a new one is built on every call, so only one stays on
		// screen.
		if (textAndStickerMenu != null){
			textAndStickerMenu.dismiss();
		}
		TextIconDrawable textIconBkg = new TextIconDrawable();
		textIconBkg.setColor(0xFF253147);
		IconDrawable iconDrawable = new IconDrawable();
		iconDrawable.setColor(0xFF253147);
		// Items pair by index with the labels below: the first is text, the second is sticker.
		// Each compound icon gets a background tinted 0xFF253147.
		Drawable[] menuItemDrawables = {
				new CompoundIconDrawable(textIconBkg, new TextIconDrawable(), new TextIconDrawable(), 1.0f, 0.85f, 1.0f),
				new CompoundIconDrawable(iconDrawable, new IconDrawable(), new IconDrawable(), 1.0f, 0.85f, 1.0f),
		};
		textAndStickerMenu = new ImgLabelMenu(context
				, new int[]{R.string.text, R.string.sticker}, menuItemDrawables);
		return textAndStickerMenu;
	}

	//getFilterMenu - EffectMenu
	public EffectMenu getFilterMenu(){
		if (effectMenu == null){
			effectMenu = new EffectMenu(this);
		}
		return effectMenu;
	}

	// ====================================================
	// 	sticker and image saving dialog
	// ====================================================

	//show dialog for loading image, output result or setting wallpaper
	final void showOutputDialog(int dialogId) {
		showDialogFragment(dialogId, null);
	}

	//show dialog for loading image, output result or setting wallpaper
	private void showDialogFragment(int dialogId, Bundle bundle) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// All dialogs share "DialogTag", so a new dialog replaces the current one in the same
		// transaction.
		Fragment prevF = fm.findFragmentByTag("DialogTag");
		Logger.log("CheckDialog", "prevF == null ? " + ((prevF == null) ? "YES" : "NO"));
		if (prevF != null) {
			ft.remove(prevF);
		}

		// The caller's bundle is copied so adding "DialogId" does not change it;
		// OutputDialogFragment reads the id from the copy.
		Bundle newBundle = new Bundle();
		if(bundle != null){
			newBundle.putAll(bundle);
		}
		newBundle.putInt("DialogId", dialogId);
		// show commits the transaction, so the removal and the new dialog happen together.
		OutputDialogFragment.newInstance(newBundle).show(ft, "DialogTag");
	}

	//dismiss dialog
	private void dismissDialog(){
		// Does nothing when no dialog is showing, so the callbacks that dismiss can run more than
		// once.
		OutputDialogFragment dialogFragment = (OutputDialogFragment)getSupportFragmentManager().findFragmentByTag("DialogTag");
		if (dialogFragment != null){
			dialogFragment.dismiss();
		}
	}

	// ====================================================
	// 	filter effect
	// ====================================================

	//show filter effect fragment
	void showFilterEffectFragment(Rect baseAlignRect){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fm.beginTransaction();
		Fragment prevFrag = fm.findFragmentByTag("FragmentTag");
		if (prevFrag != null){

			fragTransaction.remove(prevFrag);
		}
		FilterFragment fragment = new FilterFragment();
		// The filter screen starts from the view's current filter index, colour parameters and
		// vignette alpha, so reopening it keeps earlier changes.
		fragment.init(outputBitmap
				, baseAlignRect
				, squarePhotoView.getSelectedFilterIndex()
				, squarePhotoView.getColorMatrixParamSet()
				, squarePhotoView.getVignetteAlpha()
				, isProVersion);
		if (useAnimation){
			fragTransaction.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
		}
		fragTransaction.add(R.id.fragment_container, fragment, "FragmentTag");
		fragTransaction.commit();
	}

	// ====================================================
	// 	override: root functions
	// ====================================================

	@Override
	public void onBackPressed(){
		// Back goes to the fragment slot first. The saved image screen is cleaned up and its
		// bitmap freed, the text style screen also resets the photo layout, and any other fragment
		// is just removed.
		Fragment f = getSupportFragmentManager().findFragmentByTag("FragmentTag");
		if (f != null){
			if (SavedImageFragment.class.isInstance(f)){
				SavedImageFragment savedImageFragment = (SavedImageFragment)f;
				savedImageFragment.cleanUp();
				onSavedImageFragmentClosed();
			} else if (TextStyleFragment.class.isInstance(f)){
				exitTextStyleFragment();
			} else {
				hideFragmentAndRestore();
			}
		} else {
			// With no fragment, back first hides the editing bar; only then does it show dialog 9.
			// super is never called, so back never finishes the activity directly.
			if (titleBarHelper.isEditingBarShown()){
				titleBarHelper.hideEditingBar();
			} else {
				showOutputDialog(9);
			}
		}
	}

	// ====================================================
	// 	override: text editor callback
	// ====================================================

	//setAlignment
	@Override
	public void setAlignment(Paint.Align alignment){
		// Only a real change triggers the relayout, the update of the editor helper and the
		// redraw.
		if (squarePhotoView.getAttachableTextContainer().getAlign() != alignment){
			squarePhotoView.getAttachableTextContainer().setAlign(alignment);
			squarePhotoView.getAttachableTextContainer().updateLayout();
			textEditorHelper.setAlign(alignment);
			squarePhotoView.invalidate();
		}
	}

	//applyTextColor
	@Override
	public void applyTextColor(int colorIndex){
		squarePhotoView.getAttachableTextContainer().getSelectedText().setTextColorIndex(colorIndex);
		squarePhotoView.invalidate();
	}

	//onTextEditCanceled
	@Override
	public void onTextEditCanceled(){
		hideFragmentAndRestore();
	}

	//onTextEditOk - String content, Align align, int fontIndex, int actionMode
	@Override
	public void onTextEditOk(String content, Paint.Align alignment, int fontIndex, int actionMode){
		// New text (206) with empty content only shows a warning toast and adds nothing.
		if (actionMode == 206){
			if (TextUtils.isEmpty(content)){    //empty text does NOT accertable
				if (toast != null){
					toast.cancel();
				}
				toast = Toast.makeText(context, R.string.warning_toast__new_text_with_no_content_warning, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.TOP, 0, toastYOffset);
				toast.show();
			} else {
				//create text nodeAttachable
				Typeface typeface = fontManager.getTypeface(fontIndex);
				int width = squarePhotoView.getWidth();
				int height = squarePhotoView.getHeight();
				// The text size is 5% of the view's shorter side: an 800x800 view gives 40 px.
				float textSize = 0.05f*(width > height ? height : width);
				squarePhotoView.getAttachableTextContainer().addText(content, alignment, typeface, textSize, textSize);

				//enter text editing state
				showTextEditing();
			}
		} else if (actionMode == 207){
			// Editing a text (207) down to empty content deletes the selected text instead of
			// keeping a blank one.
			if (TextUtils.isEmpty(content)){    //delete text node if content is empty
				squarePhotoView.getAttachableTextContainer().removeSelectedText();
			} else {
				squarePhotoView.getAttachableTextContainer().setAlign(alignment);
				squarePhotoView.getAttachableTextContainer().setText(content, fontManager.getTypeface(fontIndex));
				squarePhotoView.invalidate();
			}
		}
	}

	// ====================================================
	// 	override: BkgColorCallback
	// ====================================================

	//onBkgColorMenuCanceled
	@Override
	public void onBkgColorMenuCanceled(){
		hideFragmentAndRestore();
	}

	// ====================================================
	// 	override: text style callback
	// ====================================================

	@Override
	public void applyTextStyle(TextAttachable attachable) {
		// Only shadow, stroke and background settings are copied onto the selected text; its
		// content, typeface, alignment and colour stay as they are.
		TextAttachable textNodeAttachable = squarePhotoView.getAttachableTextContainer().getSelectedText();
		textNodeAttachable.setShadow(attachable.getShadowRadius(), attachable.getShadowDx(), attachable.getShadowDy());
		textNodeAttachable.setStrokeWidth(attachable.getStrokeWidth());
		textNodeAttachable.setBkgColor(attachable.getBkgColor());

		textNodeAttachable.setBkgAlpha(attachable.getBkgAlpha());
		textNodeAttachable.setBkgStyle(attachable.getBkgSpreading(), attachable.getBkgPadding()
				, attachable.getBkgCornerRadius(), attachable.getBkgShape());

		squarePhotoView.invalidate();
	}

	@Override
	public void exitTextStyleFragment(){
		// cleanUp runs only when the slot really holds a TextStyleFragment, and the layout is
		// reset before the fragment is removed.
		Fragment f = getSupportFragmentManager().findFragmentByTag("FragmentTag");
		if (f != null){
			if(TextStyleFragment.class.isInstance(f)){
				TextStyleFragment textStyleFragment = (TextStyleFragment)f;
				textStyleFragment.cleanUp();
			}
		}
		resetPhotoLayout();
		hideFragmentAndRestore();
	}

	private void resetPhotoLayout(){
		// Undoes shiftPhotoLayout: centred gravity, text style mode off, and no top margin.
		squareViewContainer.setGravity(Gravity.CENTER);
		squarePhotoView.exitTextStyleMode();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)squarePhotoView.getLayoutParams();
		layoutParams.topMargin = 0;
		squarePhotoView.setLayoutParams(layoutParams);
	}

	//shiftPhotoLayout
	final void shiftPhotoLayout(){
		// With horizontal-only gravity the view sits at the top. The negative margin then moves it
		// up by the selected text's background height, rounded; a height of 37.6 gives -38.
		squareViewContainer.setGravity(Gravity.CENTER_HORIZONTAL);
		squarePhotoView.enterTextStyleMode();
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)squarePhotoView.getLayoutParams();
		layoutParams.topMargin = -Math.round(squarePhotoView.getAttachableTextContainer().getSelectedText().getBkgHeight());
		squarePhotoView.setLayoutParams(layoutParams);
	}

	// ====================================================
	// 	override: basic adjustment filtering callback
	// ====================================================

	@Override
	public void onFilterParamsChanged(int selectedFilterIndex, ColorMatrixParamSet colorParams, int stateAlpha){
		// Applies the filter, colour matrix and vignette in one step and redraws once.
		squarePhotoView.setFilter(selectedFilterIndex, colorParams);
		squarePhotoView.setVignetteStateAlpha(stateAlpha);
		squarePhotoView.invalidate();
	}

	@Override
	public void onFilterFragmentShown(){
		// The main container is hidden while the filter screen covers it; hideFragmentAndRestore
		// shows it again.
		mainContainer.setVisibility(View.GONE);
	}

	@Override
	public void onFilterFragmentClosed(){
		hideFragmentAndRestore();
	}

	@Override
	public void onBkgColorChanged(int bkgColor){
		squarePhotoView.setBkgColor(bkgColor);
		squarePhotoView.invalidate();
	}

	// ====================================================
	// 	override: wallpaper callback
	// ====================================================

	//exitWallpaperFragment
	@Override
	public void exitWallpaperFragment(){
		hideFragmentAndRestore();
	}

	final void showBkgColorFragment(){
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction fragTransaction = fm.beginTransaction();
		Fragment prevFrag = fm.findFragmentByTag("FragmentTag");
		if (prevFrag != null){
			fragTransaction.remove(prevFrag);
		}
		// The colour picker opens with the view's current background colour, and onBkgColorChanged
		// applies each new choice.
		BkgColorFragment colorPicker = BkgColorFragment.newInstance(squarePhotoView.getBkgColor());
		if (useAnimation){
			fragTransaction.setCustomAnimations(R.anim.common__animation_leftward_in, R.anim.common__animation_rightward_out);
		}
		fragTransaction.add(R.id.fragment_container, colorPicker, "FragmentTag");
		fragTransaction.commit();
	}

	// ====================================================
	// 	override: saved image callback
	// ====================================================

	//onSavedImageFragmentClosed - after saving
	@Override
	public void onSavedImageFragmentClosed(){
		//clean up fragment
		hideFragmentAndRestore();

		//clean up
		if (recycledBitmap != null && !recycledBitmap.isRecycled()) {
			// The preview bitmap is freed after the fragment's removal is committed, and the field
			// is cleared in every case.
			recycledBitmap.recycle();
		}
		recycledBitmap = null;
	}

	// ====================================================
	// 	override: wallpaper action callback
	// ====================================================

	//onWallpaperPlusSomethingFinished
	@Override
	public void onWallpaperPlusSomethingFinished(int actionType, Rect cropRect){
		//send action to square photo view
		squarePhotoView.applyAction(actionType, cropRect);
		// The layout is requested as well as a redraw after the action and crop rectangle are
		// applied.
		squarePhotoView.requestLayout();
		squarePhotoView.invalidate();
	}

	@Override
	public void onWallpaperFragmentShown(){
		// Hides the main container like onFilterFragmentShown; closing the wallpaper fragment
		// restores it through hideFragmentAndRestore.
		mainContainer.setVisibility(View.GONE);
	}

	@Override
	public void onWallpaperFragmentClosed(){
		hideFragmentAndRestore();
	}
}
