/*
 * ShapeHost and ShapeParams are both IntSize, and ToolHandler is SelectionHandles, so values pass
 * between them freely.
 */
package app.crop2

// The shapes take their container size and draw their handles with these.
typealias ShapeHost = IntSize
typealias ShapeParams = IntSize
typealias ToolHandler = SelectionHandles
