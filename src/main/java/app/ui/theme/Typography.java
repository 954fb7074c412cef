/*
 * Builds two font families from font resources and fifty-five fixed text styles once, when the
 * class is initialized, then hands a few of them out through public fields, getters and role-named
 * aliases. The static block creates the families first, since every style takes one of them. It
 * then assigns textStyle01 through textStyle55 in numeric order, each from one o0_2.a call whose
 * arguments mostly differ in the size taken from Sizes, the a0_2.c member, the family and a w_2.f
 * number. The alias fields and methods at the end read those styles, so they rely on the static
 * block having run first. Every field is static and final, so every caller shares the same
 * instances.
 */
package app.ui.theme;

import app.res.FontResources;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;

import d2.o0_2;

import i2.a0_2;
import i2.l_2;
import i2.p_2;

import q2.w_2;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated directly;
 * everything is reached through the class name.
 */
public abstract class Typography
{
    /**
     * Built from six fonts, one for each a0_2.c member a, b, c, e, f and g. Every primary style
     * below passes one of these same six members, so each one matches a font in this family.
     */
    private static final FontFamily primaryFontFamily;
    /**
     * Holds a single font registered with a0_2.c.f(). Every style built on it (textStyle48 to
     * textStyle54) also passes a0_2.c.f(), so that one font always matches.
     */
    private static final FontFamily secondaryFontFamily;
    /**
     * The number in each name is the order of assignment in the static block, 01 first, not a
     * size; the fields are declared here from 55 down to 01. Most are private and only some have
     * getters, while textStyle31, 20, 17, 12, 11, 02 and 01 are also public.
     */
    private static final TextStyle textStyle55;
    private static final TextStyle textStyle54;
    private static final TextStyle textStyle53;
    private static final TextStyle textStyle52;
    private static final TextStyle textStyle51;
    private static final TextStyle textStyle50;
    private static final TextStyle textStyle49;
    private static final TextStyle textStyle48;
    private static final TextStyle textStyle47;
    private static final TextStyle textStyle46;
    private static final TextStyle textStyle45;
    private static final TextStyle textStyle44;
    private static final TextStyle textStyle43;
    private static final TextStyle textStyle42;
    private static final TextStyle textStyle41;
    private static final TextStyle textStyle40;
    private static final TextStyle textStyle39;
    private static final TextStyle textStyle38;
    private static final TextStyle textStyle37;
    private static final TextStyle textStyle36;
    private static final TextStyle textStyle35;
    private static final TextStyle textStyle34;
    private static final TextStyle textStyle33;
    private static final TextStyle textStyle32;
    public static final TextStyle textStyle31;
    private static final TextStyle textStyle30;
    private static final TextStyle textStyle29;
    private static final TextStyle textStyle28;
    private static final TextStyle textStyle27;
    private static final TextStyle textStyle26;
    private static final TextStyle textStyle25;
    private static final TextStyle textStyle24;
    private static final TextStyle textStyle23;
    private static final TextStyle textStyle22;
    private static final TextStyle textStyle21;
    public static final TextStyle textStyle20;
    private static final TextStyle textStyle19;
    private static final TextStyle textStyle18;
    public static final TextStyle textStyle17;
    private static final TextStyle textStyle16;
    private static final TextStyle textStyle15;
    private static final TextStyle textStyle14;
    private static final TextStyle textStyle13;
    public static final TextStyle textStyle12;
    public static final TextStyle textStyle11;
    private static final TextStyle textStyle10;
    private static final TextStyle textStyle09;
    private static final TextStyle textStyle08;
    private static final TextStyle textStyle07;
    private static final TextStyle textStyle06;
    private static final TextStyle textStyle05;
    private static final TextStyle textStyle04;
    private static final TextStyle textStyle03;
    public static final TextStyle textStyle02;
    public static final TextStyle textStyle01;

