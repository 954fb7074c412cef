package windowsize

import androidx.compose.ui.unit.Dp

/**
 * Holds each axis's raw dp size next to its size class.
 */
data class WindowSizeInfo(
    val widthSize: Dp,
    val heightSize: Dp,
    val widthInfo: SizeClass,
    val heightInfo: SizeClass,
) {
    /**
     * The class of the height, which decides how much vertical room the screens give their spacing.
     */
    val sizeClass: SizeClass get() = heightInfo
}
