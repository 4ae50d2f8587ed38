package app.func

/**
 * 1 个参数 + 1 个返回值的变换函数。
 *
 * @param P1 输入参数类型
 * @param R 输出参数类型
 */
interface Transform<P1, R> {
    /**
     * 变换函数
     *
     * @param p1 输入参数
     * @return 变换结果
     */
    fun apply(p1: P1): R
}
