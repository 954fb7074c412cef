/*
 * Wraps the Material 3 checkbox in the app's colors. It turns the caller's no-argument callback
 * into the checkbox's click handler, and drops the handler when enabling is off, so the box still
 * shows its state but ignores taps.
 */
package inputcontrols

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import resources.Colors

@Composable
fun CustomCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = true,
    isEnablingEnabled: Boolean = true,
    onCheckedChange: () -> Unit,
) {
    // A null callback leaves the checkbox without a click handler
    val onCheckedChangeHandler = remember(isEnablingEnabled, onCheckedChange) {
        // The checkbox's new checked value is ignored, so the caller must flip isChecked itself;
        // remember rebuilds this lambda only when one of its two keys changes.
        if (isEnablingEnabled) { _: Boolean -> onCheckedChange() } else null
    }

    // Without this, the checkbox is padded out to the minimum touch target size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        Checkbox(
            modifier = modifier,
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(Colors.colorButtonDefault),
                uncheckedColor = colorResource(Colors.colorButtonDefault),
                checkmarkColor = colorResource(Colors.colorButtonCheck),
            ),
            checked = isChecked,
            onCheckedChange = onCheckedChangeHandler,
        )
    }
}
