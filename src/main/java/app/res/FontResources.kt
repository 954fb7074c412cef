/*
 * Exposes the font resource ids as static JVM fields through @JvmField, so Java code reads them
 * directly rather than through getters on the object instance.
 */
package app.res

object FontResources {
    @JvmField val primaryFont1 = app.R.font.primary_font_1
    @JvmField val primaryFont2 = app.R.font.primary_font_2
    @JvmField val primaryFont3 = app.R.font.primary_font_3
    @JvmField val primaryFont4 = app.R.font.primary_font_4
    @JvmField val primaryFont5 = app.R.font.primary_font_5
    @JvmField val primaryFont6 = app.R.font.primary_font_6
    @JvmField val secondaryFont = app.R.font.secondary_font
}
