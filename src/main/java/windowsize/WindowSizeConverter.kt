package windowsize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * Sorts a window size into size classes: widths under 600 dp are compact and under 840 dp medium, heights
 * under 480 dp compact and under 900 dp medium; larger ones are expanded.
 */
object WindowSizeConverter {
    fun convert(size: DpSize): WindowSizeInfo = WindowSizeInfo(
        widthSize = size.width,
        heightSize = size.height,
        widthInfo = when {
            size.width < 600.dp -> SizeClass.Compact
            size.width < 840.dp -> SizeClass.Medium
            else -> SizeClass.Expanded
        },
        heightInfo = when {
            size.height < 480.dp -> SizeClass.Compact
            size.height < 900.dp -> SizeClass.Medium
            else -> SizeClass.Expanded
        },
    )
}

/**
 * The size classes of the window the composition is shown in, again when the configuration changes.
 */
@Composable
fun rememberWindowSizeInfo(): WindowSizeInfo {
    val configuration = LocalConfiguration.current
    return remember(configuration.screenWidthDp, configuration.screenHeightDp) {
        WindowSizeConverter.convert(DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp))
    }
}
