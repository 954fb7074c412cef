/*
 * Lets lc code refer to geodata.ConfigData by the name Geolocation.
 */
package lc

typealias Geolocation = geodata.ConfigData
