/*
 * Lets app.color code use the ColorResolver object from app.colors under the same name.
 */
package app.color

typealias ColorResolver = app.colors.ColorResolver
