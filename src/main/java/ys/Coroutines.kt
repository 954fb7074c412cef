/*
 * Object wrappers around kotlinx.coroutines' IO dispatcher, withTimeout and supervisorScope.
 */
package ys

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeout

/** kotlinx.coroutines Dispatchers. */
object b1_2 {
    fun b() = Dispatchers.IO
}

/** kotlinx.coroutines withTimeout. */
object h3_2 {
    /**
     * Throws TimeoutCancellationException if block has not finished within timeMillis.
     */
    suspend fun <T> c(timeMillis: Long, block: suspend CoroutineScope.() -> T): T = withTimeout(timeMillis, block)
}

/** kotlinx.coroutines supervisorScope. */
object w2_2 {
    /**
     * A failing child launched here cancels neither its siblings nor this scope.
     */
    suspend fun <R> c(block: suspend CoroutineScope.() -> R): R = supervisorScope(block)
}
