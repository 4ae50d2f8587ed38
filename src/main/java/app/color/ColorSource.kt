package app.color

// The background colour source ColorBkg holds is the one the gradient shapes extend.
typealias ColorSource = ui.shape.ColorSource
