/*
 * A generic response envelope whose data field is null when the JSON leaves it out.
 */
package api

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(val data: T? = null)
