package i2;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontWeight;
import java.lang.reflect.Method;

/**
 * Font(resId, weight, style, loadingStrategy) with the defaults mask. That overload is synthetic, which javac
 * does not call, so it is reached reflectively.
 */
public final class p_2 {
    private static final Method FONT;

    static {
        try {
            FONT = FontKt.class.getDeclaredMethod("Font-YpTlLL0$default", int.class, FontWeight.class, int.class, int.class,
                int.class, Object.class);
        } catch (NoSuchMethodException e) {
            throw new LinkageError("Font", e);
        }
    }

    public static Font b(int resId, FontWeight weight, int style, int loadingStrategy, int defaults, Object marker) {
        try {
            return (Font) FONT.invoke(null, resId, weight, style, loadingStrategy, defaults, marker);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
