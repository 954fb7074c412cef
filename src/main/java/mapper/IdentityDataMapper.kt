/*
 * Copies a ConfigData's country code and IP into a new IdentityData.
 */
package mapper

import geodata.ConfigData
import vpn.model.IdentityData

fun ConfigData.toIdentityData(): IdentityData = IdentityData(countryCode = countryCode, ip = ip)
