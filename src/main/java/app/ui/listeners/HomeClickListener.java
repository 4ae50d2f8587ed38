/*
 * Click handler shared by three screens. The caseIndex chooses which type target is cast to and
 * which action runs: an edit request, a clip-mode switch or a loading toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.clip.ui.RectClipFragment;
import app.crop3.ClipController;
import com.fenleza.square.R;
import com.fenleza.square.ui.HomeActivity;

public final class HomeClickListener implements View.OnClickListener {
	public final Object target;
	public final int caseIndex;

	public HomeClickListener(int caseIndex, Object obj) {
		this.caseIndex = caseIndex;
		target = obj;
	}

	@Override
	public final void onClick(View v) {
		switch (caseIndex) {
			case 0: {
				SelectedImagesBarFragment f = ((SelectedImagesBarFragment) target);
				int value = SelectedImagesBarFragment.defaultValue;
				SelectedImagesBarFragment.Callback listener = f.callback;
				if (listener != null) {
					// The edit request is sent only when a callback is registered; otherwise the
					// click is ignored.
					listener.onEditRequested();
				}
			}
			break;
			case 1: {
				RectClipFragment f = ((RectClipFragment) target);
				int value = RectClipFragment.DEFAULT_INDEX;
				ClipController listener = f.clipListener;
				if (listener != null) {
					listener.setMode(0);
				}
			}
			break;
			default: {
				HomeActivity f = ((HomeActivity) target);
				int value = HomeActivity.DEFAULT_VALUE;
				// Every caseIndex other than 0 and 1 lands here and shows a short loading_data
				// toast.
				f.showToast(R.string.loading_data, Toast.LENGTH_SHORT);
			}
			break;
		}
	}
}
