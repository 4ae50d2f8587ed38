/*
 * Builds a white horizontal row in code: a fixed-width RelativeLayout centring a default
 * ProgressBar, then messageView, both as tall as progress_dialog_height. setMessage only replaces
 * the text.
 */
package app.crop2

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.fenleza.square.R

class ProgressDialogView(context: FragmentActivity) : LinearLayout(context) {

    /**
     * Declared before init because property initializers and init blocks run top to bottom, and
     * init configures this view.
     */
    val messageView: TextView = TextView(context)

    init {
        this.orientation = HORIZONTAL
        this.setBackgroundColor(Color.WHITE)

        val height = resources.getDimensionPixelSize(R.dimen.progress_dialog_height)

        //add progressView
        val progressView: RelativeLayout = RelativeLayout(context)
        progressView.gravity = Gravity.CENTER
        val progressViewParas = LayoutParams(
            resources.getDimensionPixelSize(R.dimen.progress_dialog__progress_container_width),
            height
        )
        this.addView(progressView, progressViewParas)

        //add progressBar
        val progressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyle)
        progressView.addView(progressBar, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        //add messageView
        val messageViewParas = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        // With MATCH_PARENT in a horizontal row, the message takes the width the spinner container
        // leaves, less this right margin.
        messageViewParas.rightMargin = resources.getDimensionPixelSize(R.dimen.progress_dialog_margin_h)
        messageView.gravity = Gravity.CENTER_VERTICAL
        messageView.ellipsize = TextUtils.TruncateAt.END
        // Longer messages are cut after two lines with an ellipsis at the end, and 14sp follows
        // the user's font scale.
        messageView.maxLines = 2
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        this.addView(messageView, messageViewParas)
    }

    fun setMessage(msg: String) {
        messageView.text = msg
    }

}
