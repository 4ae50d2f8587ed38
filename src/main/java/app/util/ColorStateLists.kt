package app.util

import android.content.res.ColorStateList
import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** The colour state list of this colour resource id. */
fun Int.rs(resources: Resources): ColorStateList = ResourcesCompat.getColorStateList(resources, this, null)!!
