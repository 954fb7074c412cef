/*
 * Static Java entry point for Compose's SideEffect, which runs the effect after each successful
 * composition of the caller.
 */
package l0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Effects: `h` = SideEffect. */
public final class p0_2 {
    public static void h(Function0<Unit> effect, Composer composer, int changed) { EffectsKt.SideEffect(effect, composer, changed); }
}
