/*
 * Builds a TextStyle through a constructor that is looked up once, at class initialisation, and
 * invoked by a on every call. The lookup matches all 26 parameter types in order; if nothing
 * matches, initialisation fails and the class cannot be used. Failures during construction surface
 * as IllegalStateException.
 */
package d2;

import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;
import java.lang.reflect.Constructor;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * TextStyle's constructor with the defaults mask (colours and text units as packed longs, alignments as ints).
 * That constructor is synthetic, which javac does not call, so it is reached reflectively.
 */
public final class o0_2 {
    private static final Constructor<TextStyle> CONSTRUCTOR;

    static {
        try {
            // The type list must follow the argument order of a below; one wrong type or position
            // makes the lookup throw NoSuchMethodException.
            CONSTRUCTOR = TextStyle.class.getDeclaredConstructor(long.class, long.class, FontWeight.class, FontStyle.class,
                FontSynthesis.class, FontFamily.class, String.class, long.class, BaselineShift.class,
                TextGeometricTransform.class, LocaleList.class, long.class, TextDecoration.class, Shadow.class, DrawStyle.class,
                int.class, int.class, long.class, TextIndent.class, PlatformTextStyle.class, LineHeightStyle.class, int.class,
                int.class, TextMotion.class, int.class, DefaultConstructorMarker.class);
        } catch (NoSuchMethodException e) {
            // A LinkageError is an Error, so it leaves the static initialiser unwrapped; after
            // that, any use of o0_2 gets NoClassDefFoundError.
            throw new LinkageError("TextStyle", e);
        }
    }

    /**
     * For each argument flagged in defaults, TextStyle ignores the value passed and puts its own
     * default in its place; marker only fills the last slot of the signature.
     */
    public static TextStyle a(long color, long fontSize, FontWeight fontWeight, FontStyle fontStyle, FontSynthesis fontSynthesis,
                              FontFamily fontFamily, String fontFeatureSettings, long letterSpacing, BaselineShift baselineShift,
                              TextGeometricTransform textGeometricTransform, LocaleList localeList, long background,
                              TextDecoration textDecoration, Shadow shadow, DrawStyle drawStyle, int textAlign, int textDirection,
                              long lineHeight, TextIndent textIndent, PlatformTextStyle platformStyle, LineHeightStyle lineHeightStyle,
                              int lineBreak, int hyphens, TextMotion textMotion, int defaults, DefaultConstructorMarker marker) {
        try {
            // The arguments are boxed into newInstance's varargs array, and reflection unboxes
            // them to the long and int parameters, in lookup order.
            return CONSTRUCTOR.newInstance(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
                letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle,
                textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion,
                defaults, marker);
        } catch (ReflectiveOperationException e) {
            // Exceptions thrown inside TextStyle's constructor arrive wrapped in
            // InvocationTargetException, which is a ReflectiveOperationException, and are rethrown
            // unchecked with their cause kept.
            throw new IllegalStateException(e);
        }
    }
}
