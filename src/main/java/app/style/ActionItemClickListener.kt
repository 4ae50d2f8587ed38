package app.style

/** A footer bar's click listener: the tapped button's action id out of its actions list. */
typealias ActionItemClickListener = app.crop2.ActionClickListener
