/*
 * Models a length as scale × unit scale × (base count + count), while baseLength fixes the value
 * with the padding count at construction. setCount updates count and length together. The second
 * constructor copies another component's state as it is.
 */
package app.crop2

abstract class SizeComponent {
    abstract fun getUnitScale(): Float
    abstract fun getPaddingCount(): Int
    abstract fun getBaseCount(): Int

    /**
     * The abstract getters run here, before a subclass's own properties are initialized. Example:
     * scale 2, unit 10, base 3, padding 1 and rulerBase 4 give length 140 and baseLength 80.
     */
    protected constructor(rulerBase: Int, initialScale: Float) {
        scale = initialScale
        setCount(rulerBase)
        baseLength = scale * getUnitScale() * (getBaseCount() + getPaddingCount())
    }

    protected constructor(length: SizeComponent) {
        scale = length.scale
        baseLength = length.baseLength
        count = length.count
        this.length = length.length
    }

    protected val scale: Float
    val baseLength: Float

    @JvmField
    var count: Int = 0

    var length: Float = 0.toFloat()
        protected set

    fun setCount(count: Int) {
        this.count = count
        this.length = scale * getUnitScale() * (getBaseCount() + this.count)
    }
}
