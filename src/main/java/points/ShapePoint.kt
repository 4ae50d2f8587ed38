/*
 * Lets the points package call FreePointGridPoint ShapePoint.
 */
package points

typealias ShapePoint = collage.freepoint.FreePointGridPoint
