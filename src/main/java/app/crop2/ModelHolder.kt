/*
 * Wraps one IconLabelItemBinding model, imported under the alias ModelSource.
 */
package app.crop2

import app.binding.IconLabelItemBinding as ModelSource

class ModelHolder (val model: ModelSource)
