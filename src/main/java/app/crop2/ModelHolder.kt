package app.crop2

import app.model.ModelSource

/**
 * Holds one ModelSource; the reference cannot be replaced after construction.
 */
class ModelHolder (val model: ModelSource)
