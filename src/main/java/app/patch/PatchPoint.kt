/*
 * Lets app.patch code name collage.freepoint.FreePointGridPoint as PatchPoint; both names denote
 * one type.
 */
package app.patch

typealias PatchPoint = collage.freepoint.FreePointGridPoint
