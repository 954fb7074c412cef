/*
 * Renders the menu screen on top of HomeViewModel: three bottom sheets whose visibility comes from
 * the screen State, a navigation bar with a back action, a scrollable rounded card listing every
 * entry of Screen.screens, and a rate-app button pinned to the bottom. Every user action except
 * back is turned into a HomeEvent and passed to the eventHandler supplied by BaseComposeScreen, so
 * what Dismiss, OpenPlayStore, RemindLater and MenuItemClicked do is decided by the view model.
 * Back navigation is handled locally by popping the NavController back stack.
 */
package app.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.main.HomeViewModel
import app.main.Event as HomeEvent
import app.ui.compose.BaseComposeScreen
import app.ui.theme.Colors
import app.ui.theme.Drawables
import app.ui.theme.Spacing
import app.ui.theme.Typography
import app.ui.theme.AppStrings
import app.navigation.Screen
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.NavigationBarButton
import app.uikit.navigation.NavigationBarStyle
import app.uikit.scroll.ScrollIndicator
import app.uikit.scroll.rememberScrollState
import app.uikit.scroll.verticalScroll
import app.uikit.testing.addTestTag
import inputcontrols.CustomButton
import inputcontrols.CustomMenuButton
import inputcontrols.CustomMenuButtonIcon
import menu.RateAppSheet
import org.koin.androidx.compose.koinViewModel
import uikit.informationComponents.PremiumBenefitsSheet
import uikit.informationComponents.RemoveAdsSheet

@Composable
fun MenuScreen(navController: NavController) {
    // The view model is resolved through Koin and handed to BaseComposeScreen, whose content
    // lambda supplies the state and the eventHandler used by every callback below.
    BaseComposeScreen(
        navController = navController,
        viewModel = koinViewModel<HomeViewModel>()
    ) { state, eventHandler ->
        val screenState = state.state as State

        // Each sheet shows or hides from one flag of screenState, so closing it only takes effect
        // once the view model clears that flag after receiving Dismiss.
        PremiumBenefitsSheet(
            visible = screenState.showPremium,
            onClose = { eventHandler(HomeEvent.Dismiss) },
            onButtonClick = { eventHandler(HomeEvent.OpenPlayStore) }
        )

        // Unlike the other two sheets, this one has a second answer: "No" sends RemindLater
        // instead of Dismiss, while "Yes" goes to the store like the other primary buttons.
        RateAppSheet(
            isVisible = screenState.showRateApp,
            onClose = { eventHandler(HomeEvent.Dismiss) },
            onYes = { eventHandler(HomeEvent.OpenPlayStore) },
            onNo = { eventHandler(HomeEvent.RemindLater) }
        )

        RemoveAdsSheet(
            visible = screenState.showRemoveAds,
            onClose = { eventHandler(HomeEvent.Dismiss) },
            onButtonClick = { eventHandler(HomeEvent.OpenPlayStore) }
        )

        // The outer Box fills the screen and keeps content clear of the system bars; being a Box,
        // it lets the bottom button be aligned over the column instead of stacked after it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(id = Colors.background))
                .systemBarsPadding()
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Read during composition and captured by the back-button lambda, so the check
                // runs against the lifecycle at tap time.
                val lifecycleOwner = LocalLifecycleOwner.current

                NavigationBar(
                    modifier = Modifier.addTestTag("id_drawer_header_parent"),
                    style = NavigationBarStyle.Res("id_drawer_header_title", AppStrings.menuTitle),
                    leadingAction = NavigationBarButton(
                        "id_drawer_header_back",
                        Drawables.back,
                        Colors.title
                    ) {
                        // Ignore repeated taps once the screen is already leaving
                        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            navController.popBackStack()
                        }
                    },
                    trailingAction = null, composer = currentComposer, changed = 0, defaults = 0
                )

                // The same scroll state drives both the scrolling Column and the ScrollIndicator,
                // which keeps the indicator in step with the list position.
                val scrollState = rememberScrollState()

                // weight(1f) gives this area all the height left in the Column after the
                // navigation bar; the bottom button is drawn over the lower part of this area
                // rather than below it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                    ) {
                        Spacer(modifier = Modifier.height(Spacing.large()))
                        Text(
                            text = stringResource(id = AppStrings.appLabel),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.medium())
                                .addTestTag("id_drawer_label_application"),
                            color = colorResource(id = Colors.title),
                            style = Typography.textStyle01
                        )
                        Spacer(modifier = Modifier.height(Spacing.small()))

                        // Padding comes before clip and background, so the card is inset from the
                        // screen edges and both the surface color and its contents are cut to the
                        // rounded corners.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.medium())
                                .clip(RoundedCornerShape(Spacing.large()))
                                .background(color = colorResource(id = Colors.surface))
                        ) {
                            // One button per screen entry, in list order; a click passes the entry
                            // itself in MenuItemClicked, so the view model chooses the
                            // destination.
                            Screen.screens.forEachIndexed { index, item ->
                                CustomMenuButton(
                                    modifier = Modifier.addTestTag("id_drawer_menu_item"),
                                    text = stringResource(id = item.titleRes),
                                    leftIcon = CustomMenuButtonIcon(icon = item.iconRes),
                                    rightIcon = CustomMenuButtonIcon(
                                        icon = Drawables.arrow,
                                        tint = Colors.text
                                    ),
                                    onClick = { eventHandler(HomeEvent.MenuItemClicked(item)) }
                                )
                                // Separator between items, none after the last one
                                if (index < Screen.screens.lastIndex) {
                                    // With three entries lastIndex is 2, so dividers are drawn
                                    // after indices 0 and 1 only; using the background color makes
                                    // them look like gaps in the card.
                                    HorizontalDivider(
                                        modifier = Modifier.fillMaxWidth(),
                                        color = colorResource(id = Colors.background)
                                    )
                                }
                            }
                        }
                    }

                    // Declared after the scrolling Column inside the same Box, so it is drawn on
                    // top of it, aligned to the vertical middle of the right edge.
                    ScrollIndicator(
                        scrollState,
                        Modifier.align(Alignment.CenterEnd)
                    )
                }
            }

            // Sends the same OpenPlayStore event as the sheets' primary buttons, and stays visible
            // at the bottom regardless of the list's scroll position.
            CustomButton(
                testId = "id_menu_bottom_button",
                text = stringResource(id = AppStrings.rateApp),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = Spacing.medium(),
                        end = Spacing.medium(),
                        bottom = Spacing.medium()
                    ),
                onClick = { eventHandler(HomeEvent.OpenPlayStore) }
            )
        }
    }
}
