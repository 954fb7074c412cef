/*
 * Declares FlagCountry, which takes a Composer and a changed mask and hands its five display
 * arguments to AppNameLabel inside the composer's compose call.
 */
package uikit.informationComponents

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import i0.compose

/** The name compiled-form files call AppNameLabel by. */
object FlagCountryKt {
    /**
     * The composer and changed mask go only to compose; modifier, country name, text style and
     * both paddings reach AppNameLabel unchanged and in order.
     */
    fun FlagCountry(
        modifier: Modifier, countryName: String, textStyle: TextStyle, paddingStart: Dp, paddingEnd: Dp,
        composer: Composer, changed: Int
    ) = composer.compose(changed) { AppNameLabel(modifier, countryName, textStyle, paddingStart, paddingEnd) }
}
