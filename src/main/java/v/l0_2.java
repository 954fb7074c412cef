/*
 * Lets Java code emit a Compose Spacer, passing the composer and changed mask through.
 */
package v;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class l0_2 {
    public static void a(Modifier modifier, Composer composer, int changed) { SpacerKt.Spacer(modifier, composer, changed); }
}
