package app.crop2

/** Base of the clip screens' aspect-ratio and shape bars. */
abstract class ArBarBase
