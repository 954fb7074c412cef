/*
 * Wraps the Material 3 switch so callers give a plain no-argument callback, with white thumbs, a
 * blue or gray track by state and no unchecked border.
 */
package inputcontrols

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nh.Colors

/**
 * The new value the switch reports is dropped, so the caller must flip its own checked state;
 * checked defaults to true.
 */
@Composable
fun CustomSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: () -> Unit
) {
    // Rebuilt when enabled or the callback changes; a disabled switch gets no listener at all.
    val onCheckedChangeListener: ((Boolean) -> Unit)? = remember(enabled, onCheckedChange) {
        if (enabled) {
            { _: Boolean ->
                onCheckedChange()
            }
        } else {
            // A null handler makes the Material switch ignore taps.
            null
        }
    }

    // Only the listed color slots are set; the others keep the SwitchDefaults values.
    Switch(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChangeListener,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(Colors.white),
            checkedTrackColor = colorResource(Colors.thick_blue),
            uncheckedThumbColor = colorResource(Colors.white),
            uncheckedTrackColor = colorResource(Colors.thick_gray),
            uncheckedBorderColor = Color.Transparent
        )
    )
}
