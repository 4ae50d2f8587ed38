/*
 * Click listener with two behaviours chosen by kind. Kind 0 switches the filter screen to the
 * unfiltered original: it sets the selected index to -1, refreshes the list, loads or creates the
 * color state for -1, redraws the preview with its matrix and relabels the subtitle. Any other
 * kind opens a view intent for a fixed address from an ApInfoActivity.
 */
package square.filter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.internal.ads.ii0;
import com.fenleza.filter.widget.FilterButtonKt;
import com.fenleza.filter.widget.FilterViewKt;
import com.fenleza.square.R;
import com.fenleza.square.ui.ApInfoActivity;

import java.util.Objects;

import color.filter.ColorAdjuster;

public final class MultiClickListener implements View.OnClickListener {

    public final Object extra;
    public final int kind;
    public final Object target;

    /**
     * Arguments come as target, kind, extra; kind 0 needs a FilterFragment and its
     * FooterBarHolder, any other kind an ApInfoActivity and a String.
     */
    public MultiClickListener(Object obj, int i, Object obj2) {
        kind = i;
        target = obj;
        extra = obj2;
    }

    @Override
    public final void onClick(View view) {

        int i = kind;
        Object extraValue = extra;
        Object targetValue = target;
        switch (i) {
            case 0:
                FilterFragment filterFragment = (FilterFragment) targetValue;
                FilterFragment.FooterBarHolder footerBarHolder = (FilterFragment.FooterBarHolder) extraValue;
                Objects.requireNonNull(filterFragment, "this$0");
                Objects.requireNonNull(footerBarHolder, "this$1");
                // Called before the index check, so it runs even when the original is already
                // selected.
                filterFragment.notifyChangedOnce();
                // If the original (-1) is already selected, nothing more happens.
                if (filterFragment.filterIndex != -1) {
                    filterFragment.filterIndex = -1;
                    FilterButtonKt originalButton = footerBarHolder.getBinding().btnOriginal;
                    // Visibility 0 is View.VISIBLE, so the original button's toggle image is
                    // shown.
                    originalButton.getToggleImage().setVisibility(0);
                    FilterFragment.FilterListAdapter filterListAdapter = filterFragment.mAdapter;
                    if (filterListAdapter == null) {
                        throw new kotlin.UninitializedPropertyAccessException("lateinit property mAdapter has not been initialized");
                    }
                    // The adapter takes the new index, -1, before notifyDataSetChanged() is called.
                    filterListAdapter.setSelectedIndex(filterFragment.filterIndex);
                    filterListAdapter.notifyDataSetChanged();
                    // A state saved for index -1 is copied into a new object so later edits do not
                    // touch the saved one; with none saved, editing starts from a new reset state.
                    ColorAdjuster colorAdjuster = filterFragment.filterStates.get(filterFragment.filterIndex);
                    if (colorAdjuster != null) {
                        ColorAdjuster colorAdjuster2 = new ColorAdjuster();
                        colorAdjuster2.setParams(colorAdjuster.getContrastParam().getValue(), colorAdjuster.getSaturationParam().getValue(), colorAdjuster.getBrightnessParam().getValue());
                        filterFragment.filterState = colorAdjuster2;
                    } else {
                        filterFragment.filterState = new ColorAdjuster();
                        filterFragment.filterState.reset();
                    }
                    // The preview takes the matrix of whichever state was just chosen, then
                    // invalidate() asks it to redraw.
                    ii0 binding = filterFragment.mViewBinding;
                    Objects.requireNonNull(binding);
                    ((FilterViewKt) binding.e).setColorFilterMatrix(filterFragment.filterState.getMatrix());
                    ii0 binding2 = filterFragment.mViewBinding;
                    Objects.requireNonNull(binding2);
                    ((FilterViewKt) binding2.e).invalidate();
                    // A missing mTitleBar or mResources throws only after the index, adapter and
                    // preview have already changed.
                    FilterFragment.TitleBarHolder titleBarHolder = filterFragment.mTitleBar;
                    if (titleBarHolder == null) {
                        throw new kotlin.UninitializedPropertyAccessException("lateinit property mTitleBar has not been initialized");
                    }
                    Resources resources = filterFragment.mResources;
                    if (resources == null) {
                        throw new kotlin.UninitializedPropertyAccessException("lateinit property mResources has not been initialized");
                    }
                    String string = resources.getString(R.string.original);
                    Objects.requireNonNull(string, "mResources.getString(R.string.original)");
                    titleBarHolder.getMTitleBarBinding().mainTitleBarSubLabel.setText(string);
                    return;
                }
                return;
            default:
                Context context = (ApInfoActivity) targetValue;
                String sku = (String) extraValue;
                Objects.requireNonNull(context, "this$0");
                // A null sku or package name throws before any intent is sent.
                Objects.requireNonNull(sku, "$sku");
                String packageName = context.getPackageName();
                Objects.requireNonNull(packageName, "this.packageName");
                String subscriptionsUrl = "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName;
                // Any exception from startActivity, such as no app being able to handle the
                // intent, is printed and the click then ends without further effect.
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://t.me/example_channel")));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
