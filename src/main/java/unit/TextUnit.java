package unit;

import androidx.compose.ui.unit.TextUnitKt;

/** TextUnit for Java callers: a TextUnit is carried as its packed long. */
public final class TextUnit {
    public static long sp(int value) { return TextUnitKt.getSp(value); }
}
