/*
 * Builds KeyboardOptions from seven arguments plus a defaults mask, in which a set bit n drops
 * argument n in favour of the KeyboardOptions default.
 */
package z

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList

/** KeyboardOptions' constructor with its defaults mask (bit n set: the n-th argument is left to its default). */
fun y_2(
    capitalization: Any, autoCorrectEnabled: Boolean?, keyboardType: KeyboardType, imeAction: ImeAction,
    platformImeOptions: PlatformImeOptions?, showKeyboardOnFocus: Boolean?, hintLocales: LocaleList?, defaults: Int,
    marker: Any?
): KeyboardOptions {
    // given(n) is true when bit n is clear. For example, defaults = 5 (bits 0 and 2) drops
    // capitalization and keyboardType and keeps the rest.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // capitalization arrives untyped and is cast only when its bit is clear, so a value whose bit
    // is set is never checked.
    return KeyboardOptions(
        if (given(0)) capitalization as KeyboardCapitalization else KeyboardCapitalization.Unspecified,
        if (given(1)) autoCorrectEnabled else null,
        if (given(2)) keyboardType else KeyboardType.Unspecified,
        if (given(3)) imeAction else ImeAction.Unspecified,
        if (given(4)) platformImeOptions else null,
        if (given(5)) showKeyboardOnFocus else null,
        if (given(6)) hintLocales else null,
    )
}
