package group

/** Called before a selection is grouped: an open zoom bar is closed. */
interface GroupListener {
	fun closeZoomSeekBar()
}

/** Told when an edit through the group footer is done. */
interface GroupHost {
	fun onEditDone()
}
