/*
 * Interpolation helpers for text styling. lerp blends two Interpolable values at a fraction,
 * choosing how by whether each side is Morphable. scaleAlpha lowers the alpha of a color held in a
 * long. takeOrElse treats NaN as a missing float and swaps in a default produced on demand.
 */
package app.textstyle;

import kotlin.jvm.functions.Function0;

import interpolation.Interpolator;

import solronor.Color;
import solronor.ColorLerpKt;

import androidx.compose.ui.util.MathHelpersKt;

public abstract class LerpKt {
    /**
     * Delegates to valueOrElse, so the default supplier runs only when value is NaN.
     */
    public static final float takeOrElse(float value, Function0 defaultValue) {
        return valueOrElse(value, defaultValue);
    }

    // Colors blend smoothly, two brushes blend through the interpolator, mixed kinds switch discretely
    public static final Interpolable lerp(Interpolable start, Interpolable end, float fraction) {
        boolean startMorphable = start instanceof Morphable;
        return !startMorphable && !(end instanceof Morphable)
                ? Interpolable.Companion.ofColor(ColorLerpKt.lerp(start.getColor(), end.getColor(), fraction))
                : startMorphable && end instanceof Morphable
                ? Interpolable.Companion.ofBrush(
                        Interpolator.interpolate(((Morphable) start).getBrush(), ((Morphable) end).getBrush(), fraction),
                        MathHelpersKt.lerp(start.getAlpha(), end.getAlpha(), fraction))
                : Interpolator.interpolate(start, end, fraction);
    }

    public static final long scaleAlpha(long color, float ratio) {
        // A NaN ratio, or one of at least one, returns color untouched, so alpha is never raised.
        // For example, alpha 0.8 with ratio 0.5 becomes 0.4.
        return !Float.isNaN(ratio) && !(ratio >= 1.0F)
                ? Color.copy(color, Color.getAlpha(color) * ratio, 0.0F, 0.0F, 0.0F, 14, null)
                : color;
    }

    private static final float valueOrElse(float value, Function0 defaultValue) {
        return Float.isNaN(value) ? ((Number) defaultValue.invoke()).floatValue() : value;
    }
}
