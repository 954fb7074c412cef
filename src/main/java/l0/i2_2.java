/*
 * Exposes Compose's updateChangedFlags to callers as i2_2.a.
 */
package l0;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class i2_2 {
    public static int a(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }
}
