/*
 * Click handler on the filter screen that, when the title bar's subtitle shows the enhance label,
 * saves a copy of the live color adjustment under the current filter index and redraws whatever
 * preview shows it. It then moves the title and footer view flippers off any child other than the
 * first. The subtitle is read from the title bar passed in, while the flippers come from the
 * fragment's own fields.
 */
package square.filter;

import android.content.res.Resources;
import android.graphics.ColorMatrixColorFilter;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.lifecycle.e0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.ii0;
import com.fenleza.square.R;

import java.util.Objects;

import app.binding.FooterBarBinding;
import app.binding.TitleBarBinding;

import color.filter.ColorAdjuster;

public final class EnhanceClickListener implements View.OnClickListener {
    public final FilterFragment fragment;
    public final FilterFragment.TitleBarHolder titleBar;

    public EnhanceClickListener(FilterFragment.TitleBarHolder titleBarHolder, FilterFragment filterFragment) {
        titleBar = titleBarHolder;
        fragment = filterFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterFragment.TitleBarHolder titleBarHolder = titleBar;
        Objects.requireNonNull(titleBarHolder, "this$0");
        FilterFragment filterFragment = fragment;
        Objects.requireNonNull(filterFragment, "this$1");
        String label = ((TextView) titleBarHolder.getSubTitleHolder().getViews().c).getText().toString();
        Resources resources = filterFragment.mResources;
        // Throws before any state changes if mResources was never set.
        if (resources == null) {
            throw new kotlin.UninitializedPropertyAccessException("lateinit property mResources has not been initialized");
        }
        if (Objects.equals(label, resources.getString(R.string.enhance))) {
            SparseArray<ColorAdjuster> sparseArray = filterFragment.filterStates;
            int i = filterFragment.filterIndex;
            ColorAdjuster colorAdjuster = filterFragment.filterState;
            // A new object is stored so that later edits to filterState leave the saved entry as
            // it is; with no live state a reset adjuster is saved instead.
            ColorAdjuster colorAdjuster2 = new ColorAdjuster();
            if (colorAdjuster != null) {
                colorAdjuster2.setParams(colorAdjuster.getContrastParam().getValue(), colorAdjuster.getSaturationParam().getValue(), colorAdjuster.getBrightnessParam().getValue());
            } else {
                colorAdjuster2.reset();
            }
            // put replaces any state already saved for this index.
            sparseArray.put(i, colorAdjuster2);
            // For the original, the button image takes the new matrix; for any other filter the
            // adapter's notifyDataSetChanged() is called.
            if (filterFragment.filterIndex == -1) {
                ii0 binding = filterFragment.mViewBinding;
                Objects.requireNonNull(binding);
                ((FooterBarBinding) binding.c).btnOriginal.setImgColorFilter(new ColorMatrixColorFilter(colorAdjuster2.getMatrix()));
                ii0 binding2 = filterFragment.mViewBinding;
                Objects.requireNonNull(binding2);
                ((FooterBarBinding) binding2.c).btnOriginal.invalidate();
            } else {
                RecyclerView.Adapter adapter = filterFragment.mAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    throw new kotlin.UninitializedPropertyAccessException("lateinit property mAdapter has not been initialized");
                }
            }
        }
        // Runs on every click, with or without the enhance label; a missing mTitleBar throws only
        // after any state above was saved.
        FilterFragment.TitleBarHolder titleBarHolder2 = filterFragment.mTitleBar;
        if (titleBarHolder2 != null) {
            TitleBarBinding titleBarBinding = titleBarHolder2.getMTitleBarBinding();
            // ViewFlipper.showNext wraps after the last child, so with two children this returns
            // to child 0; when child 0 is already shown nothing moves.
            if (titleBarBinding.flipper.getDisplayedChild() != 0) {
                ViewFlipper viewFlipper = titleBarBinding.flipper;
                Objects.requireNonNull(viewFlipper, "mTitleBarBinding.flipper");
                e0_2.setFlipperAnimations(viewFlipper, 400, 400);
                viewFlipper.showNext();
            }
            FilterFragment.FooterBarHolder footerBarHolder = filterFragment.footerBarHolder;
            // footerBarHolder must be set whenever mTitleBar is, or this throws
            // NullPointerException.
            Objects.requireNonNull(footerBarHolder);
            FooterBarBinding footerBarBinding = footerBarHolder.getBinding();
            if (footerBarBinding.flipper.getDisplayedChild() != 0) {
                ViewFlipper viewFlipper2 = footerBarBinding.flipper;
                Objects.requireNonNull(viewFlipper2, "mFooterBarBinding.flipper");
                e0_2.setFlipperAnimations(viewFlipper2, 300, 300);
                viewFlipper2.showNext();
                return;
            }
            return;
        }
        throw new kotlin.UninitializedPropertyAccessException("lateinit property mTitleBar has not been initialized");
    }
}
