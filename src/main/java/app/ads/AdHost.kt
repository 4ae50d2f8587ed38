/*
 * Contract for supplying the primary ad configuration and reporting whether ads are enabled.
 */
package app.ads

import app.square.AdUnitConfigPrimary

interface AdHost {
	fun getAdConfig(): AdUnitConfigPrimary
	fun isAdEnabled(): Boolean
}
