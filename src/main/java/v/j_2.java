/*
 * Exposes Compose's singleton ColumnScope to Java callers as the static field a.
 */
package v;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/** ColumnScopeInstance. */
public final class j_2 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;
}
