/*
 * Makes app.colors.ColorResolver available in app.res under the same name.
 */
package app.res

typealias ColorResolver = app.colors.ColorResolver
