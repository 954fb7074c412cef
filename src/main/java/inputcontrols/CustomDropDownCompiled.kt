/*
 * Passes a CustomDropDown call on to the CustomDropDown overload that has default values. The
 * caller supplies every argument plus a `defaults` bit mask, and the two colours arrive as packed
 * Long values that are rebuilt into Color. The call runs inside composer.compose(changed).
 */
package inputcontrols

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import app.ui.theme.Spacing
import i0.compose
import resources.Colors

/**
 * CustomDropDown as compiled-form files call it: colours come packed in a Long, and the `defaults` bits mark the
 * arguments left to its defaults.
 */
fun CustomDropDown(
    modifier: Modifier?, text: String, isArrowDown: Boolean, isOnEnabled: Boolean, dropDownSize: DropDownSize?,
    onClick: () -> Unit, shape: Shape?, backgroundColor: Long, borderColor: Long,
    composer: Composer, changed: Int, defaults: Int
) = composer.compose(changed) {
    // Bit n stands for argument n, counted from 0, and a clear bit means the caller gave that
    // argument. For example, defaults = 132 (bits 7 and 2) leaves backgroundColor and isArrowDown
    // to their defaults.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // Bits 1 and 5 (text and onClick) are never tested, so those two are always passed through.
    // When bit 0, 4 or 6 is clear, the matching argument must not be null, or !! throws.
    CustomDropDown(
        if (given(0)) modifier!! else Modifier,
        text,
        if (given(2)) isArrowDown else true,
        if (given(3)) isOnEnabled else true,
        if (given(4)) dropDownSize!! else DropDownSize.LARGE,
        onClick,
        if (given(6)) shape!! else RoundedCornerShape(Spacing.CornerRadiusLarge),
        if (given(7)) Color(backgroundColor.toULong()) else colorResource(Colors.colorButtonPrimary),
        if (given(8)) Color(borderColor.toULong()) else colorResource(android.R.color.transparent)
    )
}
