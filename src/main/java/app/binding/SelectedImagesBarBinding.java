/*
 * Inflates the selected-images bar and keeps its views in final fields; the private constructor
 * leaves inflate as the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.square.R;

/** Views of selected_images_bar, the picked-images strip of SelectedImagesBarFragment. */
public final class SelectedImagesBarBinding {
    public final LinearLayout root;
    public final HorizontalScrollView selectedImagesScroller;
    public final LinearLayout selectedImagesContainer;
    public final ImageView btnEdit, btnClear;
    public final TextView imgsNumberPrompt;

    private SelectedImagesBarBinding(View root) {
        // Throws ClassCastException if the layout's root view is not a LinearLayout; a child ID
        // missing from the layout leaves its field null.
        this.root = (LinearLayout) root;
        selectedImagesScroller = root.findViewById(R.id.selected_images_scroller);
        selectedImagesContainer = root.findViewById(R.id.selected_images_container);
        btnEdit = root.findViewById(R.id.btn_edit);
        btnClear = root.findViewById(R.id.btn_clear);
        imgsNumberPrompt = root.findViewById(R.id.imgs_number_prompt);
    }

    public static SelectedImagesBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the returned view as the bar itself, while parent still
        // supplies the layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.selected_images_bar, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new SelectedImagesBarBinding(root);
    }
}
