/*
 * Gives the primary ad-unit config a local name in this package.
 */
package collageui

typealias SquareAdConfig = app.square.AdUnitConfigPrimary
