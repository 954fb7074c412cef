package collection;

import androidx.compose.runtime.collection.MutableVector;

/** Builds a MutableVector over given storage and reads that storage (both published for inlining only). */
final class GrowableArrays {
    static <T> MutableVector<T> create(T[] content, int size) {
        return new MutableVector<>(content, size);
    }

    static <T> T[] content(MutableVector<T> vector) {
        return vector.getContent();
    }
}