    /**
     * Each getter returns the instance the static block assigned, with no copying or lazy
     * creation. textStyle31, 11, 12, 01, 17 and 20 are also public fields, so both routes give the
     * same object.
     */
    public static final TextStyle getTextStyle26() {
        return textStyle26;
    }

    public static final TextStyle getTextStyle28() {
        return textStyle28;
    }

    public static final TextStyle getTextStyle29() {
        return textStyle29;
    }

    public static final TextStyle getTextStyle31() {
        return textStyle31;
    }

    public static final TextStyle getTextStyle11() {
        return textStyle11;
    }

    public static final TextStyle getTextStyle12() {
        return textStyle12;
    }

    public static final TextStyle getTextStyle13() {
        return textStyle13;
    }

    public static final TextStyle getTextStyle01() {
        return textStyle01;
    }

    public static final TextStyle getTextStyle03() {
        return textStyle03;
    }

    public static final TextStyle getTextStyle05() {
        return textStyle05;
    }

    public static final TextStyle getTextStyle17() {
        return textStyle17;
    }

    public static final TextStyle getTextStyle18() {
        return textStyle18;
    }

    public static final TextStyle getTextStyle19() {
        return textStyle19;
    }

    public static final TextStyle getTextStyle20() {
        return textStyle20;
    }

