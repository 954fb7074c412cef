package runtime;

import androidx.compose.runtime.PreconditionsKt;

/** The runtime's precondition helpers under the name the app's list code uses. */
public final class Preconditions {
    public static void throwIllegalArgument(String message) {
        PreconditionsKt.throwIllegalArgumentException(message);
    }
}
