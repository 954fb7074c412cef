package unit;

import androidx.compose.ui.unit.DpKt;

/** Dp for Java callers: a Dp is carried as its float value. */
public final class Dp {
    public static float dp(int value) { return DpKt.getDp(value); }
}
