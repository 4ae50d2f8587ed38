/*
 * Another name for app.colors.ColorResolver, the same class ColorResolver names.
 */
package resutil

typealias ResUtils = app.colors.ColorResolver
