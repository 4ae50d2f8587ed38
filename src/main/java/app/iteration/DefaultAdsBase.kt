/*
 * Open subclass of m0_2 with no members of its own, for others to extend.
 */
package app.iteration

import com.google.android.gms.internal.ads.m0_2

open class DefaultAdsBase : m0_2()
