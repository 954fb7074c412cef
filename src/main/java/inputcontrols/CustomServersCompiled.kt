/*
 * Passes a CustomServers call on to the CustomServers overload that has default values. Each set
 * bit in `defaults` swaps its argument for a default, inside composer.compose(changed).
 */
package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose

/** CustomServers as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun CustomServers(
    modifier: Modifier?, testIds: TestIdPack, text: String, description: String?, endIcon: ServerEndIconState?,
    icon: Int?, flagResName: String, clickable: Boolean, visible: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    // Bits 1, 2, 6 and 9 (testIds, text, flagResName and onClick) are never tested, so those are
    // always passed through.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    CustomServers(
        if (given(0)) modifier!! else Modifier,
        testIds, text,
        if (given(3)) description else null,
        if (given(4)) endIcon else null,
        if (given(5)) icon else null,
        flagResName,
        if (given(7)) clickable else true,
        if (given(8)) visible else true,
        onClick
    )
}
