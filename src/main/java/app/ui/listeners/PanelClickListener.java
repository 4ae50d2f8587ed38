/*
 * Click handler shared by seven target types, with caseIndex choosing the cast and the action.
 * Cases 0, 3 and 4 route the click to the target's onBackPressed. The other branches report
 * completion, step an intensity seek bar down, hide the soft keyboard or start the consent flow.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import app.clip.ui.ClipStylePromptFragment;
import app.square.sbitem.TextContentFragment;
import com.fenleza.square.ui.ApInfoActivity;
import square.filter.FilterFragment;
import upgrade.UpgradeFragment;

public final class PanelClickListener implements View.OnClickListener {
	public final Object target;
	public final int caseIndex;

	public PanelClickListener(int caseIndex, Object obj) {
		this.caseIndex = caseIndex;
		target = obj;
	}

	@Override
	public final void onClick(final View v) {
		switch (caseIndex) {
			case 0: {
				AdsOrUpgradeFragment f = ((AdsOrUpgradeFragment) target);
				int value = AdsOrUpgradeFragment.DEFAULT_MODE;
				f.onBackPressed();
			}
			break;
			case 1: {
				DoneFragment f = ((DoneFragment) target);
				int value = DoneFragment.defaultCode;
				DoneFragment.DoneListener listener = f.callbacks;
				// Completion is reported only when callbacks is set; otherwise nothing happens.
				if (listener != null) {
					listener.onDoneClick();
				}
			}
			break;
			case 2: {
				//减少 1
				FilterFragment.IntensitySeekBarHolder h = ((FilterFragment.IntensitySeekBarHolder) target);
				h.getSeekBar().setValue(h.getSeekBar().getValue() - 1);
			}
			break;
			case 3: {
				ClipStylePromptFragment f = ((ClipStylePromptFragment) target);
				int value = ClipStylePromptFragment.NO_VALUE;
				f.onBackPressed();
			}
			break;
			case 4: {
				UpgradeFragment f = ((UpgradeFragment) target);
				int value = UpgradeFragment.DEFAULT_VALUE;
				f.onBackPressed();
			}
			break;
			case 5: {
				//隐藏软键盘
				TextContentFragment f = ((TextContentFragment) target);
				int value = 0; // alignment 0 = left (TextContentFragment.updateAlignment)
				// The input field's window token tells the input method manager which window's
				// keyboard to hide; flags 0 asks for no special hide behaviour.
				f.getInputMethodManager().hideSoftInputFromWindow(((EditText) f.getBinding().inputField).getWindowToken(), 0);
			}
			break;
			default: {
				ApInfoActivity f = ((ApInfoActivity) target);
				int value = ApInfoActivity.DEFAULT_VALUE;
				// The first dialog is shown before the consent form is requested, and the form
				// gets a ConsentFormListener built around this activity.
				f.showFirstDialog();
				f.consentManager.showConsentForm(f.requireContext(), new ApInfoActivity.ConsentFormListener(f));
			}
			break;
		}
	}
}
