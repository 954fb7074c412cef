package uikit.informationComponents

import androidx.compose.runtime.Composable

/**
 * The message sheet under the name the splash calls: a click closes the sheet (which reports the
 * dismissal) and then runs the action. While the primary action is loading it is not offered.
 */
@Composable
fun MessageBoxSheetWithActions(
    isVisible: Boolean,
    title: String,
    description: String,
    primaryAction: MessageBoxAction,
    secondaryAction: MessageBoxAction,
    isPrimaryButtonLoading: Boolean,
    dismiss: () -> Unit,
) = MessageBoxSheet(
    visible = isVisible,
    title = title,
    description = description,
    primaryAction = primaryAction.takeUnless { isPrimaryButtonLoading },
    secondaryAction = secondaryAction,
    onClose = dismiss,
)
