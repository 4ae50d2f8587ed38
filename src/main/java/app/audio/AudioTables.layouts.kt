/*
 * Turns a preset index into a four-cell split of the unit square and returns it as the PatchMesh
 * made by ShapeBuilder.createCustomShapesLocked. Each builder passes a new points list to every
 * e0_2 point call and hands three cells to e0_2.addCell along with a second new list. The fourth
 * cell's corners then go to the builder as their own array, together with that cell list (twice),
 * the number 8 and the points. A cell lists every point on its outline, so a cell meeting a
 * T-junction has five or six corners. Index 0, negative indices and those above 40 all get
 * buildDefaultShapes.
 */
package app.audio

import androidx.lifecycle.e0_2
import app.icons2.ShapeBuilder
import collage.freepoint.FreePointGridPoint
import mesh.PatchMesh

/**
 * The app's own layout tables of AudioTables (the four-cell free-point layouts), moved here as
 * they were from AudioTables.kt, which holds the rest of that decompiled class and stays out of
 * the build.
 */
open class AudioTables {
    /**
     * No builder keeps state between calls, and every cell in this file lists its corners in the
     * same turning direction as tl, tr, br, bl.
     */
    companion object {

        /**
         * Returns the patch layout of the given preset; unknown presets fall back to [buildDefaultShapes].
         */
        @JvmStatic
        fun getShapesForPreset(idx: Int): PatchMesh = when (idx) {
            // In every preset the four unit-square corners are created first, with code 1. Code 2
            // goes with points whose y is 0 or 1, code 3 with points whose x is 0 or 1, and code 4
            // with interior points.
            0 -> buildDefaultShapes()
            // Preset 1 is buildDefaultShapes mirrored left to right: the column at x 0.33 moves to
            // 0.66, and the split at y 0.75 moves to the right edge. Each preset builds fresh
            // lists, and neighbouring cells reuse the same point objects for their shared corners.
            1 -> {
                // Go by the coordinates, not the names: topMid sits on the bottom edge at (0.66,
                // 1). Cells are the top half, the left block x 0..0.66 over y 0.5..1, then the
                // right strip split at y 0.75, giving areas 0.5 + 0.33 + 0.085 + 0.085 = 1.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topMid = e0_2.addPoint(points, 2, 0.66f, 1f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.5f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.5f)
                val rightMidBelow = e0_2.addPoint(points, 3, 1f, 0.75f)
                val centerMid = e0_2.addPoint(points, 4, 0.66f, 0.5f)
                val centerBelow = e0_2.addPoint(points, 4, 0.66f, 0.75f)

                e0_2.addCell(beziers, arrayOf(tl, tr, rightMid, centerMid, leftMid))
                // This cell has five corners because centerBelow, where the two right-hand boxes
                // meet, lies on its right edge between centerMid and topMid.
                e0_2.addCell(beziers, arrayOf(leftMid, centerMid, centerBelow, topMid, bl))
                e0_2.addCell(beziers, arrayOf(centerMid, rightMid, rightMidBelow, centerBelow))
                // The cell passed on its own is the lower right box, x 0.66..1 over y 0.75..1.
                val textureCoordsArray = arrayOf(centerBelow, rightMidBelow, br, topMid)
                // The cell list fills the first and third arguments and the lone array the second;
                // every builder in this file keeps this argument order and the number 8.
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            // Presets 2 and 3 mirror each other left to right, with the split column at x 0.33 in
            // preset 2 and x 0.66 in preset 3.
            2 -> {
                // Cells are two boxes stacked in x 0..0.33 over y 0..0.5, the right part x 0.33..1
                // over y 0..0.5, and the whole bottom half passed last, with areas 0.0825 + 0.0825
                // + 0.335 + 0.5 = 1.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topMid = e0_2.addPoint(points, 2, 0.33f, 0f)
                val leftTop = e0_2.addPoint(points, 3, 0f, 0.25f)
                val leftBelow = e0_2.addPoint(points, 3, 0f, 0.5f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.5f)
                val centerAbove = e0_2.addPoint(points, 4, 0.33f, 0.25f)
                val centerBelow = e0_2.addPoint(points, 4, 0.33f, 0.5f)

                e0_2.addCell(beziers, arrayOf(tl, topMid, centerAbove, leftTop))
                e0_2.addCell(beziers, arrayOf(leftTop, centerAbove, centerBelow, leftBelow))
                // Five corners, because centerAbove, where the two left boxes meet, lies on this
                // cell's left edge.
                e0_2.addCell(beziers, arrayOf(topMid, tr, rightMid, centerBelow, centerAbove))
                // The bottom half also has five corners, since centerBelow lies on its top edge
                // between leftBelow and rightMid.
                val textureCoordsArray = arrayOf(leftBelow, centerBelow, rightMid, br, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            3 -> {
                // Cells are the left part x 0..0.66 over y 0..0.5 with five corners, then two
                // boxes stacked at x 0.66..1 and split at y 0.25 by rightTop and centerAbove, then
                // the bottom half, which lists centerBelow on its top edge.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topMid = e0_2.addPoint(points, 2, 0.66f, 0f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.5f)
                val rightTop = e0_2.addPoint(points, 3, 1f, 0.25f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.5f)
                val centerAbove = e0_2.addPoint(points, 4, 0.66f, 0.25f)
                val centerBelow = e0_2.addPoint(points, 4, 0.66f, 0.5f)

                e0_2.addCell(beziers, arrayOf(tl, topMid, centerAbove, centerBelow, leftMid))
                e0_2.addCell(beziers, arrayOf(topMid, tr, rightTop, centerAbove))
                e0_2.addCell(beziers, arrayOf(centerAbove, rightTop, rightMid, centerBelow))
                val textureCoordsArray = arrayOf(leftMid, centerBelow, rightMid, br, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            // Presets 4 and 5 differ in which side of the band below y 0.33 is split at y 0.66:
            // the right side in preset 4, the left side in preset 5.
            4 -> {
                // topMid sits on the bottom edge at (0.5, 1). Cells are the top band y 0..0.33,
                // the five-corner left half below it, and two right boxes split at y 0.66, with
                // areas 0.33 + 0.335 + 0.165 + 0.17 = 1.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topMid = e0_2.addPoint(points, 2, 0.5f, 1f)
                val leftTop = e0_2.addPoint(points, 3, 0f, 0.33f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.33f)
                val rightBelow = e0_2.addPoint(points, 3, 1f, 0.66f)
                val centerAbove = e0_2.addPoint(points, 4, 0.5f, 0.33f)
                val centerBelow = e0_2.addPoint(points, 4, 0.5f, 0.66f)

                e0_2.addCell(beziers, arrayOf(tl, tr, rightMid, centerAbove, leftTop))
                e0_2.addCell(beziers, arrayOf(leftTop, centerAbove, centerBelow, topMid, bl))
                e0_2.addCell(beziers, arrayOf(centerAbove, rightMid, rightBelow, centerBelow))
                val textureCoordsArray = arrayOf(centerBelow, rightBelow, br, topMid)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            5 -> {
                // Cells are the top band, two left boxes split at y 0.66 by leftBelow and
                // centerBelow, and, passed last, the right half below y 0.33, which has five
                // corners because centerBelow lies on its left edge.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topMid = e0_2.addPoint(points, 2, 0.5f, 1f)
                val leftTop = e0_2.addPoint(points, 3, 0f, 0.33f)
                val leftBelow = e0_2.addPoint(points, 3, 0f, 0.66f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.33f)
                val centerAbove = e0_2.addPoint(points, 4, 0.5f, 0.33f)
                val centerBelow = e0_2.addPoint(points, 4, 0.5f, 0.66f)

                e0_2.addCell(beziers, arrayOf(tl, tr, rightMid, centerAbove, leftTop))
                e0_2.addCell(beziers, arrayOf(leftTop, centerAbove, centerBelow, leftBelow))
                e0_2.addCell(beziers, arrayOf(leftBelow, centerBelow, topMid, bl))
                val textureCoordsArray = arrayOf(centerAbove, rightMid, br, topMid, centerBelow)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            // Presets 6 and 7 mirror each other left to right, both keeping a full-width bottom
            // cell below y 0.66.
            6 -> {
                // Cells are two left boxes at x 0..0.5 split at y 0.33, then the right part x
                // 0.5..1 down to y 0.66 with both interior points on its left edge. Last comes the
                // full-width bottom band y 0.66..1, which lists centerBelow on its top edge.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topMid = e0_2.addPoint(points, 2, 0.5f, 0f)
                val leftTop = e0_2.addPoint(points, 3, 0f, 0.33f)
                val leftBelow = e0_2.addPoint(points, 3, 0f, 0.66f)
                val rightBelow = e0_2.addPoint(points, 3, 1f, 0.66f)
                val centerAbove = e0_2.addPoint(points, 4, 0.5f, 0.33f)
                val centerBelow = e0_2.addPoint(points, 4, 0.5f, 0.66f)

                e0_2.addCell(beziers, arrayOf(tl, topMid, centerAbove, leftTop))
                e0_2.addCell(beziers, arrayOf(leftTop, centerAbove, centerBelow, leftBelow))
                e0_2.addCell(beziers, arrayOf(topMid, tr, rightBelow, centerBelow, centerAbove))
                val textureCoordsArray = arrayOf(leftBelow, centerBelow, rightBelow, br, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            7 -> {
                // Here the left part x 0..0.5 down to y 0.66 is one five-corner cell, and the
                // right side splits at y 0.33 by rightTop. The bottom band passed last has the
                // same five points as in preset 6.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topMid = e0_2.addPoint(points, 2, 0.5f, 0f)
                val leftBelow = e0_2.addPoint(points, 3, 0f, 0.66f)
                val rightTop = e0_2.addPoint(points, 3, 1f, 0.33f)
                val rightBelow = e0_2.addPoint(points, 3, 1f, 0.66f)
                val centerAbove = e0_2.addPoint(points, 4, 0.5f, 0.33f)
                val centerBelow = e0_2.addPoint(points, 4, 0.5f, 0.66f)

                e0_2.addCell(beziers, arrayOf(tl, topMid, centerAbove, centerBelow, leftBelow))
                e0_2.addCell(beziers, arrayOf(topMid, tr, rightTop, centerAbove))
                e0_2.addCell(beziers, arrayOf(centerAbove, rightTop, rightBelow, centerBelow))
                val textureCoordsArray = arrayOf(leftBelow, centerBelow, rightBelow, br, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            // Presets 8 to 11 share one pattern. Presets 8 and 10 differ only in band height (y
            // 0.375 or 0.625), as do 9 and 11, and 8 and 9 mirror each other left to right.
            8 -> {
                // The names mislead: topLeft is at (0.625, 0), bottomRight at (0.375, 1), and
                // centerBL and centerTR both sit on the line y 0.375. Cells are x 0..0.625 and x
                // 0.625..1 above that line, then x 0..0.375 and x 0.375..1 below it, with areas
                // 0.234375 + 0.140625 + 0.234375 + 0.390625 = 1.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topLeft = e0_2.addPoint(points, 2, 0.625f, 0f)
                val bottomRight = e0_2.addPoint(points, 2, 0.375f, 1f)
                val centerBL = e0_2.addPoint(points, 4, 0.375f, 0.375f)
                val centerTR = e0_2.addPoint(points, 4, 0.625f, 0.375f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.375f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.375f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerTR, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerTR))
                e0_2.addCell(beziers, arrayOf(leftMid, centerBL, bottomRight, bl))
                val textureCoordsArray = arrayOf(centerBL, centerTR, rightMid, br, bottomRight)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            9 -> {
                // The top band splits at x 0.375 and the lower part at x 0.625, so the top-right
                // and bottom-left cells each have five corners: each picks up the split point of
                // the other band on its shared edge.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topLeft = e0_2.addPoint(points, 2, 0.375f, 0f)
                val bottomRight = e0_2.addPoint(points, 2, 0.625f, 1f)
                val centerBL = e0_2.addPoint(points, 4, 0.375f, 0.375f)
                val centerTR = e0_2.addPoint(points, 4, 0.625f, 0.375f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.375f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.375f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerTR, centerBL))
                e0_2.addCell(beziers, arrayOf(leftMid, centerBL, centerTR, bottomRight, bl))
                val textureCoordsArray = arrayOf(centerTR, rightMid, br, bottomRight)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            10 -> {
                // Same cells as preset 8 with the inner line at y 0.625, which changes the areas
                // to 0.390625 + 0.234375 + 0.140625 + 0.234375.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topLeft = e0_2.addPoint(points, 2, 0.625f, 0f)
                val bottomRight = e0_2.addPoint(points, 2, 0.375f, 1f)
                val centerBL = e0_2.addPoint(points, 4, 0.375f, 0.625f)
                val centerTR = e0_2.addPoint(points, 4, 0.625f, 0.625f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.625f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.625f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerTR, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerTR))
                e0_2.addCell(beziers, arrayOf(leftMid, centerBL, bottomRight, bl))
                val textureCoordsArray = arrayOf(centerBL, centerTR, rightMid, br, bottomRight)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            11 -> {
                // Same cells as preset 9 with the inner line moved from y 0.375 to 0.625; centerBL
                // and centerTR keep x 0.375 and 0.625.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topLeft = e0_2.addPoint(points, 2, 0.375f, 0f)
                val bottomRight = e0_2.addPoint(points, 2, 0.625f, 1f)
                val centerBL = e0_2.addPoint(points, 4, 0.375f, 0.625f)
                val centerTR = e0_2.addPoint(points, 4, 0.625f, 0.625f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.625f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.625f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerTR, centerBL))
                e0_2.addCell(beziers, arrayOf(leftMid, centerBL, centerTR, bottomRight, bl))
                val textureCoordsArray = arrayOf(centerTR, rightMid, br, bottomRight)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            // Presets 12 to 15 share one layout of four cells around a single interior point. That
            // point sits at (0.375, 0.375), (0.625, 0.375), (0.625, 0.625) and (0.375, 0.625) in
            // turn.
            12 -> {
                // A plain cross: all four cells have four corners and meet at centerBL, so the
                // split is x 0.375 by y 0.375, with areas 0.140625 + 0.234375 + 0.390625 +
                // 0.234375 = 1 in the order top-left, top-right, bottom-right, bottom-left.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topLeft = e0_2.addPoint(points, 2, 0.375f, 0f)
                val bottomRight = e0_2.addPoint(points, 2, 0.375f, 1f)
                val centerBL = e0_2.addPoint(points, 4, 0.375f, 0.375f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.375f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.375f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerBL))
                e0_2.addCell(beziers, arrayOf(centerBL, rightMid, br, bottomRight))
                val textureCoordsArray = arrayOf(leftMid, centerBL, bottomRight, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            13 -> {
                // Only the x of topLeft, bottomRight and centerBL changes, to 0.625; the cells
                // keep the order top-left, top-right, bottom-right, with bottom-left passed last.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topLeft = e0_2.addPoint(points, 2, 0.625f, 0f)
                val bottomRight = e0_2.addPoint(points, 2, 0.625f, 1f)
                val centerBL = e0_2.addPoint(points, 4, 0.625f, 0.375f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.375f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.375f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerBL))
                e0_2.addCell(beziers, arrayOf(centerBL, rightMid, br, bottomRight))
                val textureCoordsArray = arrayOf(leftMid, centerBL, bottomRight, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            14 -> {
                // Both lines move to 0.625, so the bottom-left cell passed last covers x 0..0.625
                // over y 0.625..1, an area of 0.234375.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                val br = e0_2.addPoint(points, 1, 1f, 1f)
                val topLeft = e0_2.addPoint(points, 2, 0.625f, 0f)
                val bottomRight = e0_2.addPoint(points, 2, 0.625f, 1f)
                val centerBL = e0_2.addPoint(points, 4, 0.625f, 0.625f)
                val leftMid = e0_2.addPoint(points, 3, 0f, 0.625f)
                val rightMid = e0_2.addPoint(points, 3, 1f, 0.625f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerBL))
                e0_2.addCell(beziers, arrayOf(centerBL, rightMid, br, bottomRight))
                val textureCoordsArray = arrayOf(leftMid, centerBL, bottomRight, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            15 -> {
                // Here the cross sits at x 0.375 and y 0.625, so the bottom-left cell passed last
                // is 0.375 wide and 0.375 high.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addPoint(points, 1, 0f, 0f)
                val tr = e0_2.addPoint(points, 1, 1f, 0f)
                val bl = e0_2.addPoint(points, 1, 0f, 1f)
                // From here on, some point calls take no code argument. Their x and y still follow
                // the corner, edge and interior grouping used above.
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val topLeft = e0_2.addKind2Point(points, 0.375f, 0f)
                val bottomRight = e0_2.addKind2Point(points, 0.375f, 1f)
                val centerBL = e0_2.addKind4Point(points, 0.375f, 0.625f)
                val leftMid = e0_2.addKind3Point(points, 0f, 0.625f)
                val rightMid = e0_2.addKind3Point(points, 1f, 0.625f)

                e0_2.addCell(beziers, arrayOf(tl, topLeft, centerBL, leftMid))
                e0_2.addCell(beziers, arrayOf(topLeft, tr, rightMid, centerBL))
                e0_2.addCell(beziers, arrayOf(centerBL, rightMid, br, bottomRight))
                val textureCoordsArray = arrayOf(leftMid, centerBL, bottomRight, bl)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            16 -> {
                // The column x 0.4 carries both interior points, centerTL at y 0.4 and centerBR at
                // y 0.6 directly below it. The left side therefore splits at y 0.6 and the right
                // side at y 0.4, with areas 0.24 + 0.16 + 0.24 + 0.36 = 1.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.4f, 0f)
                val bm = e0_2.addKind2Point(points, 0.4f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.6f)
                val mr = e0_2.addKind3Point(points, 1f, 0.4f)
                val centerTL = e0_2.addKind4Point(points, 0.4f, 0.4f)
                val centerBR = e0_2.addKind4Point(points, 0.4f, 0.6f)

                // Five corners, because centerTL, where the two right-hand cells meet, lies on
                // this cell's right edge.
                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, centerBR, ml))
                e0_2.addCell(beziers, arrayOf(ml, centerBR, bm, bl))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerTL))
                // The last cell also has five corners, with centerBR on its left edge between bm
                // and centerTL.
                val textureCoordsArray = arrayOf(centerTL, mr, br, bm, centerBR)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            17 -> {
                // Preset 16 mirrored left to right: every x becomes 1 − x, so the column moves to
                // 0.6, the left side splits at y 0.4 and the right side at y 0.6, and the cells
                // come in a different order.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.6f, 0f)
                val bm = e0_2.addKind2Point(points, 0.6f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.4f)
                val mr = e0_2.addKind3Point(points, 1f, 0.6f)
                val centerTL = e0_2.addKind4Point(points, 0.6f, 0.4f)
                val centerBR = e0_2.addKind4Point(points, 0.6f, 0.6f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, centerBR, bm, bl))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR, centerTL))
                val textureCoordsArray = arrayOf(centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            18 -> {
                // Same cells and order as preset 8, with 0.4 and 0.6 in place of 0.375 and 0.625;
                // centerTL and centerBR both lie on y 0.4, with centerBR to the right.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.6f, 0f)
                val bm = e0_2.addKind2Point(points, 0.4f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.4f)
                val mr = e0_2.addKind3Point(points, 1f, 0.4f)
                val centerTL = e0_2.addKind4Point(points, 0.4f, 0.4f)
                val centerBR = e0_2.addKind4Point(points, 0.6f, 0.4f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerBR, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, bm, bl))
                val textureCoordsArray = arrayOf(centerTL, centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            19 -> {
                // Same cells as preset 9 on 0.4 and 0.6, and so the mirror of preset 18: the top
                // band splits at x 0.4 and the lower part at x 0.6.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.4f, 0f)
                val bm = e0_2.addKind2Point(points, 0.6f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.4f)
                val mr = e0_2.addKind3Point(points, 1f, 0.4f)
                val centerTL = e0_2.addKind4Point(points, 0.4f, 0.4f)
                val centerBR = e0_2.addKind4Point(points, 0.6f, 0.4f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR, centerTL))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, centerBR, bm, bl))
                val textureCoordsArray = arrayOf(centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            20 -> {
                // Same cells and order as preset 16, with the column at x 0.5 and the splits at y
                // 0.66 on the left and 0.33 on the right, giving areas 0.33 + 0.17 + 0.165 + 0.335
                // = 1.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.5f, 0f)
                val bm = e0_2.addKind2Point(points, 0.5f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.66f)
                val mr = e0_2.addKind3Point(points, 1f, 0.33f)
                val centerTL = e0_2.addKind4Point(points, 0.5f, 0.33f)
                val centerBR = e0_2.addKind4Point(points, 0.5f, 0.66f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, centerBR, ml))
                e0_2.addCell(beziers, arrayOf(ml, centerBR, bm, bl))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerTL))
                val textureCoordsArray = arrayOf(centerTL, mr, br, bm, centerBR)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            21 -> {
                // Preset 20 mirrored, laid out like preset 17: the left side splits at y 0.33 and
                // the right side at y 0.66.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.5f, 0f)
                val bm = e0_2.addKind2Point(points, 0.5f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.33f)
                val mr = e0_2.addKind3Point(points, 1f, 0.66f)
                val centerTL = e0_2.addKind4Point(points, 0.5f, 0.33f)
                val centerBR = e0_2.addKind4Point(points, 0.5f, 0.66f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, centerBR, bm, bl))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR, centerTL))
                val textureCoordsArray = arrayOf(centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            22 -> {
                // Same cells and order as preset 18 on the line y 0.5: the top half splits at x
                // 0.66 and the bottom half at x 0.33, so the first and last cells each carry the
                // other half's split point as a fifth corner.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.66f, 0f)
                val bm = e0_2.addKind2Point(points, 0.33f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.5f)
                val mr = e0_2.addKind3Point(points, 1f, 0.5f)
                val centerTL = e0_2.addKind4Point(points, 0.33f, 0.5f)
                val centerBR = e0_2.addKind4Point(points, 0.66f, 0.5f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerBR, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, bm, bl))
                val textureCoordsArray = arrayOf(centerTL, centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            23 -> {
                // Preset 22 with the top split moved to x 0.5; centerBR is (0.5, 0.5), to the
                // right of centerTL at (0.33, 0.5).
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.5f, 0f)
                val bm = e0_2.addKind2Point(points, 0.33f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.5f)
                val mr = e0_2.addKind3Point(points, 1f, 0.5f)
                val centerTL = e0_2.addKind4Point(points, 0.33f, 0.5f)
                val centerBR = e0_2.addKind4Point(points, 0.5f, 0.5f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerBR, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, bm, bl))
                val textureCoordsArray = arrayOf(centerTL, centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            24 -> {
                // Preset 22 mirrored left to right, laid out like preset 19: the top half splits
                // at x 0.33 and the bottom half at x 0.66.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.33f, 0f)
                val bm = e0_2.addKind2Point(points, 0.66f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.5f)
                val mr = e0_2.addKind3Point(points, 1f, 0.5f)
                val centerTL = e0_2.addKind4Point(points, 0.33f, 0.5f)
                val centerBR = e0_2.addKind4Point(points, 0.66f, 0.5f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR, centerTL))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, centerBR, bm, bl))
                val textureCoordsArray = arrayOf(centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            25 -> {
                // Preset 23 mirrored: the top split stays at x 0.5 and the bottom split moves to x
                // 0.66, so centerTL is now the centre (0.5, 0.5) and centerBR is (0.66, 0.5).
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.5f, 0f)
                val bm = e0_2.addKind2Point(points, 0.66f, 1f)
                val ml = e0_2.addKind3Point(points, 0f, 0.5f)
                val mr = e0_2.addKind3Point(points, 1f, 0.5f)
                val centerTL = e0_2.addKind4Point(points, 0.5f, 0.5f)
                val centerBR = e0_2.addKind4Point(points, 0.66f, 0.5f)

                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, ml))
                e0_2.addCell(beziers, arrayOf(tm, tr, mr, centerBR, centerTL))
                e0_2.addCell(beziers, arrayOf(ml, centerTL, centerBR, bm, bl))
                val textureCoordsArray = arrayOf(centerBR, mr, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            26 -> {
                // The left half is one tall cell and the right half is three stacked boxes split
                // at y 0.33 and 0.66; no point is placed on the left edge.
                val points = ArrayList<FreePointGridPoint>()
                val beziers = ArrayList<FreePointGridPoint>()
                val tl = e0_2.addKind1Point(points, 0f, 0f)
                val tr = e0_2.addKind1Point(points, 1f, 0f)
                val bl = e0_2.addKind1Point(points, 0f, 1f)
                val br = e0_2.addKind1Point(points, 1f, 1f)
                val tm = e0_2.addKind2Point(points, 0.5f, 0f)
                val bm = e0_2.addKind2Point(points, 0.5f, 1f)
                val mrt = e0_2.addKind3Point(points, 1f, 0.33f) // Right Top
                val mrb = e0_2.addKind3Point(points, 1f, 0.66f) // Right Bottom
                val centerTL = e0_2.addKind4Point(points, 0.5f, 0.33f)
                val centerBR = e0_2.addKind4Point(points, 0.5f, 0.66f)

                // Six corners, because both interior points lie on this cell's right edge between
                // tm and bm.
                e0_2.addCell(beziers, arrayOf(tl, tm, centerTL, centerBR, bm, bl))
                e0_2.addCell(beziers, arrayOf(tm, tr, mrt, centerTL))
                e0_2.addCell(beziers, arrayOf(centerTL, mrt, mrb, centerBR))

                // The cell passed last is the bottom box, x 0.5..1 over y 0.66..1, with area 0.17.
                val textureCoordsArray = arrayOf(centerBR, mrb, br, bm)
                ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
            }
            // Indices 27 to 40 go to lettered builders whose letters skip U, so 34 calls
            // buildShapesPresetV and 39 and 40 call A and B.
            27 -> buildShapesPresetN()
            28 -> buildShapesPresetO()
            29 -> buildShapesPresetP()
            30 -> buildShapesPresetQ()
            31 -> buildShapesPresetR()
            32 -> buildShapesPresetS()
            33 -> buildShapesPresetT()
            34 -> buildShapesPresetV()
            35 -> buildShapesPresetW()
            36 -> buildShapesPresetX()
            37 -> buildShapesPresetY()
            38 -> buildShapesPresetZ()
            39 -> buildShapesPresetA()
            40 -> buildShapesPresetB()
            else -> buildDefaultShapes()
        }


        /**
         * Same split as AdsCompat.buildGridPattern: the top half, two left bands x 0..0.33 split
         * at y 0.75, and the lower right part. Here the top half lists centerMid as a fifth
         * corner, and the part passed last lists centerLow.
         */
        @JvmStatic
        fun buildDefaultShapes(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val bottomMid = e0_2.addPoint(points, 2, 0.33f, 1f)
            val leftMid = e0_2.addPoint(points, 3, 0f, 0.5f); val leftLow = e0_2.addPoint(points, 3, 0f, 0.75f)
            val rightMid = e0_2.addPoint(points, 3, 1f, 0.5f)
            val centerMid = e0_2.addPoint(points, 4, 0.33f, 0.5f); val centerLow = e0_2.addPoint(points, 4, 0.33f, 0.75f)

            e0_2.addCell(beziers, arrayOf(tl, tr, rightMid, centerMid, leftMid))
            e0_2.addCell(beziers, arrayOf(leftMid, centerMid, centerLow, leftLow))
            e0_2.addCell(beziers, arrayOf(leftLow, centerLow, bottomMid, bl))

            val textureCoordsArray = arrayOf(centerMid, rightMid, br, bottomMid, centerLow)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Preset 26 mirrored: the right half is one six-corner cell, listed first and starting at
         * topMid, and the left half is three stacked boxes split at y 0.33 and 0.66, with the
         * bottom box passed last.
         */
        @JvmStatic
        fun buildShapesPresetN(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val topMid = e0_2.addPoint(points, 2, 0.5f, 0f); val bottomMid = e0_2.addPoint(points, 2, 0.5f, 1f)
            val leftTop = e0_2.addPoint(points, 3, 0f, 0.33f); val leftLow = e0_2.addPoint(points, 3, 0f, 0.66f)
            val centerTop = e0_2.addPoint(points, 4, 0.5f, 0.33f); val centerLow = e0_2.addPoint(points, 4, 0.5f, 0.66f)

            e0_2.addCell(beziers, arrayOf(topMid, tr, br, bottomMid, centerLow, centerTop))
            e0_2.addCell(beziers, arrayOf(tl, topMid, centerTop, leftTop))
            e0_2.addCell(beziers, arrayOf(leftTop, centerTop, centerLow, leftLow))

            val textureCoordsArray = arrayOf(leftLow, centerLow, bottomMid, bl)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * The top half is one six-corner cell carrying both centre points on its lower edge, and
         * the bottom half is three columns split at x 0.33 and 0.66, giving areas 0.5 + 0.165 +
         * 0.165 + 0.17 = 1.
         */
        @JvmStatic
        fun buildShapesPresetO(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val bottomLeft = e0_2.addPoint(points, 2, 0.33f, 1f); val bottomRight = e0_2.addPoint(points, 2, 0.66f, 1f)
            val leftMid = e0_2.addPoint(points, 3, 0f, 0.5f); val rightMid = e0_2.addPoint(points, 3, 1f, 0.5f)
            val centerLeft = e0_2.addPoint(points, 4, 0.33f, 0.5f); val centerRight = e0_2.addPoint(points, 4, 0.66f, 0.5f)

            e0_2.addCell(beziers, arrayOf(tl, tr, rightMid, centerRight, centerLeft, leftMid))
            e0_2.addCell(beziers, arrayOf(leftMid, centerLeft, bottomLeft, bl))
            e0_2.addCell(beziers, arrayOf(centerLeft, centerRight, bottomRight, bottomLeft))

            val textureCoordsArray = arrayOf(centerRight, rightMid, br, bottomRight)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Preset O turned upside down: the bottom half is the six-corner cell, listed first, and
         * the top half holds the three columns, with the right column passed last.
         */
        @JvmStatic
        fun buildShapesPresetP(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val topLeft = e0_2.addPoint(points, 2, 0.33f, 0f); val topRight = e0_2.addPoint(points, 2, 0.66f, 0f)
            val leftMid = e0_2.addPoint(points, 3, 0f, 0.5f); val rightMid = e0_2.addPoint(points, 3, 1f, 0.5f)
            val centerLeft = e0_2.addPoint(points, 4, 0.33f, 0.5f); val centerRight = e0_2.addPoint(points, 4, 0.66f, 0.5f)

            e0_2.addCell(beziers, arrayOf(leftMid, centerLeft, centerRight, rightMid, br, bl))
            e0_2.addCell(beziers, arrayOf(tl, topLeft, centerLeft, leftMid))
            e0_2.addCell(beziers, arrayOf(topLeft, topRight, centerRight, centerLeft))

            val textureCoordsArray = arrayOf(topRight, tr, rightMid, centerRight)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Four quarters around center at (0.5, 0.5), each of area 0.25, listed top-left,
         * top-right, bottom-right, with bottom-left passed last.
         */
        @JvmStatic
        fun buildShapesPresetQ(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val topMid = e0_2.addPoint(points, 2, 0.5f, 0f); val bottomMid = e0_2.addPoint(points, 2, 0.5f, 1f)
            // center is added before leftMid and rightMid, so this points list is not grouped by
            // code as in the other builders.
            val center = e0_2.addPoint(points, 4, 0.5f, 0.5f)
            val leftMid = e0_2.addPoint(points, 3, 0f, 0.5f); val rightMid = e0_2.addPoint(points, 3, 1f, 0.5f)

            e0_2.addCell(beziers, arrayOf(tl, topMid, center, leftMid))
            e0_2.addCell(beziers, arrayOf(topMid, tr, rightMid, center))
            e0_2.addCell(beziers, arrayOf(center, rightMid, br, bottomMid))

            val textureCoordsArray = arrayOf(leftMid, center, bottomMid, bl)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * With the line at 0.7 the top cell covers 0.7 of the area, and the three lower columns
         * share the remaining 0.3.
         */
        @JvmStatic
        fun buildShapesPresetR(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val bottomLeft = e0_2.addPoint(points, 2, 0.33f, 1f); val bottomRight = e0_2.addPoint(points, 2, 0.66f, 1f)
            // Same cells as buildShapesPresetO, with the split line at y 0.7 instead of 0.5.
            val leftMid = e0_2.addPoint(points, 3, 0f, 0.7f); val rightMid = e0_2.addPoint(points, 3, 1f, 0.7f)
            val centerLeft = e0_2.addPoint(points, 4, 0.33f, 0.7f); val centerRight = e0_2.addPoint(points, 4, 0.66f, 0.7f)

            e0_2.addCell(beziers, arrayOf(tl, tr, rightMid, centerRight, centerLeft, leftMid))
            e0_2.addCell(beziers, arrayOf(leftMid, centerLeft, bottomLeft, bl))
            e0_2.addCell(beziers, arrayOf(centerLeft, centerRight, bottomRight, bottomLeft))

            val textureCoordsArray = arrayOf(centerRight, rightMid, br, bottomRight)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * With the line at 0.3 the lower cell covers 0.7 of the area, and the three upper columns
         * share 0.3.
         */
        @JvmStatic
        fun buildShapesPresetS(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val topLeft = e0_2.addPoint(points, 2, 0.33f, 0f); val topRight = e0_2.addPoint(points, 2, 0.66f, 0f)
            // Same cells as buildShapesPresetP, with the split line at y 0.3 instead of 0.5.
            val leftMid = e0_2.addPoint(points, 3, 0f, 0.3f); val rightMid = e0_2.addPoint(points, 3, 1f, 0.3f)
            val centerLeft = e0_2.addPoint(points, 4, 0.33f, 0.3f); val centerRight = e0_2.addPoint(points, 4, 0.66f, 0.3f)

            e0_2.addCell(beziers, arrayOf(leftMid, centerLeft, centerRight, rightMid, br, bl))
            e0_2.addCell(beziers, arrayOf(tl, topLeft, centerLeft, leftMid))
            e0_2.addCell(beziers, arrayOf(topLeft, topRight, centerRight, centerLeft))

            val textureCoordsArray = arrayOf(topRight, tr, rightMid, centerRight)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * The top band y 0..0.33 splits at x 0.5, and the middle band y 0.33..0.66 is one cell
         * with centerTop as a fifth corner on its top edge. The bottom band passed last is a plain
         * four-corner box.
         */
        @JvmStatic
        fun buildShapesPresetT(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val topMid = e0_2.addPoint(points, 2, 0.5f, 0f)
            val leftTop = e0_2.addPoint(points, 3, 0f, 0.33f); val leftLow = e0_2.addPoint(points, 3, 0f, 0.66f)
            val rightTop = e0_2.addPoint(points, 3, 1f, 0.33f); val rightLow = e0_2.addPoint(points, 3, 1f, 0.66f)
            val centerTop = e0_2.addPoint(points, 4, 0.5f, 0.33f)

            e0_2.addCell(beziers, arrayOf(tl, topMid, centerTop, leftTop))
            e0_2.addCell(beziers, arrayOf(topMid, tr, rightTop, centerTop))
            e0_2.addCell(beziers, arrayOf(leftTop, centerTop, rightTop, rightLow, leftLow))

            val textureCoordsArray = arrayOf(leftLow, rightLow, br, bl)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * No points lie on the top or bottom edge: the top and bottom bands are whole cells, each
         * listing one interior point as a fifth corner, and the middle band splits at x 0.5
         * between centerTop and centerLow.
         */
        @JvmStatic
        fun buildShapesPresetV(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val leftTop = e0_2.addPoint(points, 3, 0f, 0.33f); val leftLow = e0_2.addPoint(points, 3, 0f, 0.66f)
            val rightTop = e0_2.addPoint(points, 3, 1f, 0.33f); val rightLow = e0_2.addPoint(points, 3, 1f, 0.66f)
            val centerTop = e0_2.addPoint(points, 4, 0.5f, 0.33f); val centerLow = e0_2.addPoint(points, 4, 0.5f, 0.66f)

            e0_2.addCell(beziers, arrayOf(tl, tr, rightTop, centerTop, leftTop))
            e0_2.addCell(beziers, arrayOf(leftTop, centerTop, centerLow, leftLow))
            e0_2.addCell(beziers, arrayOf(centerTop, rightTop, rightLow, centerLow))

            val textureCoordsArray = arrayOf(leftLow, centerLow, rightLow, br, bl)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Preset T turned upside down: the top band is one plain box, the middle band carries
         * centerLow as a fifth corner on its lower edge, and the bottom band splits at x 0.5.
         */
        @JvmStatic
        fun buildShapesPresetW(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val bottomMid = e0_2.addPoint(points, 2, 0.5f, 1f)
            val leftTop = e0_2.addPoint(points, 3, 0f, 0.33f); val leftLow = e0_2.addPoint(points, 3, 0f, 0.66f)
            val rightTop = e0_2.addPoint(points, 3, 1f, 0.33f); val rightLow = e0_2.addPoint(points, 3, 1f, 0.66f)
            val centerLow = e0_2.addPoint(points, 4, 0.5f, 0.66f)

            e0_2.addCell(beziers, arrayOf(tl, tr, rightTop, leftTop))
            e0_2.addCell(beziers, arrayOf(leftTop, rightTop, rightLow, centerLow, leftLow))
            e0_2.addCell(beziers, arrayOf(leftLow, centerLow, bottomMid, bl))

            val textureCoordsArray = arrayOf(centerLow, rightLow, br, bottomMid)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Only corner and side points, codes 1 and 3, are used; the cells go from top to bottom,
         * and the lowest band is passed last.
         */
        @JvmStatic
        fun buildShapesPresetX(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            // Four full-width horizontal bands, each 0.25 high.
            val leftQuarter = e0_2.addPoint(points, 3, 0f, 0.25f); val rightQuarter = e0_2.addPoint(points, 3, 1f, 0.25f)
            val leftHalf = e0_2.addPoint(points, 3, 0f, 0.5f); val rightHalf = e0_2.addPoint(points, 3, 1f, 0.5f)
            val leftThreeQuarters = e0_2.addPoint(points, 3, 0f, 0.75f); val rightThreeQuarters = e0_2.addPoint(points, 3, 1f, 0.75f)

            e0_2.addCell(beziers, arrayOf(tl, tr, rightQuarter, leftQuarter))
            e0_2.addCell(beziers, arrayOf(leftQuarter, rightQuarter, rightHalf, leftHalf))
            e0_2.addCell(beziers, arrayOf(leftHalf, rightHalf, rightThreeQuarters, leftThreeQuarters))

            val textureCoordsArray = arrayOf(leftThreeQuarters, rightThreeQuarters, br, bl)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Only corner points and top and bottom points, codes 1 and 2, are used; the cells go from
         * left to right, and the rightmost band is passed last.
         */
        @JvmStatic
        fun buildShapesPresetY(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            // Four full-height vertical bands, each 0.25 wide.
            val topQuarter = e0_2.addPoint(points, 2, 0.25f, 0f); val bottomQuarter = e0_2.addPoint(points, 2, 0.25f, 1f)
            val topHalf = e0_2.addPoint(points, 2, 0.5f, 0f); val bottomHalf = e0_2.addPoint(points, 2, 0.5f, 1f)
            val topThreeQuarters = e0_2.addPoint(points, 2, 0.75f, 0f); val bottomThreeQuarters = e0_2.addPoint(points, 2, 0.75f, 1f)

            e0_2.addCell(beziers, arrayOf(tl, topQuarter, bottomQuarter, bl))
            e0_2.addCell(beziers, arrayOf(topQuarter, topHalf, bottomHalf, bottomQuarter))
            e0_2.addCell(beziers, arrayOf(topHalf, topThreeQuarters, bottomThreeQuarters, bottomHalf))

            val textureCoordsArray = arrayOf(topThreeQuarters, tr, br, bottomThreeQuarters)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Each cell is still a four-corner quad meeting at center, but the quads are no longer
         * rectangles. The first, (0, 0), (0.25, 0), (0.5, 0.5), (0, 0.75), has area 0.25 by the
         * shoelace formula, and the quarter-turn pattern gives the others the same area.
         */
        @JvmStatic
        fun buildShapesPresetZ(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            // Same cells as buildShapesPresetQ, with each edge point moved a quarter off centre in
            // turn around the square: (0.25, 0), (1, 0.25), (0.75, 1), (0, 0.75).
            val topMid = e0_2.addPoint(points, 2, 0.25f, 0f); val bottomMid = e0_2.addPoint(points, 2, 0.75f, 1f)
            val center = e0_2.addPoint(points, 4, 0.5f, 0.5f)
            val leftMid = e0_2.addPoint(points, 3, 0f, 0.75f); val rightMid = e0_2.addPoint(points, 3, 1f, 0.25f)

            e0_2.addCell(beziers, arrayOf(tl, topMid, center, leftMid))
            e0_2.addCell(beziers, arrayOf(topMid, tr, rightMid, center))
            e0_2.addCell(beziers, arrayOf(center, rightMid, br, bottomMid))

            val textureCoordsArray = arrayOf(leftMid, center, bottomMid, bl)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Same cells as preset 26, except that the divider between the left cell and the right
         * boxes is slanted. The left cell's area is the integral of 0.75 − y / 2 over y 0..1,
         * which is 0.5.
         */
        @JvmStatic
        fun buildShapesPresetA(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val tm = e0_2.addPoint(points, 2, 0.75f, 0f); val bm = e0_2.addPoint(points, 2, 0.25f, 1f)
            val rm1 = e0_2.addPoint(points, 3, 1f, 0.33f); val rm2 = e0_2.addPoint(points, 3, 1f, 0.66f)
            // Both interior points lie on the straight line from (0.75, 0) to (0.25, 1). The line
            // is x = 0.75 − y / 2, which gives 7/12 ≈ 0.5833 at y 1/3 and 5/12 ≈ 0.4167 at y 2/3.
            val cm1 = e0_2.addPoint(points, 4, 0.5833333f, 0.33f); val cm2 = e0_2.addPoint(points, 4, 0.41666666f, 0.66f)

            e0_2.addCell(beziers, arrayOf(tl, tm, cm1, cm2, bm, bl))
            e0_2.addCell(beziers, arrayOf(tm, tr, rm1, cm1))
            e0_2.addCell(beziers, arrayOf(cm1, rm1, rm2, cm2))

            val textureCoordsArray = arrayOf(cm2, rm2, br, bm)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }

        /**
         * Same cells and order as preset 17, with every edge and inner point moved off simple
         * fractions, so no inner edge runs straight along x or y. cm1 and cm2 are joined by the
         * short edge that the two five-corner cells share.
         */
        @JvmStatic
        fun buildShapesPresetB(): PatchMesh {
            val points = ArrayList<FreePointGridPoint>()
            val beziers = ArrayList<FreePointGridPoint>()

            val tl = e0_2.addPoint(points, 1, 0f, 0f); val tr = e0_2.addPoint(points, 1, 1f, 0f)
            val bl = e0_2.addPoint(points, 1, 0f, 1f); val br = e0_2.addPoint(points, 1, 1f, 1f)
            val tm = e0_2.addPoint(points, 2, 0.572f, 0f); val bm = e0_2.addPoint(points, 2, 0.389f, 1f)
            // lm1 is the only left-edge point and rm1 the only right-edge point, at different
            // heights, so the left side splits at y 0.288 and the right side at y 0.685.
            val lm1 = e0_2.addPoint(points, 3, 0f, 0.288f); val rm1 = e0_2.addPoint(points, 3, 1f, 0.685f)
            val cm1 = e0_2.addPoint(points, 4, 0.503f, 0.382f); val cm2 = e0_2.addPoint(points, 4, 0.470f, 0.556f)

            e0_2.addCell(beziers, arrayOf(tl, tm, cm1, lm1))
            e0_2.addCell(beziers, arrayOf(lm1, cm1, cm2, bm, bl))
            e0_2.addCell(beziers, arrayOf(tm, tr, rm1, cm2, cm1))

            val textureCoordsArray = arrayOf(cm2, rm1, br, bm)
            return ShapeBuilder.createCustomShapesLocked(beziers, textureCoordsArray, beziers, 8, points)
        }
    }
}