    static {
        // Each p_2.b call pairs one font resource with one a0_2.c member, and the family is built
        // from the six results. Every o0_2.a call below reads primaryFontFamily or
        // secondaryFontFamily, so these two assignments have to come before any style.
        FontFamily fontFamily = l_2.a(new Font[]{p_2.b(FontResources.primaryFont1, a0_2.c.a(), 0, 0, 12, null), p_2.b(FontResources.primaryFont2, a0_2.c.b(), 0, 0, 12, null), p_2.b(FontResources.primaryFont3, a0_2.c.c(), 0, 0, 12, null), p_2.b(FontResources.primaryFont4, a0_2.c.e(), 0, 0, 12, null), p_2.b(FontResources.primaryFont5, a0_2.c.f(), 0, 0, 12, null), p_2.b(FontResources.primaryFont6, a0_2.c.g(), 0, 0, 12, null)});
        primaryFontFamily = fontFamily;
        // The local is reused for the second family; only the field assignment after each call
        // keeps the value.
        fontFamily = l_2.a(new Font[]{p_2.b(FontResources.secondaryFont, a0_2.c.f(), 0, 0, 12, null)});
        secondaryFontFamily = fontFamily;
        // The trailing int mask tells the constructor which arguments take their default values
        TextStyle textStyle = o0_2.a(0L, Sizes.getSize12(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);
        // The first group, textStyle01 to textStyle09, all use a0_2.c.f() and the primary family,
        // rising in size from 12 to 38. Where a w_2.f number is given anywhere in this block, it
        // follows the size: 12 takes 20, 14 and 15 take 22, 16 and 18 take 24, 20 takes 28, 24 and
        // 26 take 32, 30 takes 38, and 38 takes 46.
        textStyle01 = textStyle;
        // textStyle02, at size 13, is the one style in its group that passes 0L instead of a w_2.f
        // number and uses the mask 16777177 rather than 16646105. The same pair appears again in
        // textStyle34 to textStyle47.
        textStyle = o0_2.a(0L, Sizes.getSize13(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle02 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize14(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16646105, null);
        textStyle03 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize15(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16646105, null);
        textStyle04 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);
        textStyle05 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize20(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(28), null, null, null, 0, 0, null, 16646105, null);
        textStyle06 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize24(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);
        textStyle07 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize30(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(38), null, null, null, 0, 0, null, 16646105, null);
        textStyle08 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize38(), a0_2.c.f(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(46), null, null, null, 0, 0, null, 16646105, null);
        textStyle09 = textStyle;
        // textStyle10 to textStyle16 repeat the size ladder 12, 14, 16, 20, 24, 30, 38 with
        // a0_2.c.e(). textStyle11 and textStyle12 from this group back the label and subtitle
        // aliases.
        textStyle = o0_2.a(0L, Sizes.getSize12(), a0_2.c.e(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);
        textStyle10 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize14(), a0_2.c.e(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16646105, null);
        textStyle11 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.e(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);
        textStyle12 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize20(), a0_2.c.e(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(28), null, null, null, 0, 0, null, 16646105, null);
        textStyle13 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize24(), a0_2.c.e(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);
        textStyle14 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize30(), a0_2.c.e(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(38), null, null, null, 0, 0, null, 16646105, null);
        textStyle15 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize38(), a0_2.c.e(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(46), null, null, null, 0, 0, null, 16646105, null);
        textStyle16 = textStyle;
        // textStyle17 to textStyle23 repeat the same ladder with a0_2.c.g(). textStyle20, at size
        // 20, backs the title alias.
        textStyle = o0_2.a(0L, Sizes.getSize12(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);
        textStyle17 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize14(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16646105, null);
        textStyle18 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);
        textStyle19 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize20(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(28), null, null, null, 0, 0, null, 16646105, null);
        textStyle20 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize24(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);
        textStyle21 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize30(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(38), null, null, null, 0, 0, null, 16646105, null);
        textStyle22 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize38(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(46), null, null, null, 0, 0, null, 16646105, null);
        textStyle23 = textStyle;
        // textStyle24 to textStyle33 use a0_2.c.b() and cover the widest range, from size 10 up to
        // 38. They include sizes 18 and 26, which no other group uses, and size 10 takes
        // w_2.f(20), the same number as size 12.
        textStyle = o0_2.a(0L, Sizes.getSize10(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);
        textStyle24 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize12(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);
        textStyle25 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize14(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16646105, null);
        textStyle26 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);
        textStyle27 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize18(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);
        textStyle28 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize20(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(28), null, null, null, 0, 0, null, 16646105, null);
        textStyle29 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize24(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);
        textStyle30 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize26(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);
        textStyle31 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize30(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(38), null, null, null, 0, 0, null, 16646105, null);
        textStyle32 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize38(), a0_2.c.b(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(46), null, null, null, 0, 0, null, 16646105, null);
        textStyle33 = textStyle;
        // textStyle34 to textStyle40 (a0_2.c.c()) and textStyle41 to textStyle47 (a0_2.c.a())
        // cover sizes 12 to 38. Like textStyle02, they pass 0L where the other groups pass a w_2.f
        // number and use the matching mask 16777177.
        textStyle = o0_2.a(0L, Sizes.getSize12(), a0_2.c.c(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle34 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize14(), a0_2.c.c(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle35 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.c(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle36 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize20(), a0_2.c.c(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle37 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize24(), a0_2.c.c(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle38 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize30(), a0_2.c.c(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle39 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize38(), a0_2.c.c(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle40 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize12(), a0_2.c.a(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle41 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize14(), a0_2.c.a(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle42 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.a(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle43 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize20(), a0_2.c.a(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle44 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize24(), a0_2.c.a(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle45 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize30(), a0_2.c.a(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle46 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize38(), a0_2.c.a(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777177, null);
        textStyle47 = textStyle;
        // textStyle48 to textStyle54 match textStyle01, textStyle03 and textStyle05 to textStyle09
        // in size, w_2.f number and a0_2.c.f(), but use secondaryFontFamily. For example,
        // textStyle50 is size 16 with w_2.f(24), exactly like textStyle05.
        textStyle = o0_2.a(0L, Sizes.getSize12(), a0_2.c.f(), null, null, secondaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(20), null, null, null, 0, 0, null, 16646105, null);
        textStyle48 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize14(), a0_2.c.f(), null, null, secondaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(22), null, null, null, 0, 0, null, 16646105, null);
        textStyle49 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.f(), null, null, secondaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(24), null, null, null, 0, 0, null, 16646105, null);
        textStyle50 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize20(), a0_2.c.f(), null, null, secondaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(28), null, null, null, 0, 0, null, 16646105, null);
        textStyle51 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize24(), a0_2.c.f(), null, null, secondaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(32), null, null, null, 0, 0, null, 16646105, null);
        textStyle52 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize30(), a0_2.c.f(), null, null, secondaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(38), null, null, null, 0, 0, null, 16646105, null);
        textStyle53 = textStyle;
        textStyle = o0_2.a(0L, Sizes.getSize38(), a0_2.c.f(), null, null, secondaryFontFamily, null, 0L, null, null, null, 0L, null, null, null, 0, 0, w_2.f(46), null, null, null, 0, 0, null, 16646105, null);
        textStyle54 = textStyle;
        // Only style that also sets a text decoration and a text alignment
        textStyle = o0_2.a(0L, Sizes.getSize16(), a0_2.c.g(), null, null, primaryFontFamily, null, 0L, null, null, null, 0L, o2.k_2.b.d(), null, null, o2.j_2.b.a(), 0, 0L, null, null, null, 0, 0, null, 16740313, null);
        // textStyle55 takes size 16 with a0_2.c.g() like textStyle19, but passes 0L instead of a
        // w_2.f number. Its mask, 16740313, differs from the other two, matching the extra o2.k_2
        // and o2.j_2 arguments it supplies.
        textStyle55 = textStyle;
    }

    /**
     * The names the screens read some of the styles under: body text, titles, subtitles, labels and
     * captions.
     */
    public static final TextStyle body = textStyle03;
    /**
     * These aliases refer to the same objects the static block assigned, not to new styles. They
     * must stay below the block: Java runs static initializers in textual order, and reading the
     * blank final styles before the block assigns them would not compile.
     */
    public static final TextStyle title = textStyle20;
    public static final TextStyle subtitle = textStyle12;
    /**
     * label and labelStyle hold the same textStyle11 instance, which is also the public field
     * textStyle11 and the result of getTextStyle11().
     */
    public static final TextStyle label = textStyle11;
    public static final TextStyle labelStyle = textStyle11;

    /**
     * body(), bodyStyle(), body3Regular(), getRegularText() and snackBarTextStyle() all return the
     * body field, textStyle03 (size 14 with a0_2.c.f()). Pointing body at another style would
     * therefore change all five at once.
     */
    public static TextStyle body() {
        return body;
    }

    public static TextStyle bodyStyle() {
        return body;
    }

    public static TextStyle body3Regular() {
        return body;
    }

    public static TextStyle getRegularText() {
        return body;
    }

    public static TextStyle snackBarTextStyle() {
        return body;
    }

    /**
     * The four title accessors return textStyle20, the size-20 a0_2.c.g() style. The title()
     * method and the title field share one name, which Java allows because fields and methods live
     * in separate namespaces; the same holds for body.
     */
    public static TextStyle title() {
        return title;
    }

    public static TextStyle titleStyle() {
        return title;
    }

    public static TextStyle titleTextStyle() {
        return title;
    }

    public static TextStyle getTitleTextStyle() {
        return title;
    }

    /**
     * labelMedium() and flagTextStyle() return textStyle11 (size 14, a0_2.c.e()), while
     * labelLarge() returns subtitle, textStyle12 (size 16, a0_2.c.e()). The two label styles
     * therefore differ only in size and w_2.f number, 22 against 24.
     */
    public static TextStyle labelMedium() {
        return label;
    }

    public static TextStyle flagTextStyle() {
        return label;
    }

    public static TextStyle labelLarge() {
        return subtitle;
    }

    /**
     * caption() reads textStyle01 directly rather than through an alias field: size 12,
     * a0_2.c.f(), primary family, w_2.f(20).
     */
    public static TextStyle caption() {
        return textStyle01;
    }
}
