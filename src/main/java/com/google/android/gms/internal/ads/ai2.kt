package com.google.android.gms.internal.ads

/** A mutable Int holder (the image rotation in degrees). */
class ai2(@JvmField var h: Int)
