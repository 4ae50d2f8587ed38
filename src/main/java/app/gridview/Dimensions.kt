/*
 * Holds a width and a height as whole numbers that cannot change.
 */
package app.gridview

class Dimensions(val width: Int, val height: Int)
