package titlebar

import android.widget.ViewFlipper
import app.binding.EditActionsBinding
import com.google.android.gms.internal.ads.ua0

/** Binding of the free clip screen's title bar: a flipper (the root) with the main bar and the sub bar. */
class ColorPickerView(root: ViewFlipper, val flipper: ViewFlipper, val mainBar: EditActionsBinding, val subBar: ua0)
