/*
 * Collage entry of a category diagram. It supplies a landscape source icon at 0.75 scale, a frame
 * container at 0.8 with fixed inner and outer colors, and a gallery result icon at 0.8. It also
 * labels the view with the collage string.
 */
package app.style

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.icon.FrameIconDrawable
import app.icon.GalleryIconDrawable
import app.icon.LandscapeIconDrawable
import app.ui.listeners.DiagramFragment
import com.fenleza.square.R

class CollageCategory : DiagramFragment() {
	override fun getSourceDrawable(): Drawable {
		return LandscapeIconDrawable().apply {
			scale = 0.75F
		}
	}

	override fun getContainerDrawable(): FrameIconDrawable {
		return FrameIconDrawable().apply {
			innerColor = -855310L
			outerColor = -5592406L
			scale = 0.8F
		}
	}

	override fun styleLabel(view: TextView) {
		view.setText(R.string.collage)
	}

	override fun getResultDrawable(): Drawable {
		return GalleryIconDrawable().apply {
			scale = 0.8F
		}
	}
}
