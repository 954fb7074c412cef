/*
 * Holds two composable lambdas for a bottom sheet: a pill-shaped drag handle and a full-width
 * coloured filler for the bottom. Both are created once inside an object, so every caller passing
 * them gets the same lambda instances across compositions.
 */
package inputcontrols

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import resources.Colors
import app.ui.theme.Spacing

/**
 * The footer's ColumnScope receiver and callback parameter match the shape a sheet's bottom slot
 * expects, even though the body draws only a fixed-size box.
 */
internal object CustomBottomSheetSingletons {
    // Drag handle shown at the top of the sheet
    val dragHandle: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .padding(Spacing.handlePadding())
                .size(Spacing.handleWidth(), Spacing.spacingSmall())
                .background(colorResource(Colors.sheetHandle), CircleShape)
        )
    }

    // Filler shown at the bottom of the sheet; the dismiss callback is unused
    val footer: @Composable ColumnScope.(() -> Unit) -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(Spacing.sheetFooterSize())
                .background(colorResource(Colors.sheetFooter))
        )
    }
}
