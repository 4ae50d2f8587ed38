package collageui

/** The collage editor's action bars setup; the editor takes the default one. */
class CollageBarConfig
