/*
 * Builds a Compose FontFamily from an array of fonts, kept in the given order.
 */
package i2;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;

public final class l_2 {
    public static FontFamily a(Font[] fonts) { return FontFamilyKt.FontFamily(fonts); }
}
