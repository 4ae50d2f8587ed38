package host

/** The collage screen's option and tab bars. */
typealias ActionItemsBarContainerView = app.square.CompactToolBarsManager
