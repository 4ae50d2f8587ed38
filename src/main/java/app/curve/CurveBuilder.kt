/*
 * Lets app.curve code name the CurveBuilder object from app.curves directly.
 */
package app.curve

typealias CurveBuilder = app.curves.CurveBuilder
