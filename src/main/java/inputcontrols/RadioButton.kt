/*
 * Draws a Material 3 radio button that keeps its own selection in local state; each click flips
 * that state and then runs onCheckedChange, while a disabled button gets no click handler.
 */
package inputcontrols

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import resources.Colors

@Composable
fun radioButton(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    enabled: Boolean = true,
    onCheckedChange: () -> Unit
) {
    // Keyed on checked, so a new checked value from the caller resets any local toggles, while an
    // unchanged one keeps them.
    val checkedState = remember(checked) { mutableStateOf(checked) }
    // Rebuilt with the state and whenever enabled or onCheckedChange changes
    val onToggle = remember(checkedState, enabled, onCheckedChange) {
        if (enabled) RadioToggle(checkedState, onCheckedChange) else null
    }

    RadioButton(
        selected = checkedState.value,
        onClick = onToggle,
        modifier = modifier,
        colors = RadioButtonDefaults.colors(
            colorResource(Colors.radioSelected),
            colorResource(Colors.radioUnselected)

        )
    )
}
