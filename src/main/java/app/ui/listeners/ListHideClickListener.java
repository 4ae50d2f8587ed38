/*
 * Click handler shared by four targets. The caseIndex selects the target's type and the action,
 * which hides a panel, steps a seek bar down, resets the clip mode or reports completion.
 */
package app.ui.listeners;

import android.view.View;

import app.clip.ui.FreeClipFragment;
import app.style.OutputFragment;
import square.filter.FilterFragment;

public final class ListHideClickListener implements View.OnClickListener {
	public final Object target;
	public final int caseIndex;

	public ListHideClickListener(int caseIndex, Object obj) {
		this.caseIndex = caseIndex;
		target = obj;
	}

	@Override
	public final void onClick(View v) {
		switch (caseIndex) {
			case 0: {
				DocPickerFragment f = ((DocPickerFragment) target);
				int value = DocPickerFragment.NO_POSITION;
				// GONE rather than INVISIBLE, so the container also stops taking layout space.
				f.binding.container.setVisibility(View.GONE);
			}
			break;
			case 1: {
				//减少 1
				FilterFragment.VignetteSeekBarHolder h = ((FilterFragment.VignetteSeekBarHolder) target);
				h.seekBar.setValue(h.seekBar.getValue() - 1);
			}
			break;
			case 2: {
				FreeClipFragment f = ((FreeClipFragment) target);

				int value = FreeClipFragment.DEFAULT_MODE;
				f.resetToClipMode();
			}
			break;
			default: {
				OutputFragment f = ((OutputFragment) target);
				int value = 0;
				// mListener is used without a null check and must be set before this click can
				// happen.
				f.mListener.onDone();
			}
			break;
		}
	}
}
