/*
 * Builds the connect-permission screen as a stored composable lambda that draws a fixed column and
 * reports every user action to the supplied event handler as a PermissionEvent. The state
 * container argument is discarded, so the screen looks the same whatever state is passed. The back
 * arrow, the two permission buttons and the two footer links each send exactly one event. The
 * screen performs no navigation itself: whoever receives the events decides what happens next.
 */
package connect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.vpnapp.app.ui.theme.AppStrings
import com.vpnapp.app.ui.theme.Colors
import com.vpnapp.app.ui.theme.Drawables
import app.ui.theme.Spacing
import app.ui.theme.Typography
import com.vpnapp.input.testId
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.TermsAndPolicy
import app.uikit.navigation.NavigationBarAction as ToolbarAction
import app.uikit.navigation.NavigationBarStyle as ToolbarTitle
import com.vpnapp.viewmodel.StateContainer
import pellafen.PermissionButtons

/**
 * Holds the screen as a value, so it can be handed to any code that expects a composable taking a
 * state container and an event callback.
 */
internal object ConnectPermissionScreenLambda {

    /**
     * The event handler is the only way the screen talks back, and every click handler below goes
     * through it.
     */
    val content: @Composable (StateContainer<*>, (PermissionEvent) -> Unit) -> Unit = { _, eventHandler ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(Colors.background))
                .windowInsetsPadding(WindowInsets.systemBars),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // System bar insets are applied on the enclosing column, so this bar sits below the
            // status bar. The back arrow sends RepeatAsking(false), the same event as the second
            // permission button, so the handler cannot tell these two actions apart.
            NavigationBar(
                modifier = Modifier,
                style = ToolbarTitle.Text("id_connect_permission_toolbar_title", ""),
                leadingAction = ToolbarAction(
                    "id_connect_permission_toolbar_back",
                    Drawables.backArrow,
                    Colors.secondaryText,
                    { eventHandler(PermissionEvent.RepeatAsking(false)) }
                ),
                trailingAction = null,
                composer = currentComposer, changed = 0, defaults = 0
            )
            Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
            // The title and the description share the same horizontal padding and centered
            // alignment, so they wrap to the same width.
            Text(
                text = stringResource(AppStrings.connectPermissionTitle),
                modifier = Modifier
                    .testId("id_connect_permission_title")
                    .padding(horizontal = Spacing.horizontalPadding()),
                color = colorResource(Colors.primaryText),
                textAlign = TextAlign.Center,
                style = Typography.title()
            )
            Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
            Text(
                text = stringResource(AppStrings.connectPermissionDescription),
                modifier = Modifier
                    .testId("id_connect_permission_description")
                    .padding(horizontal = Spacing.horizontalPadding()),
                color = colorResource(Colors.secondaryText),
                textAlign = TextAlign.Center,
                style = Typography.body()
            )
            Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
            // The first callback sends RepeatAsking(true) and the second sends
            // RepeatAsking(false). They are passed by position, so their order must match the
            // parameter order of PermissionButtons.
            PermissionButtons(
                Modifier.padding(horizontal = Spacing.horizontalPadding()),
                { eventHandler(PermissionEvent.RepeatAsking(true)) },
                { eventHandler(PermissionEvent.RepeatAsking(false)) },
                currentComposer, 0, 0
            )
            // A null content description marks the illustration as decorative, so accessibility
            // services skip it. It is aligned to the end with its own end padding, unlike the
            // centered text above.
            Icon(
                painter = painterResource(Drawables.permissionIllustration),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(top = Spacing.horizontalPadding(), end = Spacing.imageEndPadding())
                    .size(Spacing.imageSize()),
                tint = colorResource(Colors.accent)
            )
            // Pushes the links to the bottom of the screen
            Spacer(modifier = Modifier.weight(1f))
            // The policy link sends SettingsLink and the terms link sends HelpLink. The view model
            // maps these events to the policy URL and the terms URL respectively.
            TermsAndPolicy(
                onPolicyClick = { eventHandler(PermissionEvent.SettingsLink) },
                onTermsClick = { eventHandler(PermissionEvent.HelpLink) }
            )
        }
    }
}
