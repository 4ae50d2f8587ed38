/*
 * Gives code in this package the app's curve builder type.
 */
package builders

typealias CurveBuilder = app.curves.CurveBuilder
