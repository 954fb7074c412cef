package errors;

import androidx.compose.ui.internal.InlineClassHelperKt;

/** Compose UI's error helpers under the name the app's node code uses. */
public final class Errors {
    public static void throwIllegalState(String message) {
        InlineClassHelperKt.throwIllegalStateException(message);
    }
}
