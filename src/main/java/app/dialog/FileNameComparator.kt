/*
 * Orders File objects by name with String.compareTo, so the order is case-sensitive; arguments
 * that are not File throw ClassCastException.
 */
package app.dialog

import java.io.File
import java.util.Comparator

class FileNameComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val f1 = o1 as File
        val f2 = o2 as File
        return f1.name.compareTo(f2.name)
    }


    companion object {
        /**
         * JvmField exposes the shared instance to Java as a static field.
         */
        @JvmField
        val NAME_COMPARATOR = FileNameComparator()
    }
}
