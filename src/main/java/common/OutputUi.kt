package common

/** The output screen's title bar: the collage screen's, whose prompt bar is the output's sub page. */
typealias TitleBar = ui.TitleBar

/** Shows short messages (the same role on the collage screen). */
typealias ToastHost = ui.ToastHost
