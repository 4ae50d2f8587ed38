/*
 * BaseClipState and ClipState are one type, interchangeable everywhere.
 */
package app.crop

typealias BaseClipState = ClipState
