/*
 * A gradient shape built from a palette preset: it loads the preset stops, sets the angle to 0
 * (top-to-bottom), fills the endpoints for the given size and then builds.
 */
package ui.gradient

import app.palette.GradientPalette

public class ShapeGradient(styleId: Int, width: Float, height: Float) : GradientShapeBase() {

    public var styleId: Int = styleId

    init {
        val stopsHolder: StopsHolder = GradientPalette.getPresetStops(styleId)
        stops = stopsHolder.stops
        val angleHolder: AngleHolder = angleState.value
        angleHolder.degrees = 0
        fillEndpoints(getEndpoints(), width, height)
        buildGradient()
    }

    override val shapeType: Int
        get() = 2
}
