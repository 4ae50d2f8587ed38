package com.google.android.gms.internal.ads

import android.graphics.Path

object uc {
    /** lineTo(x, s * k), returning s2 * k2. */
    @JvmStatic
    fun a(s: Float, k: Float, path: Path, x: Float, s2: Float, k2: Float): Float {
        path.lineTo(x, s * k)
        return s2 * k2
    }
}
