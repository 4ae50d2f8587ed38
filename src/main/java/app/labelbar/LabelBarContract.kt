/*
 * Names the host a label bar reports to, adding nothing to ExtendedActionHost.
 */
package app.labelbar

import app.editor.widget.ExtendedActionHost

interface LabelBarContract : ExtendedActionHost
