/*
 * Stores six views of the clip style prompt in final fields for direct access. It has no bind or
 * inflate, so whoever builds it must find the views first.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Holder for the clip style prompt: its containers, pointer and base images and close button. */
public final class ClipStylePromptBinding {
    public final FrameLayout root;
    public final TextView btnClose;
    public final ImageView imgBottomBase;
    public final ImageView imgPosPointer;
    public final LinearLayout mainContainer;
    public final LinearLayout mainContentContainer;

    /**
     * Both containers are LinearLayouts, so swapping mainContainer and mainContentContainer at a
     * call site still compiles.
     */
    public ClipStylePromptBinding(
        @NonNull FrameLayout root,
        @NonNull TextView btnClose,
        @NonNull ImageView imgBottomBase,
        @NonNull ImageView imgPosPointer,
        @NonNull LinearLayout mainContainer,
        @NonNull LinearLayout mainContentContainer
    ) {
        this.root = root;
        this.btnClose = btnClose;
        this.imgBottomBase = imgBottomBase;
        this.imgPosPointer = imgPosPointer;
        this.mainContainer = mainContainer;
        this.mainContentContainer = mainContentContainer;
    }
}
