/*
 * Lets the res package call app.colors.ColorResolver by the same name.
 */
package res

typealias ColorResolver = app.colors.ColorResolver
