/*
 * Renders the home screen as one vertical column: a server selector, a location line, a protection
 * status row, and a stack of full-width buttons. Three values derived from `status` (connect
 * button style, dropdown end icon, connect button text) are computed before layout, and every
 * spacer picks a smaller gap when the window size class is Compact. Two separate states drive the
 * screen: `status` controls the buttons, the selector and where the location comes from, while
 * `connectionState` alone decides the status row. Clicks are not handled here; each one is
 * forwarded to the matching lambda parameter.
 */
package norrivex

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.AppStrings
import app.resources.Colors
import app.resources.Drawables
import app.screen.ConnectionState
import app.screen.FlagInfo
import app.screen.HomeState
import app.ui.testing.testId
import app.ui.theme.Spacing
import app.ui.theme.Typography
import inputcontrols.ButtonStyle
import inputcontrols.FlagIcon
import inputcontrols.ServerEndIconState
import inputcontrols.TestIdPack
import inputcontrols.CustomButton
import inputcontrols.serversDropDown
import windowsize.FlagResolver
import windowsize.SizeClass
import windowsize.rememberWindowSizeInfo

/**
 * A null `homeState` drops the server selector, and a null `flagInfo` empties the location line
 * whenever `status` is not Connected.
 */
@Composable
public fun HomeContent(
    homeState: HomeState?,
    status: ConnectionState,
    connectionState: ConnectionState,
    isPremium: Boolean,
    flagInfo: FlagInfo?,
    protocol: String,
    city: String,
    onSelectServerClick: () -> Unit,
    connectionClick: () -> Unit,
    showChangeIp: Boolean,
    changeIp: () -> Unit,
    removeAds: () -> Unit,
) {
    // Read once per composition and shared by every spacer below, so all gaps switch together when
    // the size class changes.
    val windowSize = rememberWindowSizeInfo()
    // Grey for DisconnectedChangeServer or Connecting, Red for Connected, and Green for every
    // other status, which includes Disconnected and Disconnecting.
    val connectButtonStyle =
        if (status == ConnectionState.DisconnectedChangeServer || status == ConnectionState.Connecting) {
            ButtonStyle.Grey
        } else if (status == ConnectionState.Connected) {
            ButtonStyle.Red
        } else {
            ButtonStyle.Green
        }
    // In the three in-between states the dropdown gets no end icon; otherwise the icon calls the
    // same `onSelectServerClick` as the selector row itself.
    val serverEndIconState =
        if (status == ConnectionState.DisconnectedChangeServer ||
            status == ConnectionState.Connecting ||
            status == ConnectionState.Disconnecting
        ) {
            null
        } else {
            ServerEndIconState(
                testId = "id_home_view_icon_dropdown",
                resource = Drawables.icDropdown,
                colorRes = Colors.accent,
                onClick = onSelectServerClick,
            )
        }
    // DisconnectedChangeServer reuses the Connecting label, and the final branch covers
    // Disconnecting and any status not listed above.
    val connectBtnText =
        if (status == ConnectionState.DisconnectedChangeServer) {
            stringResource(AppStrings.connectButtonConnecting)
        } else if (status == ConnectionState.Disconnected) {
            stringResource(AppStrings.connectButtonDisconnected)
        } else if (status == ConnectionState.Connecting) {
            stringResource(AppStrings.connectButtonConnecting)
        } else if (status == ConnectionState.Connected) {
            stringResource(AppStrings.connectButtonConnected)
        } else {
            stringResource(AppStrings.connectButtonDisconnecting)
        }
    Column(modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.screenPadding)) {
        // Top gap: compactGap on Compact windows, topGap on all others.
        Spacer(
            modifier =
                Modifier.height(
                    if (windowSize.sizeClass == SizeClass.Compact) Spacing.compactGap else Spacing.topGap,
                ),
        )
        // With no homeState the selector is skipped, but the spacer after it is still drawn, so
        // the layout below does not shift upward by that gap.
        homeState?.let {
            // The selector is disabled only while Connecting or Disconnecting; during
            // DisconnectedChangeServer it stays enabled even though its end icon is hidden.
            serversDropDown(
                modifier =
                    Modifier
                        .border(
                            Spacing.borderWidth,
                            colorResource(Colors.serverBorder),
                            RoundedCornerShape(Spacing.cornerRadius),
                        ).testId("id_button_select_server"),
                testIds = TestIdPack("id_home_view_flag", "id_home_view_info_label"),
                text = it.name,
                description = "",
                flagResName = it.countryCode,
                flagId = it.flagRes,
                serverEndIconState = serverEndIconState,
                enabled = status != ConnectionState.Connecting && status != ConnectionState.Disconnecting,
                onClick = onSelectServerClick,
            )
        }
        Spacer(
            modifier =
                Modifier.height(
                    if (windowSize.sizeClass == SizeClass.Compact) Spacing.compactGap else Spacing.sectionGap,
                ),
        )
        // The country code comes from the home state when connected
        // and from flagInfo otherwise.
        val countryCode =
            if (status == ConnectionState.Connected) {
                // When Connected the flag follows the current server, so a null homeState here
                // gives a null code and hides the location line.
                homeState?.countryCode
            } else {
                flagInfo?.countryCode
            }
        // `city` is a non-null String, so when Connected only the country code can hide the row;
        // otherwise both come from flagInfo.
        val cityText =
            if (status == ConnectionState.Connected) {
                city
            } else {
                flagInfo?.city
            }
        Row(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.spacedBy(Spacing.itemGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both values must be non-null; if either is null the Row still composes but has no
            // children. For example, Disconnected with flagInfo null shows nothing here.
            if (countryCode != null && cityText != null) {
                Text(
                    text = stringResource(AppStrings.locationLabel),
                    color = colorResource(Colors.textSecondary),
                    style = Typography.label,
                )
                Text(
                    text = cityText,
                    modifier = Modifier.testId("id_home_location_value"),
                    color = colorResource(Colors.textPrimary),
                    style = Typography.body,
                )
                /**
                 * Add flag
                 */
                val context = LocalContext.current
                // Keyed on countryCode, so the resolver runs again only when the country changes,
                // not on every recomposition.
                val flagRes =
                    remember(countryCode) {
                        FlagResolver.getFlagDrawableId(
                            context,
                            countryCode,
                        )
                    }
                FlagIcon(
                    modifier = Modifier.testId("id_home_location_flag").size(Spacing.flagSize),
                    flagRes = flagRes,
                )
            }
        }
        // Takes all leftover height, which pushes the status row and the buttons to the bottom of
        // the screen.
        Spacer(modifier = Modifier.weight(1f))
        // This branch reads `connectionState`, not `status`, so the two can disagree: `status`
        // Connecting with `connectionState` Disconnected gives a grey button above a not-protected
        // row.
        if (connectionState != ConnectionState.Connected) {
            Row(
                modifier = Modifier.fillMaxWidth().testId("id_home_view_label_status"),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sectionGap, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // While connecting, the protocol is appended after a single space; every other
                // non-connected state shows the not-protected icon and text.
                if (connectionState == ConnectionState.Connecting) {
                    Text(
                        text = stringResource(AppStrings.connectingTo) + " " + protocol,
                        modifier = Modifier.testId("id_home_connecting_to_protocol"),
                        color = colorResource(Colors.textPrimary),
                        style = Typography.body,
                    )
                } else {
                    Icon(
                        painter = painterResource(Drawables.icNotProtected),
                        contentDescription = null,
                        modifier = Modifier.testId("id_home_not_protected_img").size(Spacing.iconSize),
                        tint = colorResource(Colors.iconInactive),
                    )
                    Text(
                        text = stringResource(AppStrings.notProtected),
                        modifier = Modifier.testId("id_home_not_protected_text"),
                        color = colorResource(Colors.textPrimary),
                        style = Typography.body,
                    )
                }
            }
        } else {
            // The Connected row has the same test ids and layout as the not-protected row, but
            // uses the protected icon tinted with the accent color.
            Row(
                modifier = Modifier.fillMaxWidth().testId("id_home_view_label_status"),
                horizontalArrangement = Arrangement.spacedBy(Spacing.sectionGap, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(Drawables.icProtected),
                    contentDescription = null,
                    modifier = Modifier.testId("id_home_not_protected_img").size(Spacing.iconSize),
                    tint = colorResource(Colors.accent),
                )
                Text(
                    text = stringResource(AppStrings.protectedStatus),
                    modifier = Modifier.testId("id_home_not_protected_text"),
                    color = colorResource(Colors.textPrimary),
                    style = Typography.body,
                )
            }
        }
        Spacer(
            modifier =
                Modifier.height(
                    if (windowSize.sizeClass == SizeClass.Compact) Spacing.compactGap else Spacing.screenPadding,
                ),
        )
        // Enabled in every state except Disconnecting, and the tap always goes to
        // `connectionClick`; choosing between connect and disconnect is left to the caller.
        CustomButton(
            testId = "id_button_connect",
            text = connectBtnText,
            modifier = Modifier.fillMaxWidth(),
            style = connectButtonStyle,
            enabled = status != ConnectionState.Disconnecting,
            onClick = connectionClick,
        )
        Spacer(
            modifier =
                Modifier.height(
                    if (windowSize.sizeClass == SizeClass.Compact) Spacing.compactGap else Spacing.screenPadding,
                ),
        )
        // The change-server button and its trailing spacer appear or vanish together, so the gap
        // above the premium button stays consistent.
        if (showChangeIp) {
            CustomButton(
                testId = "id_button_change_server",
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(AppStrings.changeServer),
                style = ButtonStyle.GreenStroke,
                onClick = changeIp,
            )
            Spacer(
                modifier =
                    Modifier.height(
                        if (windowSize.sizeClass == SizeClass.Compact) Spacing.compactGap else Spacing.screenPadding,
                    ),
            )
        }
        // Always shown, whatever the connection state, and forwards the tap to `removeAds`.
        CustomButton(
            testId = "id_button_get_premium",
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(AppStrings.getPremium),
            style = ButtonStyle.Stroke,
            startIcon = Drawables.icPremium,
            onClick = removeAds,
        )
        // Bottom gap below the last button, smaller on Compact windows.
        Spacer(
            modifier =
                Modifier.height(
                    if (windowSize.sizeClass == SizeClass.Compact) Spacing.compactGap else Spacing.sectionGap,
                ),
        )
    }
}
