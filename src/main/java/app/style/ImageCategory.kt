/*
 * Image entry of a category diagram. It supplies a box source icon, a frame container with fixed
 * inner and outer colors, and a result icon, all at 0.8 scale. It also labels the view with the
 * image string.
 */
package app.style

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.icon.FrameIconDrawable
import app.icon.ResultIconDrawable
import app.icons2.BoxIcon
import app.ui.listeners.DiagramFragment
import com.fenleza.square.R

class ImageCategory : DiagramFragment() {
	override fun getSourceDrawable(): Drawable {
		return BoxIcon().apply {
			scale = 0.8F
		}
	}

	override fun getContainerDrawable(): FrameIconDrawable {
		return FrameIconDrawable().apply {
			innerColor = 0xfff2f2f2
			outerColor = 0xffaaaaaa
			scale = 0.8F
		}
	}

	override fun styleLabel(view: TextView) {
		view.setText(R.string.image)
	}

	override fun getResultDrawable(): Drawable {
		return ResultIconDrawable().apply {
			scale = 0.8F
		}
	}
}
