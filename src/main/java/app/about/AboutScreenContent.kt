package app.about

import app.ui.icon.AppIcons
import app.ui.modifier.tag
import app.ui.theme.Colors
import app.ui.theme.Drawables
import app.ui.theme.AppStrings
import app.ui.theme.Spacing
import app.ui.theme.Typography
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.NavigationBarItem
import app.uikit.navigation.NavigationBarStyle
import uikit.informationComponents.AppNameLabel
import inputcontrols.CustomButton
import java.util.Calendar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import app.base.StateContainer

object AboutScreenContent {
    @Composable
    fun showContent(state: StateContainer<AboutState>, eventHandler: (AboutEvent) -> Unit) {
        // Padding the root by the system bar insets keeps both the toolbar and the content clear
        // of the status bar and the navigation bar.
        val modifier = Modifier
            .tag("id_about_view_root")
            .windowInsetsPadding(WindowInsets.systemBars)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
        ) {
            // The back item's click sends `AboutEvent.BackClick`, and the title comes from the
            // toolbar title string resource.
            NavigationBar(
                null,
                NavigationBarStyle.Res(
                    testTag = "id_about_view_toolbar_view",
                    textRes = AppStrings.toolbarTitle,
                ),
                NavigationBarItem(
                    testTag = "id_about_view_toolbar_back",
                    icon = Drawables.icBack,
                    tint = Colors.textPrimary,
                    onClick = { eventHandler(AboutEvent.BackClick) }
                ),
                null, currentComposer, 0, 1
            )
            // `weight(1f)` gives this column all the height left under the navigation bar, and
            // `verticalScroll` lets its content scroll when it does not fit. The outer padding
            // already consumes the system bar insets, so the navigation bar padding here only adds
            // space for insets still unconsumed.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = colorResource(Colors.logoBackground))
                    .tag("id_about_view_logo_layout")
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(Spacing.medium))
                // The logo takes 80% of the column width before its horizontal padding. A null
                // content description leaves it out of accessibility announcements.
                Image(
                    imageVector = AppIcons.appLogo,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth(0.8f)
                        .tag("id_about_view_iv_logo")
                        .padding(horizontal = Spacing.logoHorizontal)
                )
                Spacer(modifier = Modifier.height(Spacing.large))
                // The country name is a fixed literal rather than a value taken from state.
                AppNameLabel(
                    modifier = Modifier
                        .wrapContentSize(),
                    countryName = "Germany",
                    textStyle = Typography.textStyle02,
                    paddingStart = Spacing.appNameIcon,
                    paddingEnd = Spacing.screenHorizontal
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = stringResource(AppStrings.versionName, state.state.versionName),
                    color = colorResource(Colors.textPrimary),
                    style = Typography.getTextStyle05(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .tag("id_about_view_button_tv_version_name")
                        .padding(horizontal = Spacing.screenHorizontal)
                )
                Spacer(modifier = Modifier.weight(1f))
                // The privacy and terms buttons only raise events; the view model resolves the
                // country-specific URL and opens it.
                CustomButton(
                    text = stringResource(AppStrings.privacyPolicy),
                    testId = "id_about_view_button_privacy",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.screenHorizontal),
                    onClick = { eventHandler(AboutEvent.PrivacyClick) },
                )
                Spacer(modifier = Modifier.height(Spacing.medium))
                CustomButton(
                    text = stringResource(AppStrings.termsOfService),
                    testId = "id_about_view_button_terms",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.screenHorizontal),
                    onClick = { eventHandler(AboutEvent.TermsClick) },
                )
                Spacer(modifier = Modifier.weight(1f))
                // The year comes from the device clock each time this recomposes, and is combined
                // with the same fixed country literal used in the label above.
                Text(
                    text = stringResource(
                        AppStrings.copyright,
                        Calendar.getInstance().get(Calendar.YEAR),
                        "Germany"
                    ),
                    color = colorResource(Colors.textPrimary),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.screenHorizontal),
                    textAlign = TextAlign.Center,
                    style = Typography.getTextStyle31(),
                )
                Spacer(modifier = Modifier.height(Spacing.medium))
            }
        }
    }

    /**
     * Lets callers write `AboutScreenContent(state, handler)` directly.
     */
    @Composable
    operator fun invoke(
        state: StateContainer<AboutState>,
        eventHandler: (AboutEvent) -> Unit
    ) {
        showContent(state, eventHandler)
    }
}
