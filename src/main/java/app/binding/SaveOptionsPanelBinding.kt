package app.binding

/** The save options panel's views: the done screen's DoneOptionsViewBinding. */
typealias SaveOptionsPanelBinding = DoneOptionsViewBinding
