/*
 * Lets Java callers reach Compose's Box layout: a static measure-policy factory, and an alignment
 * call made through the shared instance.
 */
package v;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/** BoxKt and BoxScopeInstance under the member names the compiled-form files call. */
public final class BoxKt_2 {
    public static final BoxKt_2 a = new BoxKt_2();

    /**
     * The Box library may return a cached policy for this alignment and flag.
     */
    public static MeasurePolicy h(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /**
     * This is an instance method, so callers reach it through the static field a.
     */
    public Modifier a(Modifier modifier, Alignment alignment) { return BoxScopeInstance.INSTANCE.align(modifier, alignment); }
}
