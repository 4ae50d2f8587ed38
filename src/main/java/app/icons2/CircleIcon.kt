package app.icons2

/** The circle icon in a colour is the shape picker's CircleShape.CircleIcon. */
typealias CircleIcon = app.shape.CircleShape.CircleIcon
