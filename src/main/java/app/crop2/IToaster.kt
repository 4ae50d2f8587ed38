package app.crop2

/** The toast presenter the deco toolbar takes: onDimensionsChanged(string id, toast length). */
typealias IToaster = OnDimensionsChangedListener
