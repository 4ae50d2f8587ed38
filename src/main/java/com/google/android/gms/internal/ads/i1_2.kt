package com.google.android.gms.internal.ads

/**
 * A free-bound layout: its cells (FreeBoundGridItem) and their edge ratios (EdgeRatio). The
 * builders always pass 8 as flags; nothing reads it.
 */
class i1_2(@JvmField val i: List<*>?, @JvmField val flags: Int, @JvmField val j: List<*>?)
