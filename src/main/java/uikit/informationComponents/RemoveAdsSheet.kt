/*
 * Shows a bottom sheet that offers ad removal: a diamond image and a title, a scrollable list of
 * nine feature bullets with a scrollbar, and two equal-width buttons. RemoveAdsSheet emits nothing
 * while visible is false; when it is true, it passes onClose to CustomBottomSheet and builds the
 * content in a lambda that receives a close function from that sheet. Both buttons call that close
 * function inside a coroutine launched from a composition-bound scope. The remove-ads button then
 * calls onButtonClick, while the free button only closes. The sheet stays in composition only
 * while the caller keeps visible true.
 */
package uikit.informationComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import v.t0_2

import inputcontrols.ButtonSize
import inputcontrols.ButtonStyle
import inputcontrols.CustomBottomSheet
import inputcontrols.CustomButton
import modifiers.testTag
import scroll.VerticalScrollbar
import scroll.rememberScrollbarState
import scroll.scrollableWithScrollbar
import theme.bulletSpacing
import theme.getTextStyle19
import theme.getTextStyle29
import theme.imageSize
import theme.spacingExtraSmall
import theme.spacingMedium
import theme.spacingSmall
import uikit.R

/**
 * visible gates all output. onButtonClick is reached only from the remove-ads button, after the
 * close call. onClose goes straight to CustomBottomSheet and is not invoked anywhere else in this
 * function.
 */
@Composable
fun RemoveAdsSheet(visible: Boolean,
                   onButtonClick: () -> Unit,
                   onClose: () -> Unit) {

    // Create a new scope
    val scope: CoroutineScope = rememberCoroutineScope()
    // Check if visible is true
    if (visible) {
        // closeLambda is supplied by CustomBottomSheet. Both buttons below call it, and it is the
        // only way this content asks the sheet to close.
        CustomBottomSheet(onClose) { closeLambda: () -> Unit ->
            // Define the view
            Column(
                modifier = t0_2.b(
                    Modifier
                        .testTag("id_premium_features_view_card")
                        .padding(horizontal = spacingMedium)
                        .padding(bottom = spacingMedium)
                )
            ) {
                // A null contentDescription marks the diamond as decorative, so accessibility
                // services skip it. Its size comes from the theme's imageSize.
                Image(
                    modifier = Modifier
                        .size(imageSize)
                        .testTag("id_premium_features_view_image_diamond"),
                    painter = painterResource(id = R.drawable.ic_diamond),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(spacingSmall))
                // The title and the features heading resolve text_primary with colorResource. The
                // bullets below instead receive text_secondary as a raw resource id through
                // textColor.
                Text(
                    modifier = Modifier.testTag("id_premium_features_view_tv_title"),
                    text = stringResource(id = R.string.remove_ads_title),
                    color = colorResource(id = R.color.text_primary),
                    style = getTextStyle29()
                )
                Spacer(modifier = Modifier.height(spacingMedium))
                val scrollState = rememberScrollbarState()
                // Weight 1 with fill = false lets this box take at most the height left after the
                // header and the button row, but shrink to its content when the list is short.
                // With a tall feature list, the buttons therefore stay on screen and only this box
                // scrolls.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1.0F, fill = false)
                ) {
                    // scrollableWithScrollbar and VerticalScrollbar share the same scrollState, so
                    // the bar drawn below follows this column's scroll position.
                    Column(
                        modifier = Modifier.scrollableWithScrollbar(scrollState)
                    ) {
                        // This spacer and the closing medium spacer sit inside the scrolled
                        // column, so they scroll along with the bullets rather than staying fixed
                        // around the list.
                        Spacer(modifier = Modifier.height(spacingMedium))
                        Text(
                            modifier = Modifier.testTag("id_premium_features_view_tv_features_title"),
                            text = stringResource(id = R.string.premium_features_title),
                            color = colorResource(id = R.color.text_primary),
                            style = getTextStyle19()
                        )
                        Spacer(modifier = Modifier.height(spacingSmall))
                        // Nine BulletList items follow, one for each of the strings
                        // premium_feature_1 through premium_feature_9. Each has a test tag with
                        // the matching suffix and is separated from the next by an extra-small
                        // spacer. Adding a feature means a new string, a new tag and another
                        // spacer in the same pattern.
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_1"),
                            itemText = stringResource(id = R.string.premium_feature_1),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_2"),
                            itemText = stringResource(id = R.string.premium_feature_2),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_3"),
                            itemText = stringResource(id = R.string.premium_feature_3),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_4"),
                            itemText = stringResource(id = R.string.premium_feature_4),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_5"),
                            itemText = stringResource(id = R.string.premium_feature_5),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_6"),
                            itemText = stringResource(id = R.string.premium_feature_6),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_7"),
                            itemText = stringResource(id = R.string.premium_feature_7),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_8"),
                            itemText = stringResource(id = R.string.premium_feature_8),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingExtraSmall))
                        // This is the last bullet, so it is followed by a medium spacer instead of
                        // the extra-small one used between items.
                        BulletList(
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_9"),
                            itemText = stringResource(id = R.string.premium_feature_9),
                            textColor = R.color.text_secondary,
                            arrangement = Arrangement.spacedBy(bulletSpacing),
                        )
                        Spacer(modifier = Modifier.height(spacingMedium))
                    }
                    // Box stacks its children, so the scrollbar is drawn over the list's right
                    // edge, centred vertically, and does not take width from the list.
                    VerticalScrollbar(scrollState, Modifier.align(Alignment.CenterEnd))
                }
                Spacer(modifier = Modifier.height(spacingMedium))

                // Each button has weight 1, so the two split the row's width equally after the
                // spacingMedium gap. For example, a 360dp row with a 16dp gap gives each button
                // 172dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(spacingMedium),
                ) {
                    CustomButton(
                        testId = "id_premium_features_view_button_remove_ads",
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.remove_ads),
                        style = ButtonStyle.GreenStroke,
                        size = ButtonSize.LARGE,
                        onClick = {
                            scope.launch {
                                // closeLambda runs first and onButtonClick only after it returns,
                                // both inside the same launched coroutine. Swapping them would
                                // call the caller's handler before the close request is made.
                                closeLambda()
                                onButtonClick()
                            }
                        },
                    )
                    CustomButton(
                        testId = "id_premium_features_view_button_free",
                        modifier = Modifier.weight(1f),
                        text = stringResource(id = R.string.continue_for_free),
                        style = ButtonStyle.Green,
                        size = ButtonSize.LARGE,
                        onClick = {
                            scope.launch {
                                // The free path only requests the close. It reports nothing to the
                                // caller beyond whatever CustomBottomSheet does with onClose.
                                closeLambda()
                            }
                        },
                    )
                }
            }
        }
    }
}
