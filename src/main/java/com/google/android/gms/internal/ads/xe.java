/*
 * Binds the options and actions bar: a() finds six children of the root by ID, turns the two seek
 * bar layers into nested bindings, and stores everything with the root.
 * FragmentSquareOutputBinding.bind calls a() on its options bar view, so a child missing here
 * fails the whole output screen's binding.
 */
package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.SeekBarBinding;
import com.fenleza.square.R;

/**
 * Options/actions bar holder: a is the root, c the action layer, d the edit panel, e its list,
 * f the filter list, g the one-direction seek bar and h the two-direction seek bar. Callers cast
 * the fields.
 */
public final class xe {
    public final Object a;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;

    public xe(@NonNull RelativeLayout root, @NonNull View actionsLayer, @NonNull RelativeLayout editPanel,
              @NonNull RecyclerView editPanelList, @NonNull RecyclerView filterList,
              @NonNull SeekBarBinding seekBar1d, @NonNull na0 seekBar2d) {
        this.a = root;
        this.c = actionsLayer;
        this.d = editPanel;
        this.e = editPanelList;
        this.f = filterList;
        this.g = seekBar1d;
        this.h = seekBar2d;
    }

    /** Looks up each child in the order written; the first missing ID is named in the exception. */
    public static @NonNull xe a(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.actions_layer;
            View actionsLayer = ViewBindings.findChildViewById(view, id);
            if (actionsLayer == null) break missingId;

            id = R.id.edit_panel;
            RelativeLayout editPanel = ViewBindings.findChildViewById(view, id);
            if (editPanel == null) break missingId;

            id = R.id.edit_panel_list;
            RecyclerView editPanelList = ViewBindings.findChildViewById(view, id);
            if (editPanelList == null) break missingId;

            id = R.id.filter_list;
            RecyclerView filterList = ViewBindings.findChildViewById(view, id);
            if (filterList == null) break missingId;

            id = R.id.seek_bar_1d_layer;
            View seekBar1dView = ViewBindings.findChildViewById(view, id);
            if (seekBar1dView == null) break missingId;
            // The 1D layer gets its own nested binding from the view just found; whatever
            // SeekBarBinding.bind requires inside it is checked there, not by this block.
            SeekBarBinding seekBar1d = SeekBarBinding.bind(seekBar1dView);

            id = R.id.seek_bar_2d_layer;
            View seekBar2dView = ViewBindings.findChildViewById(view, id);
            if (seekBar2dView == null) break missingId;
            // The 2D layer's view is handed to na0.a only after it was found, the same way.
            na0 seekBar2d = na0.a(seekBar2dView);

            // The root is cast to RelativeLayout only after all six lookups succeed; a root of
            // another type throws ClassCastException here.
            return new xe((RelativeLayout) view, actionsLayer, editPanel, editPanelList, filterList,
                seekBar1d, seekBar2d);
        }
        // id still holds the ID of the lookup that broke out, since each step assigns it just
        // before searching.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
