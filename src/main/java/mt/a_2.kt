/*
 * a_2.u wraps a serializer with kotlinx.serialization's nullable, so the resulting serializer also
 * reads and writes null.
 */
package mt

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx.serialization.builtins: `u` = nullable. */
object a_2 {
    fun <T : Any> u(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
