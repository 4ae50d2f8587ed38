/*
 * StylePanelViews is StyleBarsHolder under another name, so values pass between them freely.
 */
package app.crop2

typealias StylePanelViews = StyleBarsHolder
