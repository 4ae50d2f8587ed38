/*
 * Makes app.curves.CurveMath available as PathSteps in app.graphics; one type, two names.
 */
package app.graphics

typealias PathSteps = app.curves.CurveMath
