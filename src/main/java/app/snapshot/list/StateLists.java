package app.snapshot.list;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.Collection;

/** Reaches the members SnapshotStateList keeps for its own sub-list (internal in Kotlin, public on the JVM). */
final class StateLists {
    static int structure(SnapshotStateList<?> list) {
        return list.getStructure$runtime_release();
    }

    static <T> int retainAllInRange(SnapshotStateList<T> list, Collection<? extends T> elements, int start, int end) {
        return list.retainAllInRange$runtime_release(elements, start, end);
    }
}
