/*
 * Builds kotlinx.serialization's UnknownFieldException for a field index, typed as its
 * SerializationException base.
 */
package lt;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.UnknownFieldException;

final class UnknownField {
    static SerializationException create(int index) { return new UnknownFieldException(index); }
}
