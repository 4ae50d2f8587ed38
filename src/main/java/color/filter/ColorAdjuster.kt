/*
 * Builds a 20-float, 4×5 color matrix from integer contrast, saturation and brightness steps. Each
 * AdjustParam maps its step to an offset. setParams stores all three steps and then recomputes the
 * array that matrix exposes.
 */
package color.filter

class ColorAdjuster {

    val matrixLazy = lazy(ColorMatrixProvider)
    val contrastParam = ContrastParam()
    val saturationParam = SaturationParam()
    val brightnessParam = BrightnessParam()
    val abstract = FloatArray(20)
    val matrix get() = abstract

    fun reset() {
        contrastParam.offset = 1f
        contrastParam.value = 0
        saturationParam.offset = 0f
        saturationParam.value = 0
        brightnessParam.offset = 0f
        brightnessParam.value = 0

        // The ones on the diagonal (0, 6, 12, 18) form an identity matrix, so colors pass through
        // unchanged.
        abstract.fill(0f)
        abstract[18]=1f
        abstract[12]=1f
        abstract[6]=1f
        abstract[0]=1f
    }

    fun setParams(contrast: Int, saturation: Int, brightness: Int) {
        contrastParam.setValue(contrast)
        saturationParam.setValue(saturation)
        brightnessParam.setValue(brightness)
        updateMatrix()
    }

    fun updateMatrix() {
        abstract.fill(0f)
        abstract[18]=1f
        abstract[12]=1f
        abstract[6]=1f
        abstract[0]=1f
        val deltaS = 1f + saturationParam.offset
        // The shift (1 - deltaS) × 127.5 keeps a channel value of 127.5 fixed while saturation
        // scales the channels. For example, saturation value 10 gives deltaS 1.5 and a shift of
        // -63.75. Brightness is then added, and the sum is clamped to ±255.
        var deltaB = (1f - deltaS) * 127.5f + brightnessParam.offset

        if (deltaB > 255f) {
            deltaB = 255f
        }
        if (deltaB < -255f) {
            deltaB = -255f
        }

        val contrast = contrastParam.offset
        val oppositeContrast = 1f - contrast

        // At the default contrast offset of 1 every lum term is 0, so each channel is deltaS times
        // itself plus deltaB. Lower offsets mix in the weighted sum of all three channels.
        val lumR = 0.213f * oppositeContrast
        val lumG = 0.715f * oppositeContrast
        val lumB = 0.072f * oppositeContrast

        abstract[0] = deltaS * (lumR + contrast)
        abstract[6] = deltaS * (lumG + contrast)
        abstract[12] = deltaS * (lumB + contrast)

        abstract[5] = deltaS * lumR
        abstract[10] = deltaS * lumR

        abstract[1] = deltaS * lumG
        abstract[11] = deltaS * lumG

        abstract[2] = deltaS * lumB
        abstract[7] = deltaS * lumB

        abstract[14] = deltaB
        abstract[9] = deltaB
        abstract[4] = deltaB

    }


    class ContrastParam : AdjustParam() {
        override fun defaultOffset() = 1f
        override fun range() = 1f
        override fun steps() = 10
    }

    class SaturationParam : AdjustParam() {
        override fun defaultOffset() = 0f
        override fun range() = 1f
        override fun steps() = 20
    }

    class BrightnessParam : AdjustParam() {
        override fun defaultOffset() = 0f
        override fun range() = 128f
        override fun steps() = 32
    }

    abstract class AdjustParam  {

        var value = 0
        abstract fun defaultOffset(): Float
        abstract fun range(): Float
        abstract fun steps(): Int
        /**
         * This runs in the base initializer, so the overrides must return constants. The steps are
         * 0.1 for contrast, 0.05 for saturation and 4 for brightness.
         */
        val scale = range() / steps()
        var offset = defaultOffset()

         @JvmName("applyValue") fun setValue(valueIn: Int) {
            value = valueIn
            offset = defaultOffset() + value * scale
        }
    }

}
