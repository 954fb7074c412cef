package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose

/** CustomMarketButton as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun CustomMarketButton(
    modifier: Modifier?, textValue: String, iconRes: Int, isEnabled: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    CustomMarketButton(
        if (defaults and 1 == 0) modifier!! else Modifier,
        textValue,
        iconRes,
        if (defaults and 8 == 0) isEnabled else true,
        onClick
    )
}
