/*
 * Renders single-line, centered text on a background as a list entry, and a bottom sheet that
 * lists such entries so one can be picked. ListBoxSheet composes nothing unless show is true; it
 * then opens CustomBottomSheet with a lazy column holding one CustomListBox per item, and passes
 * the tapped item to onSelect. Dismissing the sheet calls onClose. Size chooses between a larger
 * and a smaller text style and vertical padding.
 */
package inputcontrols

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.collections.immutable.ImmutableList

@Composable
fun CustomListBox(
    modifier: Modifier = Modifier,
    text: String,
    size: Size = Size.LARGE,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    val textColor = colorResource(R.color.text_gray)

    // Any size other than LARGE gets the smaller style and, below, the smaller padding.
    val textStyle = if (size == Size.LARGE)
        ThemeTypography.LargeTextBig400
    else
        ThemeTypography.LargeTextSmall400

    val backgroundColor = colorResource(R.color.bg_500)

    val verticalPadding = if (size == Size.LARGE)
        ThemeDimen.spaceP3
    else
        ThemeDimen.spaceM

    // Only an enabled box reacts to clicks
    val clickableModifier = if (enabled) {
        // Padding is added after clickable in the chain, so the touch area covers the padded box,
        // not just the text.
        modifier.background(backgroundColor).clickable { onClick() }
    } else {
        modifier.background(backgroundColor)
    }
    Text(
        text = text,
        modifier = clickableModifier.padding(horizontal = ThemeDimen.spaceDefault, vertical = verticalPadding),
        color = textColor,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle
    )
}

@Composable
fun ListBoxSheet(
    show: Boolean,
    items: ImmutableList<ListBoxSheetItem>,
    onClose: () -> Unit,
    onSelect: (ListBoxSheetItem) -> Unit,
) {
    // When show turns false the sheet leaves composition, so the caller must flip show back after
    // onClose or onSelect.
    if (show) {
        CustomBottomSheet(
            onDismiss = onClose,
            color = R.color.bg_800
        ) {
            LazyColumn(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
                // Rows here use the default LARGE size and are always enabled.
                items(items) { item ->
                    CustomListBox(
                        modifier = Modifier.fillMaxWidth(),
                        text = item.title,
                        onClick = { onSelect(item) }
                    )
                }
            }
        }
    }
}
