package controller

/** The collage's background view. */
typealias BkgView = app.square.BkgView
