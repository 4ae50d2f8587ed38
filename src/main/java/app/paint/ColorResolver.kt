/*
 * Exposes app.colors.ColorResolver in app.paint under the same name; both refer to one type.
 */
package app.paint

typealias ColorResolver = app.colors.ColorResolver
