/*
 * Passes a CustomTextField call that carries all sixteen arguments, plus a `defaults` mask, on to
 * the CustomTextField overload that has default values. Bits 0 to 15 each match one argument in
 * order, and a set bit replaces that argument with its default. The call runs inside
 * composer.compose(changed).
 */
package inputcontrols

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.theme.Typography
import i0.compose

/** CustomTextField as compiled-form files call it: the `defaults` bits mark the arguments left to its defaults. */
fun CustomTextField(
    modifier: Modifier?, value: String, hint: String, minLines: Int, singleLine: Boolean, size: CustomTextFieldSize?,
    textStyle: TextStyle?, keyboardOptions: KeyboardOptions?, visualTransformation: VisualTransformation?, onClick: (() -> Unit)?,
    onValueChange: (String) -> Unit, onFocusChanged: ((FocusState) -> Unit)?, placeholder: (@Composable () -> Unit)?,
    indicatorState: IndicatorState?, enabled: Boolean, readOnly: Boolean,
    composer: Composer, changed: Int, changed1: Int, defaults: Int
) = composer.compose(changed) {
    // For example, defaults = 24 sets bits 3 and 4, so minLines falls back to 1 and singleLine to
    // false, while every other argument is taken as passed.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // Bits 1, 2 and 10 (value, hint and onValueChange) are never tested. When the bit for size,
    // textStyle, keyboardOptions, visualTransformation, onClick or indicatorState is clear, that
    // argument must not be null, or !! throws. By default onClick does nothing, while
    // onFocusChanged and placeholder are null.
    CustomTextField(
        if (given(0)) modifier!! else Modifier,
        value,
        hint,
        if (given(3)) minLines else 1,
        if (given(4)) singleLine else false,
        if (given(5)) size!! else CustomTextFieldSize.LARGE,
        if (given(6)) textStyle!! else Typography.body3Regular(),
        if (given(7)) keyboardOptions!! else KeyboardOptions(keyboardType = KeyboardType.Text),
        if (given(8)) visualTransformation!! else VisualTransformation.None,
        if (given(9)) onClick!! else ({}),
        onValueChange,
        if (given(11)) onFocusChanged else null,
        if (given(12)) placeholder else null,
        if (given(13)) indicatorState!! else IndicatorState.None,
        if (given(14)) enabled else true,
        if (given(15)) readOnly else false
    )
}
