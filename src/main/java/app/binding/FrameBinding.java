/*
 * Holds a FrameLayout root, two yg1 references and a title TextView as final fields; with no bind
 * method, instances come only from calling the constructor with views already found.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.yg1;

public final class FrameBinding {
    public final FrameLayout root;
    public final yg1 firstPanel;
    public final yg1 secondPanel;
    public final TextView title;

    public FrameBinding(
        @NonNull FrameLayout root,
        @NonNull yg1 firstPanel,
        @NonNull yg1 secondPanel,
        @NonNull ImageView image,
        @NonNull TextView title
    ) {
        this.root = root;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.title = title;
    }
}
