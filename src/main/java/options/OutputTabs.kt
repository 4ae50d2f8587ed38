package options

/** The output screen's tab lists, the collage screen's under its names. */
typealias TextTabs = FillTabs
typealias ShapeTabs = StrokeTabs
typealias DecorationTabs = StyleTabs
typealias BkgColorTabs = BkgTabs
typealias FooterIcons = buttons.FooterIcons
