/*
 * Hands out Compose's standard font weights through the shared instance c, one getter per weight.
 */
package i2;

import androidx.compose.ui.text.font.FontWeight;

/** FontWeight: `c` its companion. */
public final class a0_2 {
    /**
     * Holds no state, so every caller can share this one instance.
     */
    public static final a0_2 c = new a0_2();

    public FontWeight a() { return FontWeight.Companion.getBlack(); }
    public FontWeight b() { return FontWeight.Companion.getBold(); }
    public FontWeight c() { return FontWeight.Companion.getExtraBold(); }
    public FontWeight e() { return FontWeight.Companion.getLight(); }
    public FontWeight f() { return FontWeight.Companion.getMedium(); }
    public FontWeight g() { return FontWeight.Companion.getNormal(); }
}
