/*
 * Builds a Row measure policy from an arrangement and a vertical alignment, using Compose's
 * rowMeasurePolicy.
 */
package v;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class h0_2 {
    /**
     * Only callable during composition, because the composer and changed mask pass straight
     * through to the composable rowMeasurePolicy.
     */
    public static MeasurePolicy b(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
