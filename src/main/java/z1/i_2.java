/*
 * Reads a string resource during composition, passing the composer and changed mask through.
 */
package z1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class i_2 {
    public static String a(int id, Composer composer, int changed) { return StringResources_androidKt.stringResource(id, composer, changed); }
}
