/*
 * Shows a bottom sheet with a title, a description and up to two action buttons described by
 * MessageBoxAction values, in two overloads. Both compose nothing while visible is false.
 * Otherwise they open CustomBottomSheet, whose content lambda supplies closeLambda, and wire each
 * button so that closeLambda runs before the action's onClick when closeSheetOnClick is set. The
 * second overload adds isClosable, which is passed to CustomBottomSheet, and isHorizontal, which
 * picks a side-by-side row or a stacked column; it builds its buttons through the private
 * MessageBoxActionButton. The secondary button is always outlined and given a drawn border, the
 * primary never.
 */
package uikit.informationComponents

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import inputcontrols.ButtonSize
import inputcontrols.ButtonStyle
import inputcontrols.CustomBottomSheet
import inputcontrols.CustomButton
import app.ui.theme.Spacing
import app.ui.theme.Typography
import uikit.R

/**
 * In this overload a button click closes the sheet before running the action when the action's
 * closeSheetOnClick holds. isClosable is not passed, so CustomBottomSheet's default applies.
 */
@Composable
fun MessageBoxSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    description: String,
    primaryAction: MessageBoxAction? = null,
    secondaryAction: MessageBoxAction? = null,
    onClose: () -> Unit
) {
    // The scope is created before the visible check, so it stays in composition when visible flips
    // and is only cancelled when MessageBoxSheet itself leaves composition; click coroutines
    // launched here are not tied to the sheet's own lifetime.
    val scope = rememberCoroutineScope()

    // With visible false nothing below is composed, so the sheet is removed outright rather than
    // animated closed; animated closing goes through closeLambda.
    if (visible) {
        // onClose is handed to the sheet as its dismiss callback, so it is the path taken when the
        // sheet is dismissed outside the action buttons.
        CustomBottomSheet(
            onDismiss = onClose
        ) { closeLambda ->
            Column(
                modifier = modifier.padding(Spacing.sheetPadding()).navigationBarsPadding()
            ) {
                // Vertical rhythm is large space, title, medium space, description, small space,
                // buttons; changing these spacers shifts the whole layout.
                Spacer(modifier = Modifier.height(Spacing.largeSpace()))

                // Title
                Text(
                    text = title,
                    color = colorResource(R.color.title_text),
                    lineHeight = 28.sp,
                    style = Typography.getTextStyle29()
                )

                Spacer(modifier = Modifier.height(Spacing.mediumSpace()))

                // Description
                Text(
                    text = description,
                    color = colorResource(R.color.description_text),
                    lineHeight = 22.sp,
                    style = Typography.getTextStyle03()
                )

                Spacer(modifier = Modifier.height(Spacing.smallSpace()))

                // Each present button has weight 1f, so two buttons split the row evenly after
                // spacing; for example, 328 dp of width with 8 dp of spacing gives 160 dp each.
                // Secondary sits left, primary right. With both actions null the row is empty and
                // only the texts show.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.buttonSpacing())
                ) {
                    // Secondary action button, outlined
                    if (secondaryAction != null) {
                        // The border is added on the modifier around CustomButton, not by its
                        // style, so it follows the corner radius from Spacing; this button also
                        // passes the action's endIconRes, unlike the primary one.
                        CustomButton(
                            testId = secondaryAction.tag,
                            text = stringResource(secondaryAction.textRes),
                            modifier = Modifier
                                .weight(1f)
                                .border(
                                    Spacing.borderWidth,
                                    colorResource(R.color.button_border),
                                    RoundedCornerShape(Spacing.cornerRadius())
                                ),
                            style = ButtonStyle.OUTLINE,
                            size = ButtonSize.LARGE,
                            startIcon = secondaryAction.iconRes,
                            endIcon = secondaryAction.endIconRes,
                            onClick = {
                                scope.launch {
                                    // Both branches run inside the launched coroutine here, so
                                    // onClick is always deferred to the coroutine even when the
                                    // sheet is not being closed, and it runs only after
                                    // closeLambda has returned.
                                    if (secondaryAction.closeSheetOnClick) closeLambda()
                                    secondaryAction.onClick()
                                }
                            }
                        )
                    }

                    // Primary action button
                    if (primaryAction != null) {
                        CustomButton(
                            testId = primaryAction.tag,
                            text = stringResource(primaryAction.textRes),
                            modifier = Modifier.weight(1f),
                            style = ButtonStyle.PRIMARY,
                            size = ButtonSize.LARGE,
                            startIcon = primaryAction.iconRes,
                            onClick = {
                                scope.launch {
                                    if (primaryAction.closeSheetOnClick) closeLambda()
                                    primaryAction.onClick()
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Same content as the overload above, but with isClosable forwarded to the sheet and a choice of
 * button layout; the buttons come from MessageBoxActionButton, which shows no end icon.
 */
@Composable
fun MessageBoxSheet(
    modifier: Modifier = Modifier,
    visible: Boolean,
    title: String,
    description: String,
    primaryAction: MessageBoxAction? = null,
    secondaryAction: MessageBoxAction? = null,
    onClose: () -> Unit,
    isClosable: Boolean = true,
    isHorizontal: Boolean = true
) {
    // Declared above the visible check for the same reason as in the first overload, keeping
    // launched close-then-act coroutines alive across visibility changes.
    val scope = rememberCoroutineScope()

    if (visible) {
        // isClosable defaults to true here and is passed explicitly, whereas the first overload
        // relies on CustomBottomSheet's own default.
        CustomBottomSheet(
            onDismiss = onClose,
            isClosable = isClosable
        ) { closeLambda ->
            Column(
                modifier = modifier.padding(Spacing.sheetPadding()).navigationBarsPadding()
            ) {
                Spacer(modifier = Modifier.height(Spacing.largeSpace()))

                // Title
                Text(
                    text = title,
                    color = colorResource(R.color.title_text),
                    lineHeight = 28.sp,
                    style = Typography.getTextStyle29()
                )

                Spacer(modifier = Modifier.height(Spacing.mediumSpace()))

                // Description
                Text(
                    text = description,
                    color = colorResource(R.color.description_text),
                    lineHeight = 22.sp,
                    style = Typography.getTextStyle03()
                )

                Spacer(modifier = Modifier.height(Spacing.smallSpace()))

                // Row layout keeps secondary on the left and primary on the right; the column
                // layout reverses the reading order, putting primary first.
                if (isHorizontal) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(Spacing.buttonSpacing())
                    ) {
                        // Secondary action button, outlined
                        if (secondaryAction != null) {
                            // The border modifier is built here and passed through
                            // MessageBoxActionButton unchanged, so outlined styling plus border
                            // stays the secondary button's look in both layouts.
                            MessageBoxActionButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .border(
                                        Spacing.borderWidth,
                                        colorResource(R.color.button_border),
                                        RoundedCornerShape(Spacing.cornerRadius())
                                    ),
                                content = secondaryAction,
                                style = ButtonStyle.OUTLINE,
                                onClick = {
                                    if (secondaryAction.closeSheetOnClick) {
                                        // Only the closing path is launched, since closeLambda is
                                        // called from a coroutine; onClick waits until closeLambda
                                        // returns.
                                        scope.launch {
                                            closeLambda()
                                            secondaryAction.onClick()
                                        }
                                    } else {
                                        // Without closing, onClick runs synchronously inside the
                                        // click callback, unlike the first overload, which always
                                        // launches.
                                        secondaryAction.onClick()
                                    }
                                }
                            )
                        }

                        // Primary action button
                        if (primaryAction != null) {
                            MessageBoxActionButton(
                                modifier = Modifier.weight(1f),
                                content = primaryAction,
                                style = ButtonStyle.PRIMARY,
                                onClick = {
                                    if (primaryAction.closeSheetOnClick) {
                                        scope.launch {
                                            closeLambda()
                                            primaryAction.onClick()
                                        }
                                    } else {
                                        primaryAction.onClick()
                                    }
                                }
                            )
                        }
                    }
                } else {
                    // Stacked buttons are separated by sheetPadding, not buttonSpacing as in the
                    // row, and each takes fillMaxWidth instead of a weight.
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Spacing.sheetPadding())
                    ) {
                        // Buttons stacked vertically, primary on top
                        if (primaryAction != null) {
                            // Primary comes first in this column so it appears above the
                            // secondary; a null action simply leaves its slot out with no gap.
                            MessageBoxActionButton(
                                modifier = Modifier.fillMaxWidth(),
                                content = primaryAction,
                                style = ButtonStyle.PRIMARY,
                                onClick = {
                                    if (primaryAction.closeSheetOnClick) {
                                        scope.launch {
                                            closeLambda()
                                            primaryAction.onClick()
                                        }
                                    } else {
                                        primaryAction.onClick()
                                    }
                                }
                            )
                        }

                        // Secondary comes second in the column and keeps the same border and
                        // outlined style as in the row layout.
                        if (secondaryAction != null) {
                            MessageBoxActionButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .border(
                                        Spacing.borderWidth,
                                        colorResource(R.color.button_border),
                                        RoundedCornerShape(Spacing.cornerRadius())
                                    ),
                                content = secondaryAction,
                                style = ButtonStyle.OUTLINE,
                                onClick = {
                                    if (secondaryAction.closeSheetOnClick) {
                                        scope.launch {
                                            closeLambda()
                                            secondaryAction.onClick()
                                        }
                                    } else {
                                        secondaryAction.onClick()
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shared builder for the second overload's buttons; it fixes the size to LARGE and takes text,
 * test tag and start icon from the action, leaving click behaviour to the caller.
 */
@Composable
private fun MessageBoxActionButton(
    modifier: Modifier,
    content: MessageBoxAction,
    style: ButtonStyle,
    onClick: () -> Unit
) {
    // No endIcon is passed here, so an action's endIconRes has no effect on buttons built through
    // this helper.
    CustomButton(
        testId = content.tag,
        text = stringResource(content.textRes),
        modifier = modifier,
        style = style,
        size = ButtonSize.LARGE,
        startIcon = content.iconRes,
        onClick = onClick
    )
}
