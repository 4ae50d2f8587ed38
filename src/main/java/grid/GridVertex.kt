/*
 * Lets the grid package call app.collage.EdgeRatio GridVertex.
 */
package grid

typealias GridVertex = app.collage.EdgeRatio
