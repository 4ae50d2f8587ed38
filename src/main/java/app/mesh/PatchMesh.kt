/*
 * Gives mesh.PatchMesh a second name in the app.mesh package.
 */
package app.mesh

typealias PatchMesh = mesh.PatchMesh
