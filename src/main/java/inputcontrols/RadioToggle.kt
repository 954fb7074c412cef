/*
 * Click handler object: each call flips the shared checked state, then notifies the listener,
 * which already sees the new value.
 */
package inputcontrols

import androidx.compose.runtime.MutableState

internal class RadioToggle(
    private val checkedState: MutableState<Boolean>,
    private val onCheckedChange: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    fun toggle() {
        checkedState.value = !checkedState.value
        onCheckedChange()
    }
}
