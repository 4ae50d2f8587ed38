/*
 * Contract for hosts exposing current and previous pinch trackers and a touch start point.
 */
package app.crop

import android.graphics.Point
import app.crop2.PinchGestureTracker

interface GridImageHost {
    val gridImagePinchDataSetRef: PinchGestureTracker
    val gridImageOldPinchDataSetRef: PinchGestureTracker
    val touchGridImageStartPtRef: Point
}
