/*
 * Lets oo code refer to Ktor's ClientRequestException by a short name.
 */
package oo

typealias c_2 = io.ktor.client.plugins.ClientRequestException
