package w2

/** A save option row's views (item container, icon, label): app.options.OptionItemBinding. */
typealias StyleItemViews = app.options.OptionItemBinding
