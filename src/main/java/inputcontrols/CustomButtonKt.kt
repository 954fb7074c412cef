/*
 * Maps each compiled-form argument onto CustomButton, putting the default named here in place of
 * any argument whose bit is set. The call then runs on the given composer.
 */
package inputcontrols

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.Spacing
import i0.compose

/** CustomButton as compiled-form files call it: the `defaults` bits mark the arguments left to CustomButton's defaults. */
object CustomButtonKt {
    fun CustomButton(
        testId: String, text: String, modifier: Modifier?, textModifier: Modifier?, style: ButtonStyle?, size: ButtonSize?,
        enabled: Boolean, debounceMillis: Long, startIcon: Int?, endIcon: Int?, onClick: () -> Unit, textAlign: TextAlign?,
        shape: Shape?, maxLines: Int, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.compose(changed) {
        // A clear bit n means argument n was given. For example, defaults = 36 sets bits 2 and 5,
        // which leaves modifier and size to Modifier and ButtonSize.LARGE.
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        // Bits 0, 1 and 10 are never read, so testId, text and onClick always pass through. A
        // given modifier, textModifier, style, size or shape must be non-null, or !! throws.
        CustomButton(
            testId, text,
            if (given(2)) modifier!! else Modifier,
            if (given(3)) textModifier!! else Modifier,
            if (given(4)) style!! else ButtonStyle.Green,
            if (given(5)) size!! else ButtonSize.LARGE,
            if (given(6)) enabled else true,
            if (given(7)) debounceMillis else 500,
            if (given(8)) startIcon else null,
            if (given(9)) endIcon else null,
            onClick,
            if (given(11)) textAlign else TextAlign.Start,
            if (given(12)) shape!! else RoundedCornerShape(Spacing.cornerRadius),
            if (given(13)) maxLines else 1
        )
    }
}
