/*
 * Fixed dimension constants for the UI theme: one length built with Dp.dp and a ladder of text
 * sizes built with TextUnit.sp. Each is computed once when the class initializes and read through
 * static getters.
 */
package app.ui.theme;

import unit.Dp;
import unit.TextUnit;

public abstract class Sizes {
    /**
     * The dp length is a float, while the sp sizes below are long values from TextUnit.sp, so the
     * two kinds are not interchangeable.
     */
    private static final float dpSize10 = Dp.dp(10);
    /**
     * Field names give the sp amount, so size10 holds the result of TextUnit.sp(10).
     */
    private static final long size10 = TextUnit.sp(10);
    private static final long size11 = TextUnit.sp(11);
    private static final long size12 = TextUnit.sp(12);
    private static final long size13 = TextUnit.sp(13);
    private static final long size14 = TextUnit.sp(14);
    private static final long size15 = TextUnit.sp(15);
    private static final long size16 = TextUnit.sp(16);
    private static final long size18 = TextUnit.sp(18);
    private static final long size20 = TextUnit.sp(20);
    private static final long size22 = TextUnit.sp(22);
    private static final long size24 = TextUnit.sp(24);
    private static final long size26 = TextUnit.sp(26);
    private static final long size28 = TextUnit.sp(28);
    private static final long size30 = TextUnit.sp(30);
    private static final long size32 = TextUnit.sp(32);
    private static final long size38 = TextUnit.sp(38);
    private static final long size40 = TextUnit.sp(40);

    /**
     * Getters return the cached long, so repeated calls do no conversion and always yield the same
     * value.
     */
    public static final long getSize10() {
        return size10;
    }

    public static final long getSize12() {
        return size12;
    }

    public static final long getSize13() {
        return size13;
    }

    public static final long getSize14() {
        return size14;
    }

    public static final long getSize15() {
        return size15;
    }

    public static final long getSize16() {
        return size16;
    }

    public static final long getSize18() {
        return size18;
    }

    public static final long getSize20() {
        return size20;
    }

    public static final long getSize24() {
        return size24;
    }

    public static final long getSize26() {
        return size26;
    }

    public static final long getSize30() {
        return size30;
    }

    public static final long getSize38() {
        return size38;
    }
}
