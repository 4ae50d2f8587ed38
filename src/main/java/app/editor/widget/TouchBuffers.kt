/*
 * Holds scratch rects and points that are created lazily on first access and then reused across
 * calls, plus a pending index that starts at 0.
 */
package app.editor.widget

import android.graphics.PointF
import android.graphics.RectF
import app.crop2.SizeF

class TouchBuffers {
	var pendingIndex: Int = 0
	// ============buffers==============
	val rectTemp: RectF by lazy {
		RectF()
	}
	val rectFTemp: RectF by lazy {
		RectF()
	}
	val pointTemp: Lazy<SizeF> = lazy {
		SizeF(0f, 0f)
	}
	val pointTemp2: Lazy<PointF> = lazy {
		PointF()
	}
}
