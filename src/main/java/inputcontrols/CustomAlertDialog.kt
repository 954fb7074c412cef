/*
 * Draws a centered alert dialog whose content depends on the strings passed in. An empty title or
 * message leaves that text out, an empty negative label leaves out the negative button, and a null
 * positive label falls back to a string resource. The alertType only switches the title color.
 * Button clicks and dismiss requests go straight to the given callbacks, and nothing here closes
 * the dialog, so the caller decides when it leaves the composition.
 */
package inputcontrols

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import nh.R

import app.ui.theme.bodyTextStyle
import app.ui.theme.buttonMinWidth
import app.ui.theme.defaultPadding
import app.ui.theme.dialogCornerRadius
import app.ui.theme.titleTextStyle

/**
 * Only positiveButtonClick is required. By default the title is capped at 2 lines and the message
 * at 4, and longer text is cut off with an ellipsis.
 */
@Composable
fun CustomAlertDialog(
    title: String = "",
    message: String = "",
    positiveButtonText: String? = null,
    negativeButtonText: String = "",
    titleMaxLines: Int = 2,
    messageMaxLines: Int = 4,
    positiveButtonClick: () -> Unit,
    negativeButtonClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    alertType: AlertType = AlertType.DEFAULT
) {
    // The buttons slot receives the whole custom row, so the dialog shows no default buttons of
    // its own.
    AlertDialog(
        backgroundColor = colorResource(R.color.alert_dialog_background),
        shape = RoundedCornerShape(dialogCornerRadius),
        modifier = Modifier.wrapContentHeight(),
        onDismissRequest = onDismissRequest,
        buttons = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultPadding, vertical = defaultPadding),
                horizontalArrangement = Arrangement.spacedBy(defaultPadding, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The negative button is only shown when it has a label
                if (negativeButtonText.isNotEmpty()) {
                    // The negative button is drawn with the secondary style and large size, while
                    // the positive one keeps the CustomButton defaults.
                    CustomButton(
                        "id_alert_button_negative",
                        negativeButtonText,
                        Modifier.defaultMinSize(minWidth = buttonMinWidth),
                        style = ButtonStyle.Secondary,
                        size = ButtonSize.LARGE,
                        onClick = negativeButtonClick
                    )
                }

                // The positive button is always shown. Only null triggers the resource fallback,
                // so an empty string gives a button with a blank label.
                CustomButton(
                    "id_alert_button_positive",
                    positiveButtonText ?: stringResource(R.string.alert_dialog_positive_button),
                    Modifier.defaultMinSize(minWidth = buttonMinWidth),
                    onClick = positiveButtonClick
                )
            }
        },
        title = {
            Column(verticalArrangement = Arrangement.spacedBy(defaultPadding)) {
                // Title and message share the title slot's column, so when both are present they
                // are spaced by defaultPadding. When both are empty, the column stays empty.
                if (title.isNotEmpty()) {
                    // The explicit Normal weight overrides any weight set in titleTextStyle, and
                    // an ERROR alert takes the error title color.
                    Text(
                        text = title,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(
                            if (alertType == AlertType.ERROR) R.color.alert_dialog_title_error
                            else R.color.alert_dialog_title
                        ),
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = titleMaxLines,
                        style = titleTextStyle
                    )
                }
                if (message.isNotEmpty()) {
                    Text(
                        text = message,
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.alert_dialog_message),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = messageMaxLines,
                        style = bodyTextStyle
                    )
                }
            }
        }
    )
}
