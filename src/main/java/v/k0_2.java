package v;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScopeInstance. */
public final class k0_2 {
    public static final RowScope a = RowScopeInstance.INSTANCE;
}
