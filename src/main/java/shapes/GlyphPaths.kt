/*
 * Adds glyph outlines into the caller's path, scaled by size. Three forward to ShapePaths and two
 * build their own shape.
 */
package shapes

import android.graphics.Path
import android.graphics.RectF
import app.dialog.ShapePaths

// Placeholder glyphs (the art is missing), added into the path passed; see app.dialog.ShapePaths.

fun makeTagPath(path: Path, size: Float) = ShapePaths.makeTagPath(path, size)

fun makeWedgePath(path: Path, size: Float) = ShapePaths.makeWedgePath(path, size)

fun makeBubbleOutlinePath(path: Path, size: Float) = ShapePaths.makeBubbleOutlinePath(path, size)

/**
 * A rounded rect spanning 10% to 90% across and 20% to 80% down. At size 100 it runs from 10,20 to
 * 90,80 with 30-unit corner radii.
 */
fun makeBubblePath(path: Path, size: Float) =
    path.addRoundRect(RectF(0.1f * size, 0.2f * size, 0.9f * size, 0.8f * size), 0.3f * size, 0.3f * size, Path.Direction.CW)

/**
 * At size 100 the oval spans 42,40 to 52,55.
 */
fun makeOvalDotPath(path: Path, size: Float) =
    path.addOval(RectF(0.42f * size, 0.4f * size, 0.52f * size, 0.55f * size), Path.Direction.CW)
