/*
 * Click handler shared by several targets. The caseIndex picks the target type and the action,
 * which ranges from showing a file list and stepping a seek bar up to committing a free-form clip
 * shape and advancing a page.
 */
package app.ui.listeners;

import android.view.View;

import app.clip.ui.FreeClipFragment;
import app.style.CollageFragment;
import com.fenleza.square.ui.StickerSelectionActivity;
import square.filter.FilterFragment;

public final class ListVisibilityClickListener implements View.OnClickListener {
	public final Object target;
	public final int caseIndex;

	public ListVisibilityClickListener(int caseIndex, Object obj) {
		this.caseIndex = caseIndex;
		target = obj;
	}

	@Override
	public final void onClick(View v) {
		switch (caseIndex) {
			case 0: {
				DocPickerFragment f = ((DocPickerFragment) target);
				int value = DocPickerFragment.NO_POSITION;
				// The adapter is refreshed before the container becomes visible, so the list
				// appears with current data.
				f.fileAdapter.notifyDataSetChanged();
				f.binding.container.setVisibility(View.VISIBLE);
			}
			break;
			case 1: {
				RecommendedAppsFragment f = ((RecommendedAppsFragment) target);
				int value = RecommendedAppsFragment.DEFAULT_VALUE;
				f.getAppListener().onMoreAppsClicked();
			}
			break;
			case 2: {
				//增加 1
				FilterFragment.VignetteSeekBarHolder h = ((FilterFragment.VignetteSeekBarHolder) target);
				h.seekBar.setValue(h.seekBar.getValue() + 1);
			}
			break;
			case 3: {
				FreeClipFragment f = ((FreeClipFragment) target);
				// The view's clip rectangle and line points are copied into mClip and handed to
				// the controller only when one is attached.
				if (f.getController() != null) {
					f.mClip.setRect(f.mFreeClipView.getClipSrc());
					f.mClip.setPoints(f.mFreeClipView.getClipLine().getPoints());
					f.getController().setClipShape(f.mClip);
				}
				// Runs whether or not a controller exists, so the clip view is updated either way.
				FreeClipFragment.updateClipView(f);
			}
			break;
			case 4: {
				CollageFragment f = ((CollageFragment) target);
				int value = CollageFragment.DEFAULT_VALUE;
				// The collage title bar's done button. No null check: listener must be set before
				// this click can happen.
				f.listener.onDoneClick();
			}
			break;
			default: {
				StickerSelectionActivity f = ((StickerSelectionActivity) target);
				int value = StickerSelectionActivity.DEFAULT_VALUE;
				f.showNextPage();
			}
			break;
		}
	}
}
