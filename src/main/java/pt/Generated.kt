/*
 * Gives short names to kotlinx.serialization's GeneratedSerializer and its missing-field check;
 * the file-wide opt-in is required because both belong to the library's internal API.
 */
@file:OptIn(InternalSerializationApi::class)

package pt

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/** GeneratedSerializer. */
interface l0_2<T> : GeneratedSerializer<T>

/** throwMissingFieldException(seen, goldenMask, descriptor). */
object w1_2 {
    /**
     * Throws, naming each field whose bit is set in goldenMask but not in seen.
     */
    fun a(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) = throwMissingFieldException(seen, goldenMask, descriptor)
}
