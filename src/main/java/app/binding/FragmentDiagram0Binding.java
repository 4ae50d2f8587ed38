/*
 * Gives typed, final access to the diagram fragment's ten views; it only stores them and finds
 * nothing itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of fragment_diagram0, found by DiagramFragment.onCreateView. */
public final class FragmentDiagram0Binding {
    public final RelativeLayout root;
    public final LinearLayout btnGo;
    /**
     * Declared in the same alphabetical order as the constructor parameters; all seven share one
     * type, so misordered arguments still compile.
     */
    public final ImageView diagramBkg, icGoArrow, imgArrow, imgContainer, imgEqualSign, imgResult, imgSource;
    public final TextView labelGo;

    public FragmentDiagram0Binding(RelativeLayout root, LinearLayout btnGo, ImageView diagramBkg, ImageView icGoArrow,
            ImageView imgArrow, ImageView imgContainer, ImageView imgEqualSign, ImageView imgResult,
            ImageView imgSource, TextView labelGo) {
        this.root = root;
        this.btnGo = btnGo;
        this.diagramBkg = diagramBkg;
        this.icGoArrow = icGoArrow;
        this.imgArrow = imgArrow;
        this.imgContainer = imgContainer;
        this.imgEqualSign = imgEqualSign;
        this.imgResult = imgResult;
        this.imgSource = imgSource;
        this.labelGo = labelGo;
    }
}
