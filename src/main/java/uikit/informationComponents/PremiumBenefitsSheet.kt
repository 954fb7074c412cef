/*
 * Shows a bottom sheet that presents premium features: a diamond icon, a title, nine scrollable
 * feature entries, a proceed button and a minimum-price line. The caller decides whether the sheet
 * exists through visible, and CustomBottomSheet receives onClose as its dismiss handler.
 * CustomBottomSheet also hands its content a close lambda. The proceed button runs the caller's
 * onButtonClick first and then that close lambda, both in one coroutine. The scroll state is
 * shared between the feature list and a scrollbar overlay, so the bar follows the list's position.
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import kotlinx.coroutines.launch

import inputcontrols.CustomBottomSheet
import inputcontrols.CustomButton
import inputcontrols.ButtonSize
import inputcontrols.ButtonStyle
import app.ui.resources.Colors
import app.ui.resources.Drawables
import app.ui.resources.AppStrings
import app.ui.theme.Spacing
import app.ui.theme.Typography
import uikit.scroll.VerticalScrollBar
import uikit.scroll.rememberScrollState
import uikit.scroll.verticalScroll
import uikit.testing.testTag

/**
 * The caller owns visibility: the sheet appears only while visible is true. onButtonClick is the
 * only hook for the proceed action, and the sheet closes itself afterwards through
 * CustomBottomSheet's own close lambda rather than through this function's parameters.
 */
@Composable
fun PremiumBenefitsSheet(
    visible: Boolean,
    onButtonClick: () -> Unit,
    onClose: () -> Unit
) {
    // The scope is remembered on every composition, whether or not the sheet is shown, so the call
    // order stays stable. Coroutines launched from it are cancelled when this composable leaves
    // the composition.
    val scope = rememberCoroutineScope()
    // When visible is false nothing is emitted at all, and onClose is never called.
    if (visible) {
        // closeLambda comes from CustomBottomSheet and is used below by the proceed button, so a
        // button tap closes the sheet through the sheet's own path instead of waiting for the
        // caller to flip visible.
        CustomBottomSheet(onDismiss = onClose) { closeLambda ->
            Column(
                modifier = Modifier
                    .testTag("id_premium_features_view_card")
                    .padding(Spacing.sectionSpacing())
                    .navigationBarsPadding()
            ) {
                // Width and height both use iconSize, so the icon is square. A null
                // contentDescription makes accessibility services treat the image as decorative.
                Image(
                    painter = painterResource(Drawables.diamond),
                    modifier = Modifier
                        .width(Spacing.iconSize())
                        .height(Spacing.iconSize())
                        .testTag("id_premium_features_view_image_diamond"),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(Spacing.iconSpacing()))
                Text(
                    text = stringResource(AppStrings.premiumFeaturesTitle),
                    modifier = Modifier.testTag("id_premium_features_view_tv_title"),
                    color = colorResource(Colors.textPrimary),
                    style = Typography.getTitleTextStyle()
                )
                Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                // This one state object is passed both to the scrolling Column and to
                // VerticalScrollBar. Replacing it in only one of the two places would leave the
                // scrollbar out of step with the list.
                val scrollState = rememberScrollState()
                // weight(1f, fill = false) limits the Box to the height left over after the title,
                // button and price. Because fill is false, a short list keeps its natural height
                // instead of stretching the sheet. A list taller than the leftover space is capped
                // at that height and scrolls inside the Box.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                ) {
                    Column(modifier = Modifier.verticalScroll(scrollState)) {
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        // The nine feature entries differ only in their string resource and test
                        // tag, and each one is preceded by an itemSpacing Spacer. A new feature
                        // needs all three pieces, with the tag following the numbering. The colour
                        // is passed as a resource reference here, whereas the Text calls in this
                        // file resolve theirs with colorResource.
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature1),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_1"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature2),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_2"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature3),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_3"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature4),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_4"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature5),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_5"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature6),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_6"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature7),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_7"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature8),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_8"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        StyledRichText(
                            text = stringResource(AppStrings.premiumFeature9),
                            modifier = Modifier
                                .fillMaxWidth()
                                .testTag("id_premium_features_view_tv_feature_9"),
                            colorRes = Colors.featureText,
                            arrangement = Arrangement.spacedBy(Spacing.featureSpacing())
                        )
                        // The last spacer is larger (sectionSpacing) and sits inside the scrolling
                        // content, so it adds extra space after the ninth feature.
                        Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                    }
                    // The scrollbar is declared after the Column, so the Box draws it on top of
                    // the list, at the vertical centre of the right edge.
                    VerticalScrollBar(scrollState, Modifier.align(Alignment.CenterEnd))
                }
                Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                // The Row has a single child, and that child has weight 1f, so the button spans
                // the full width. spacedBy only takes effect if a second child is added.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.sectionSpacing())
                ) {
                    // The test tag passed as testId here follows the same
                    // id_premium_features_view_ prefix as the modifier tags elsewhere in this
                    // sheet.
                    CustomButton(
                        testId = "id_premium_features_view_button_proceed_to_order",
                        text = stringResource(AppStrings.proceedToOrder),
                        modifier = Modifier.weight(1f),
                        style = ButtonStyle.Green,
                        size = ButtonSize.LARGE,
                        onClick = {
                            scope.launch {
                                // The caller's action runs before the sheet is asked to close,
                                // while the sheet is still on screen. If onButtonClick throws, the
                                // coroutine ends before closeLambda is reached.
                                onButtonClick()
                                // Runs only after onButtonClick returns, in the same launched
                                // coroutine.
                                closeLambda()
                            }
                        }
                    )
                }
                // priceSpacing separates the button from the price note, replacing the
                // sectionSpacing used between the larger blocks above.
                Spacer(modifier = Modifier.height(Spacing.priceSpacing()))
                // align(CenterHorizontally) centres only this text. The other children of the
                // Column keep its default start alignment.
                Text(
                    text = stringResource(AppStrings.premiumMinPrice),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .testTag("id_premium_features_view_min_price"),
                    color = colorResource(Colors.textPrimary),
                    style = Typography.getTextStyle11()
                )
            }
        }
    }
}
