/*
 * Passes a serversDropDown call on to the serversDropDown overload that has default values. Each
 * set bit in `defaults` swaps its argument for a default, inside composer.compose(changed).
 */
package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose
import resources.Colors
import resources.Drawables

/** serversDropDown as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun serversDropDown(
    modifier: Modifier?, testIds: TestIdPack, text: String, description: String, flagResName: String, flagId: Int?,
    serverEndIconState: ServerEndIconState?, checked: Boolean, enabled: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    // Bit n matches argument n, counted from 0. Bits 1 to 4 and 9 are never tested.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // With bit 6 set, each call builds a new ServerEndIconState from the app's end-icon drawable
    // and tint. Both checked and enabled default to true.
    serversDropDown(
        if (given(0)) modifier!! else Modifier,
        testIds, text, description, flagResName,
        if (given(5)) flagId else null,
        if (given(6)) serverEndIconState!! else ServerEndIconState("", Drawables.serverEndIcon, Colors.serverEndIconTint),
        if (given(7)) checked else true,
        if (given(8)) enabled else true,
        onClick
    )
}
