/*
 * Lets PaintMode's companion, with its ordinal and getMode helpers, be called EnumUtils.
 */
package enums

typealias EnumUtils = solver.rows.PaintMode.Companion
