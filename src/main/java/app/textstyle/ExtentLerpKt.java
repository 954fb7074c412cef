package app.textstyle;

import interpolation.Interpolator;

public abstract class ExtentLerpKt {
    /**
     * Top and bottom blend independently with the same fraction.
     */
    public static final Extent lerp(Extent start, Extent end, float fraction) {
        return new Extent(
                Interpolator.interpolateUnit(start.getTop(), end.getTop(), fraction),
                Interpolator.interpolateUnit(start.getBottom(), end.getBottom(), fraction),
                null);
    }
}
