/*
 * Shows one line of text, the localized available label and the app name joined by a spaced dash,
 * pinned to the top-start corner of a box the caller sizes.
 */
package uikit.informationComponents

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography
import app.textstyle.AppStrings

@Composable
fun AppAvailableLabel(
    modifier: Modifier,
    textModifier: Modifier,
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ){
        // The outer modifier places and sizes the box, while textModifier applies only to the text
        // inside it.
        Text(
            text =
                stringResource(AppStrings.availableLabel) + " - " + stringResource(AppStrings.appName),
            modifier = textModifier,
            color = colorResource(Colors.availableLabelText),
            style = Typography.getTextStyle17(),
        )
    }
}
