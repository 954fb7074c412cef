package v;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** RowScopeInstance; `b` = RowScope.weight with its defaults mask (2: fill left to its default, true). */
public final class k0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;

    public static Modifier b(RowScope scope, Modifier modifier, float weight, boolean fill, int defaults, Object unused) {
        return scope.weight(modifier, weight, (defaults & 2) != 0 || fill);
    }
}
