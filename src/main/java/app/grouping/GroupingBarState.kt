/*
 * Grouping bar state is an ExtendedActionHost with no added members.
 */
package app.grouping

import app.editor.widget.ExtendedActionHost

interface GroupingBarState: ExtendedActionHost
