/*
 * One click handler shared by several screens. The caseIndex picks a branch, and that branch casts
 * target to the type it expects, so a listener built with a mismatched index and target throws
 * ClassCastException on click. Each branch forwards the click to a callback or action on its
 * target.
 */
package app.ui.listeners;

import android.view.View;

import app.style.CollageFragment;
import app.crop3.ClipController;
import app.clip.ui.FreeClipFragment;
import com.fenleza.square.ui.StickerSelectionActivity;

public final class FileListClickListener implements View.OnClickListener {
	public final Object target;
	public final int caseIndex;

	public FileListClickListener(int caseIndex, Object list) {
		this.caseIndex = caseIndex;
		target = list;
	}

	@Override
	public final void onClick(View v) {
		switch (caseIndex) {
			case 0: {
				DocPickerFragment f = ((DocPickerFragment) target);
				int value = DocPickerFragment.NO_POSITION;
				DocPickerFragment.Callback listener = f.callback;
				if (listener != null) {
					// Reports the path of the last entry in dirList. The list must hold at least
					// one entry, or get(size - 1) throws.
					listener.onPathPicked(f.dirList.get(f.dirList.size() - 1).getPath());
				}
			}
			break;
			case 1: {
				RecommendedAppsFragment f = ((RecommendedAppsFragment) target);
				int value = RecommendedAppsFragment.DEFAULT_VALUE;
				// The result of getAppListener() is used without a null check, so it must return a
				// listener.
				f.getAppListener().onApp1Clicked();
			}
			break;
			case 2: {
				FreeClipFragment f = ((FreeClipFragment) target);
				ClipController listener = f.getController();
				if (listener != null) {
					// Mode 2 reaches the controller only when one is attached; otherwise the click
					// does nothing.
					listener.setMode(2);
				}
			}
			break;
			case 3: {
				CollageFragment f = ((CollageFragment) target);
				int value = CollageFragment.DEFAULT_VALUE;
				// The collage title bar's close button: listener is used without a null check, so it
				// must be set before this view can be clicked.
				f.listener.showCancelConfirmDialog();
			}
			break;
			default: {
				//返回
				StickerSelectionActivity f = ((StickerSelectionActivity) target);
				int value = StickerSelectionActivity.DEFAULT_VALUE;
				f.finish();
			}
			break;
		}
	}
}
