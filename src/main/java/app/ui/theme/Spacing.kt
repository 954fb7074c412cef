/*
 * Holds the screens' fixed distances and sizes in dp, grouped mostly by value. Many names share a
 * value, but each is its own constant, so changing one leaves its twins unchanged. Only a function
 * that returns a property, such as iconSpacing() or small(), follows that property.
 */
package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Shared distances and sizes of the screens. Members are read as properties or as functions, as the screens
 * read them; both forms of one name give the same value.
 */
object Spacing {
    val borderWidth: Dp = 1.dp
    val extraSmall: Dp = 2.dp
    val labelBottom: Dp = 4.dp
    /**
     * Returns 4 dp, not the 2 dp of extraSmall.
     */
    fun spacingExtraSmall(): Dp = 4.dp
    val textGap: Dp = 4.dp
    fun textSpacing(): Dp = 4.dp
    fun toggleSpacing(): Dp = 6.dp
    /**
     * Every member from here through SpacingSmall is 8 dp.
     */
    val compact: Dp = 8.dp
    val compactGap: Dp = 8.dp
    fun handlePadding(): Dp = 8.dp
    val bulletSpacing: Dp = 8.dp
    val iconGap: Dp = 8.dp
    val iconSpacing: Dp = 8.dp
    fun iconSpacing(): Dp = iconSpacing
    val labelTop: Dp = 8.dp
    val paddingSmall: Dp = 8.dp
    fun priceSpacing(): Dp = 8.dp
    val small: Dp = 8.dp
    fun small(): Dp = small
    val smallSpace: Dp = 8.dp
    fun smallSpace(): Dp = smallSpace
    val smallVerticalPadding: Dp = 8.dp
    fun spacingSmall(): Dp = 8.dp
    /**
     * Only the case of its first letter sets it apart from spacingSmall(); Kotlin callers read
     * this one without parentheses.
     */
    val SpacingSmall: Dp = 8.dp
    /**
     * Every member from here through verticalPadding is 12 dp.
     */
    fun buttonSpacing(): Dp = 12.dp
    val contentVertical: Dp = 12.dp
    val cornerRadius: Dp = 12.dp
    fun cornerRadius(): Dp = cornerRadius
    fun featureSpacing(): Dp = 12.dp
    fun fieldCornerRadius(): Dp = 12.dp
    val ITEM_GAP: Dp = 12.dp
    val itemGap: Dp = 12.dp
    fun itemSpacing(): Dp = 12.dp
    val medium: Dp = 12.dp
    fun medium(): Dp = medium
    fun mediumSpace(): Dp = 12.dp
    /**
     * Its JVM getter is getPaddingMedium, so the property PaddingMedium further down needs a
     * different JVM name to avoid a clash.
     */
    val paddingMedium: Dp = 12.dp
    val PaddingVertical: Dp = 12.dp
    fun spacingMedium(): Dp = 12.dp
    val verticalPadding: Dp = 12.dp
    /**
     * Every member from here through sheetPadding() is 16 dp, the value defaultPadding reads
     * through normal.
     */
    val contentHorizontal: Dp = 16.dp
    fun contentPadding(): Dp = 16.dp
    fun horizontal(): Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    fun horizontalPadding(): Dp = horizontalPadding
    fun imageEndPadding(): Dp = 16.dp
    val largeVerticalPadding: Dp = 16.dp
    fun navigationBarPadding(): Dp = 16.dp
    val normal: Dp = 16.dp
    val PaddingHorizontal: Dp = 16.dp
    /**
     * An ordinary function called as plus(), not the + operator, since it has no operator
     * modifier.
     */
    fun plus(): Dp = 16.dp
    val SCREEN_PADDING: Dp = 16.dp
    val screenHorizontal: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    fun sheetPadding(): Dp = 16.dp
    /**
     * Every member from here through topGap is 24 dp.
     */
    val CornerRadiusLarge: Dp = 24.dp
    fun flagIconSize(): Dp = 24.dp
    val iconHeight: Dp = 24.dp
    val iconSize: Dp = 24.dp
    fun iconSize(): Dp = iconSize
    val iconWidth: Dp = 24.dp
    val large: Dp = 24.dp
    fun large(): Dp = large
    fun largeSpace(): Dp = 24.dp
    val paddingLarge: Dp = 24.dp
    val SECTION_GAP: Dp = 24.dp
    val sectionGap: Dp = 24.dp
    fun sectionSpacing(): Dp = 24.dp
    fun sheetFooterSize(): Dp = 24.dp
    val topGap: Dp = 24.dp
    /**
     * Every member from here through toggleHeight() is 32 dp.
     */
    val appNameIcon: Dp = 32.dp
    fun bottomSpacing(): Dp = 32.dp
    val extraLarge: Dp = 32.dp
    val flagSize: Dp = 32.dp
    fun handleWidth(): Dp = 32.dp
    fun iconSizeLarge(): Dp = 32.dp
    val switchHeight: Dp = 32.dp
    fun toggleHeight(): Dp = 32.dp
    val smallHeight: Dp = 40.dp
    fun smallIconSize(): Dp = 40.dp
    fun toggleHeightLarge(): Dp = 40.dp
    val logoHorizontal: Dp = 48.dp
    val largeHeight: Dp = 56.dp
    fun largeIconSize(): Dp = 56.dp
    /** The drop-down's heights (SMALL, LARGE): its text or arrow and 12 dp above and below. */
    @get:JvmName("getPaddingMediumPascal")
    val PaddingMedium: Dp = 48.dp
    val PaddingRegular: Dp = 56.dp
    fun navigationBarHeight(): Dp = 56.dp
    fun imageSize(): Dp = 96.dp
    val s: Dp = 200.dp
}
