/*
 * Lets the layouts package call mesh.PatchMesh ShapeLayout.
 */
package layouts

typealias ShapeLayout = mesh.PatchMesh
