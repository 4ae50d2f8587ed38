/*
 * Lets app.shape files name BaseShape.DashEffect without the outer class.
 */
package app.shape

typealias DashEffect = app.sticker.BaseShape.DashEffect
