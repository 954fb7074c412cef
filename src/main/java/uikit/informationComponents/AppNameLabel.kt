/*
 * Lays out a two-line caption, a country name above the app name in upper case, with an icon
 * beside it. A ConstraintLayout anchors the text column to the parent's top-start corner and
 * anchors the icon to the column. Both lines use the caller's text style and the same label
 * colour.
 */
package uikit.informationComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.text.TextStyle
import androidx.constraintlayout.compose.ConstraintLayout
import app.textstyle.AppStrings
import java.util.Locale

@Composable
fun AppNameLabel(
    modifier: Modifier,
    countryName: String,
    textStyle: TextStyle,
    paddingStart: Dp,
    paddingEnd: Dp
){
    ConstraintLayout(
        modifier = modifier,
    ){
        val (textColumn, icon) = createRefs()

        // Centring the column's children puts the shorter of the two lines in the middle under the
        // longer one.
        Column(
            modifier = Modifier.constrainAs(textColumn) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            },
            horizontalAlignment = Alignment.CenterHorizontally,
        ){
            Text(
                text = countryName,
                color = colorResource(Colors.labelText),
                style = textStyle,
            )
            // Locale.ROOT keeps the upper-casing the same whatever the device language.
            Text(
                text = (stringResource(AppStrings.appName)).uppercase(Locale.ROOT),
                color = colorResource(Colors.labelText),
                style = textStyle,
            )
        }
        // paddingStart and paddingEnd give the icon's width and height
        Image(
            painter = painterResource(Drawables.appNameIcon),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon) {
                    // Linking to the column rather than the parent keeps the icon level with the
                    // first line and moves it right as the wider text line widens the column.
                    top.linkTo(textColumn.top)
                    start.linkTo(textColumn.end)
                }
                .size(paddingStart, paddingEnd),
            contentScale = ContentScale.FillBounds,
        )
    }
}
