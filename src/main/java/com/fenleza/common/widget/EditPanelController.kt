/*
 * Switches the views of one edit panel. hideAll hides the v.e list, the ActionLayerKt at v.c and
 * both seek bar layers, and each show method for one of these calls it first, makes its own view
 * visible, then opens the containers v.d and v.a. The showing checks read those visibilities back,
 * so a tool counts as showing only while both containers are visible as well. Each seek bar layer
 * keeps the index it was last opened for, which the active checks compare.
 */
package com.fenleza.common.widget

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SeekBarBinding
import com.google.android.gms.internal.ads.na0
import com.google.android.gms.internal.ads.xe

/**
 * Controls the edit panel: the filter list, the action layer and the two seek bar layers.
 */
class EditPanelController(private val v: xe) {
    private val seekBar1Layer = SeekBar1DirLayer(v.g as SeekBarBinding)
    val seekBar2Layer = SeekBar2DirLayer(v.h as na0)

    /** The panel's views by role, as the panels name them; the seek bar panel is v.d. */
    inner class AdapterBinding { val actionLayer get() = v.c; val seekBarLayout get() = v.d; val panelLayout get() = v.d
        // The action layer and the style list by their binding names (EditorFooterController).
        val a get() = v.a; val c get() = v.c; val d get() = v.d; val e get() = v.e; val f get() = v.f }
    val adapterBinding = AdapterBinding()

    val recyclerAdapter: RecyclerView.Adapter<*>?
        get() = (v.f as RecyclerView).adapter

    fun hideAll() {
        (v.e as RecyclerView).visibility = View.GONE
        (v.c as ActionLayerKt).visibility = View.GONE
        seekBar1Layer.seekBar.root.visibility = View.GONE
        (seekBar2Layer.seekBar.h as LinearLayout).visibility = View.GONE
    }

    /**
     * True only when the panel is open, the one-direction bar is visible and showSeekBar1 last
     * opened it with this index; selectedIndex starts at -1, so this is false before any such
     * call.
     */
    fun isSeekBar1Active(index: Int): Boolean {
        return isSeekBarPanelShowing &&
                seekBar1Layer.seekBar.root.visibility == View.VISIBLE  &&
                seekBar1Layer.selectedIndex == index
    }

    fun isSeekBar2Active(index: Int): Boolean {
        return isSeekBarPanelShowing &&
                (seekBar2Layer.seekBar.h as LinearLayout).visibility == View.VISIBLE  &&
                seekBar2Layer.selectedIndex == index
    }

    val isActionLayerShowing: Boolean
            get() = isSeekBarPanelShowing && (v.c as ActionLayerKt).visibility == View.VISIBLE

    val isSeekBar1Showing get() = isSeekBarPanelShowing && seekBar1Layer.seekBar.root.visibility == View.VISIBLE
    val isSeekBar2Showing get() = isSeekBarPanelShowing && (seekBar2Layer.seekBar.h as LinearLayout).visibility == View.VISIBLE

    /**
     * Requires both v.a and v.d to be visible; the action layer and seek bar checks all build on
     * this one.
     */
    val isSeekBarPanelShowing: Boolean
        get() = (v.a as RelativeLayout).visibility == View.VISIBLE && (v.d as RelativeLayout).visibility == View.VISIBLE

    val isFilterListShowing: Boolean
        get() = (v.a as RelativeLayout).visibility == View.VISIBLE && (v.f as RecyclerView).visibility == View.VISIBLE

    fun setSeekBar1ChangeListener(listener: SeekBar1DirIntKt.SeekBar1DirIntListener) {
        (seekBar1Layer.seekBar.seekBar as SeekBar1DirIntKt).setOnSeekBarChangeListener(listener)
    }

    fun setSeekBar2ChangeListener(listener: SeekBar2DirIntKt.SeekBar2DirIntListener) {
        (seekBar2Layer.seekBar.k as SeekBar2DirIntKt).setOnSeekBarChangeListener(listener)
    }

    /**
     * Both lists at v.f and v.e scroll horizontally, and setHasFixedSize tells RecyclerView that
     * adapter changes do not alter their size.
     */
    init {
        val context = (v.a as RelativeLayout).context

        (v.f as RecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (v.f as RecyclerView).setHasFixedSize(true)

        (v.e as RecyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (v.e as RecyclerView).setHasFixedSize(true)
    }

    fun showActionLayer(adapter: ActionLayerKt.Adapter, listener: View.OnClickListener) {
        // Hiding first leaves the action layer as the only visible tool in the panel.
        hideAll()

        (v.c as ActionLayerKt).adapter = adapter
        (v.c as ActionLayerKt).setOnActionClickListener(listener)
        (v.c as ActionLayerKt).visibility = View.VISIBLE

        showSeekBarPanel()
    }

    fun resetViews() = hideAll()
    fun showPanel() = showSeekBarPanel()

    fun showSeekBarPanel() {
        (v.d as RelativeLayout).visibility = View.VISIBLE
        (v.a as RelativeLayout).visibility = View.VISIBLE
    }

    fun showSeekBar1(index: Int, min: Int, max: Int) {
        hideAll()

        seekBar1Layer.selectedIndex = index
        (seekBar1Layer.seekBar.seekBar as SeekBar1DirIntKt).setRange(min, max)
        seekBar1Layer.seekBar.root.visibility = View.VISIBLE

        showSeekBarPanel()
    }

    /**
     * Does not call hideAll or open v.d, so a visible tool stays visible beside the list. With a
     * null adapter the list keeps its current one and rebinds all items, which needs an adapter
     * set by an earlier call; otherwise the !! throws a NullPointerException.
     */
    fun showFilterList(adapter: RecyclerView.Adapter<*>?) {
        if (adapter != null) {
            (v.f as RecyclerView).adapter = adapter
        } else {
            val currentAdapter = (v.f as RecyclerView).adapter!!
            currentAdapter.notifyDataSetChanged()
        }
        (v.f as RecyclerView).visibility = View.VISIBLE
        (v.a as RelativeLayout).visibility = View.VISIBLE
    }

    fun showSeekBar2(index: Int, factor: Int) {
        hideAll()

        // Recorded for isSeekBar2Active; the range arguments are fixed at 40 and -40, and only
        // factor varies per call.
        seekBar2Layer.selectedIndex = index

        (seekBar2Layer.seekBar.k as SeekBar2DirIntKt).setRange(40, -40, factor)
        (seekBar2Layer.seekBar.h as LinearLayout).visibility = View.VISIBLE

        showSeekBarPanel()
    }
}
