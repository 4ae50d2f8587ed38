/*
 * Lets the grid package call app.collage.FreeBoundGridItem GridQuad.
 */
package grid

typealias GridQuad = app.collage.FreeBoundGridItem
