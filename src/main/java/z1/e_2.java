/*
 * Loads a drawable resource as a Compose Painter during composition, for Java callers that pass
 * the composer and changed mask.
 */
package z1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class e_2 {
    public static Painter c(int id, Composer composer, int changed) { return PainterResources_androidKt.painterResource(id, composer, changed); }
}
