/*
 * Holds twenty-four nullable StateIconDrawable slots in one process-wide object; each starts as
 * null and any caller can read or replace it. Nothing here synchronizes access or records which
 * slots are filled, so readers must handle null.
 */
package app.config

import app.icons2.StateIconDrawable

object ConfigHolder {
    @JvmField var config01: StateIconDrawable? = null
    @JvmField var config02: StateIconDrawable? = null
    @JvmField var config03: StateIconDrawable? = null
    @JvmField var config04: StateIconDrawable? = null
    @JvmField var config05: StateIconDrawable? = null
    @JvmField var config06: StateIconDrawable? = null
    @JvmField var config07: StateIconDrawable? = null
    @JvmField var config08: StateIconDrawable? = null
    @JvmField var config09: StateIconDrawable? = null
    @JvmField var config10: StateIconDrawable? = null
    @JvmField var config11: StateIconDrawable? = null
    @JvmField var config12: StateIconDrawable? = null
    @JvmField var config13: StateIconDrawable? = null
    @JvmField var config14: StateIconDrawable? = null
    @JvmField var config15: StateIconDrawable? = null
    @JvmField var config16: StateIconDrawable? = null
    @JvmField var config17: StateIconDrawable? = null
    @JvmField var config18: StateIconDrawable? = null
    @JvmField var config19: StateIconDrawable? = null
    @JvmField var config20: StateIconDrawable? = null
    @JvmField var config21: StateIconDrawable? = null
    @JvmField var config22: StateIconDrawable? = null
    @JvmField var config23: StateIconDrawable? = null
    @JvmField var config24: StateIconDrawable? = null
}
