/*
 * Returns a flow's first value, or null when the flow completes without emitting.
 */
package bt

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** kotlinx.coroutines.flow: `v` = firstOrNull. */
object f_2 {
    suspend fun <T> v(flow: Flow<T>): T? = flow.firstOrNull()
}
