/*
 * Extension forms of AdSignalHelper's fit and clamp: the receiver rect goes first to fitToAspect,
 * but second, after the offset, to clampOffset.
 */
package app.geometry

import android.graphics.RectF
import app.crop2.SizeF
import app.signals.AdSignalHelper

/** AdSignalHelper.fitToAspect and clampOffset in the receiver form the crop view calls. */
fun RectF.fitToAspect(aspectRatio: Float, maxBounds: RectF) = AdSignalHelper.fitToAspect(this, aspectRatio, maxBounds)

fun RectF.clampOffset(offset: SizeF, maxBounds: RectF) = AdSignalHelper.clampOffset(offset, this, maxBounds)
