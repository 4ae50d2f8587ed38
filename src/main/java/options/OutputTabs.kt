/*
 * Points the output screen's tab names at the collage screen's tab lists, so both screens share
 * one ids field per list. TextTabs alone is a separate list object.
 */
package options

import com.fenleza.square.R

/** The output screen's tab lists, the collage screen's under its names. */
typealias ShapeTabs = StrokeTabs
typealias DecorationTabs = StyleTabs
typealias BkgColorTabs = BkgTabs
typealias FooterIcons = buttons.FooterIcons

/** Text tabs: 0 color, 1 border, 2 shadow (the text's parts that its colour panel colours), with the output screen's own ids. */
object TextTabs : TabList(mapOf(0 to R.string.color, 1 to R.string.border, 2 to R.string.shadow))
