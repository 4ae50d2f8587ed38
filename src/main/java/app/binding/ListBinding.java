/*
 * Holds a LinearLayout root, a RelativeLayout content view and a ListView as final fields; with no
 * bind method, instances come only from the constructor.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.mv;

public final class ListBinding {
    public final LinearLayout root;
    public final RelativeLayout content;
    public final ListView list;

    public ListBinding(
        @NonNull LinearLayout root,
        @NonNull RelativeLayout content,
        @NonNull ListView list,
        @NonNull mv panel
    ) {
        this.root = root;
        this.content = content;
        this.list = list;
    }
}
