/*
 * Builds a single-line search text field whose placeholder slot swaps between a search icon while
 * the text is empty and a clear icon once any text is entered. Tapping the clear icon sends an
 * empty string to onValueChange. The caller owns the text: the field only renders value and
 * reports edits, so clearing takes effect only if the caller writes the new value back.
 */
@file:JvmName("SearchFieldComposable")

package app.uikit.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.res.stringResource
import app.ui.theme.Spacing
import app.uikit.resources.AppStrings
import inputcontrols.CustomTextField
import inputcontrols.FieldSize
import inputcontrols.IndicatorState

@Composable
fun SearchField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    size: FieldSize = FieldSize.LARGE,
    indicatorState: IndicatorState = IndicatorState.Default,
) {
    // Both icon slots share this height, so swapping icons keeps the same height. LARGE picks the
    // large icon size and every other FieldSize picks the small one.
    val height = if (size == FieldSize.LARGE) Spacing.largeIconSize() else Spacing.smallIconSize()
    // Remembered so the clear icon's clickable keeps one interaction source across recompositions.
    // With indication = null, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    CustomTextField(
        modifier = modifier,
        value = value,
        hint = stringResource(AppStrings.searchHint),
        singleLine = true,
        size = size,
        onValueChange = onValueChange,
        placeholder = {
            AnimatedVisibility(
                modifier = Modifier.height(height),
                visible = value.isEmpty(),
                enter = fadeIn() + scaleIn(),
                exit = scaleOut() + fadeOut()
            ) {
                // Shown only while value is empty. Both icons fade and scale, so one animates in
                // as the other animates out.
                SearchFieldIcons.searchIcon(this)
            }
            AnimatedVisibility(
                modifier = Modifier
                    .height(height)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        // Clears the entered text
                        onClick = remember(onValueChange) { { onValueChange("") } }
                    ),
                visible = value.isNotEmpty(),
                enter = fadeIn() + scaleIn(),
                exit = scaleOut() + fadeOut()
            ) {
                // Visible exactly when the search icon is hidden, because the two visible
                // conditions are complements.
                SearchFieldIcons.clearIcon(this)
            }
        },
        indicatorState = indicatorState
    )
}
