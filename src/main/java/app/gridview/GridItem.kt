/*
 * Base for grid cells, adding a zero-initialised mutable index to CropController.
 */
package app.gridview

import app.crop.CropController

abstract class GridItem : CropController() {

	var index = 0

}
