package app.sticker

// The overlay the edit view drives by drag (item type 7) is a DragItem.
typealias BaseSbOverlayKt = DragItem
