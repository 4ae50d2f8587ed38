package solver.rows

import android.widget.ViewFlipper
import app.binding.SeekBarBinding
import com.fenleza.common.widget.ImgLabelBtnBarKt

/** Binding of the free clip screen's footer bar: a flipper (the root) with the action bar and the seek bar layer. */
class PickerView(root: ViewFlipper, val flipper: ViewFlipper, val mainFooterActionBar: ImgLabelBtnBarKt, val seekBar1dLayer: SeekBarBinding)
