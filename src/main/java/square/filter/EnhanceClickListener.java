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

import app.kotlin.NullChecks;

import app.binding.FooterBarBinding;
import app.binding.TitleBarBinding;

import color.filter.ColorAdjuster;

/**
 * When the subtitle shows the enhance label, saves the current filter state for the selected
 * index, then returns the title and footer bars to their first child.
 */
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
        NullChecks.requireParameter(titleBarHolder, "this$0");
        FilterFragment filterFragment = fragment;
        NullChecks.requireParameter(filterFragment, "this$1");
        String label = ((TextView) titleBarHolder.subTitleHolder.binding.c).getText().toString();
        Resources resources = filterFragment.resources;
        if (resources == null) {
            NullChecks.throwUninitialized("mResources");
            throw null;
        }
        // The choice rests on the displayed text, so renaming the enhance string or label changes
        // whether state is saved.
        if (NullChecks.areEqual(label, resources.getString(R.string.enhance))) {
            SparseArray<ColorAdjuster> sparseArray = filterFragment.filterStates;
            int i = filterFragment.filterIndex;
            ColorAdjuster colorAdjuster = filterFragment.filterState;
            // A copy is saved so later edits of filterState leave the stored entry unchanged; a
            // null state saves a reset adjuster.
            ColorAdjuster colorAdjuster2 = new ColorAdjuster();
            if (colorAdjuster != null) {
                colorAdjuster2.set(colorAdjuster.primary.value, colorAdjuster.secondary.value, colorAdjuster.tertiary.value);
            } else {
                colorAdjuster2.reset();
            }
            // Index -1, the original, is a valid key in the SparseArray.
            sparseArray.put(i, colorAdjuster2);
            // For the original, the button image takes the new matrix; for any other filter the
            // adapter's c() is called.
            if (filterFragment.filterIndex == -1) {
                ii0 binding = filterFragment.viewBinding;
                NullChecks.requireNonNull(binding);
                ((FooterBarBinding) binding.c).originalButton.setImgColorFilter(new ColorMatrixColorFilter(filterFragment.filterState.matrix));
                ii0 binding2 = filterFragment.viewBinding;
                NullChecks.requireNonNull(binding2);
                ((FooterBarBinding) binding2.c).originalButton.invalidate();
            } else {
                RecyclerView.d_2 adapter = filterFragment.filterAdapter;
                if (adapter != null) {
                    adapter.c();
                } else {
                    NullChecks.throwUninitialized("mAdapter");
                    throw null;
                }
            }
        }
        FilterFragment.TitleBarHolder titleBarHolder2 = filterFragment.titleBarHolder;
        if (titleBarHolder2 != null) {
            TitleBarBinding titleBarBinding = titleBarHolder2.titleBarBinding;
            // Each bar is flipped only when it isn't already on its first child.
            if (titleBarBinding.flipper.getDisplayedChild() != 0) {
                ViewFlipper viewFlipper = titleBarBinding.flipper;
                NullChecks.requireExpression(viewFlipper, "mTitleBarBinding.flipper");
                e0_2.o(viewFlipper, 400, 400);
                viewFlipper.showNext();
            }
            FilterFragment.FooterBarHolder footerBarHolder = filterFragment.footerBarHolder;
            NullChecks.requireNonNull(footerBarHolder);
            FooterBarBinding footerBarBinding = footerBarHolder.footerBarBinding;
            if (footerBarBinding.flipper.getDisplayedChild() != 0) {
                ViewFlipper viewFlipper2 = footerBarBinding.flipper;
                NullChecks.requireExpression(viewFlipper2, "mFooterBarBinding.flipper");
                e0_2.o(viewFlipper2, 300, 300);
                viewFlipper2.showNext();
                return;
            }
            return;
        }
        // Reached only without a title bar, after the enhance state has already been saved.
        NullChecks.throwUninitialized("mTitleBar");
        throw null;
    }
}
