package inputcontrols

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.compose

/** CustomListBox as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun CustomListBox(
    modifier: Modifier?, text: String, size: Size?, enabled: Boolean, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    CustomListBox(
        if (defaults and 1 == 0) modifier!! else Modifier,
        text,
        if (defaults and 4 == 0) size!! else Size.LARGE,
        if (defaults and 8 == 0) enabled else true,
        onClick
    )
}
