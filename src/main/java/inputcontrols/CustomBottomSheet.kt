/*
 * Shows a modal bottom sheet with rounded top corners, no drag handle and a background taken from
 * a color resource id. The content lambda receives a closer that animates the sheet away before
 * calling onDismiss. System dismissals, such as a tap outside, call onDismiss directly.
 */
package inputcontrols

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource

import kotlinx.coroutines.launch

import nh.R

import app.ui.theme.defaultPadding

/**
 * The color parameter is a color resource id, not a color value; it is resolved through
 * colorResource.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomBottomSheet(
    onDismiss: () -> Unit,
    color: Int = R.color.bottom_sheet_background,
    skipPartiallyExpanded: Boolean = true,
    isClosable: Boolean = true,
    content: @Composable ColumnScope.(onDismissBottomSheet: () -> Unit) -> Unit
) {

    // With skipPartiallyExpanded at its default of true, the sheet opens straight to full height
    // with no half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
    )

    val scope = rememberCoroutineScope()

    // Hides the sheet with its animation before reporting the dismissal
    val onDismissBottomSheet: () -> Unit = remember(onDismiss) {
        {
            // hide suspends until the animation ends. If the coroutine is cancelled first,
            // onDismiss is not called.
            scope.launch {
                modalBottomSheetState.hide()
                onDismiss()
            }
        }
    }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = modalBottomSheetState,
        containerColor = colorResource(color),
        shape = RoundedCornerShape(topStart = defaultPadding, topEnd = defaultPadding),
        dragHandle = {},
        // A sheet that is not closable ignores the back press.
        properties = ModalBottomSheetProperties(shouldDismissOnBackPress = isClosable),
        content = {
            content(onDismissBottomSheet)
        }
    )
}
