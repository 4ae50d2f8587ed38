/*
 * Gives the title bar's two listener groups dispatcher names. The aliases add no behaviour of
 * their own.
 */
package subfragment

import app.ui.listeners.FileListClickListener
import app.ui.listeners.ListVisibilityClickListener

/**
 * The collage title bar's buttons run their cases of the listener groups: 3 (left) closes through
 * FileListClickListener, 4 (right) opens the done page through ListVisibilityClickListener.
 */
typealias ViewClickDispatcher = FileListClickListener

typealias ButtonClickDispatcher = ListVisibilityClickListener
