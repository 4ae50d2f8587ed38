/*
 * Lets app.curve code name the CurveMath object from app.curves directly.
 */
package app.curve

typealias CurveMath = app.curves.CurveMath
