/*
 * c_2 is a short name for KSerializer, and p_2 builds the exception for an unknown field index.
 */
package lt

typealias c_2<T> = kotlinx.serialization.KSerializer<T>

/** kotlinx.serialization's UnknownFieldException(index). */
fun p_2(index: Int): kotlinx.serialization.SerializationException = UnknownField.create(index)
