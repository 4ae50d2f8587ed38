/*
 * Gives this package's code the app's colour resolver type.
 */
package colors

typealias ColorResolver = app.colors.ColorResolver
