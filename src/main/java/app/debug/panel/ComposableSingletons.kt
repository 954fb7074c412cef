/*
 * Builds a debug configuration screen as composable lambdas held in a singleton object. Five
 * constant field labels feed the body lambda, which takes a screen state wrapping a ConfigState
 * plus an event callback. Every edit, toggle, navigation tap and Apply press goes out through that
 * callback as a ConfigEvent, and the fields show whatever state.content holds on the next
 * recomposition. The two data-clearing buttons are the exception: they act on the Android context
 * directly and send no event.
 */
package app.debug.panel

import android.app.ActivityManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import app.state.StateContainer as ScreenState
import app.ui.R
import inputcontrols.CustomButton as AppButton
import inputcontrols.ButtonStyle
import inputcontrols.CenteredCircularProgressIndicator
import app.ui.theme.Spacing
import app.ui.theme.Typography
import androidx.compose.runtime.currentComposer
import app.uikit.navigation.NavigationBar as Toolbar
import app.uikit.navigation.NavigationBarAction as ToolbarAction
import app.uikit.navigation.NavigationBarStyle as ToolbarTitle

/**
 * Holds the five field-label lambdas and the screen body. debugPanelContent passes them as
 * TextField labels.
 */
internal object ComposableSingletons {
    // Label of the base api domain field
    val baseApiDomainLabel: @Composable () -> Unit = {
        Text(
            text = "Base api domain",
            color = colorResource(R.color.label_text),
            style = Typography.labelStyle,
        )
    }

    // Label of the geolocation domain field
    val geolocationDomainLabel: @Composable () -> Unit = {
        Text(
            text = "Geolocation domain",
            color = colorResource(R.color.label_text),
            style = Typography.labelStyle,
        )
    }

    // Label of the cdn domain field
    val cdnDomainLabel: @Composable () -> Unit = {
        Text(
            text = "Cdn domain",
            color = colorResource(R.color.label_text),
            style = Typography.labelStyle,
        )
    }

    // Label of the telegraph domain field
    val telegraphDomainLabel: @Composable () -> Unit = {
        Text(
            text = "Telegraph domain",
            color = colorResource(R.color.label_text),
            style = Typography.labelStyle,
        )
    }

    // Label of the encryption key field
    val encryptionKeyLabel: @Composable () -> Unit = {
        Text(
            text = "Encryption key",
            color = colorResource(R.color.label_text),
            style = Typography.labelStyle,
        )
    }

    // Content of the debug panel screen
    val debugPanelContent: @Composable (ScreenState<ConfigState>, (ConfigEvent) -> Unit) -> Unit =
        { state, eventHandler ->
            Column(
                modifier =
                    Modifier
                        .windowInsetsPadding(WindowInsets.statusBars),
            ) {
                // The back and close icons each send their own event, BackClicked and
                // CloseClicked, so the handler can treat them differently; the empty string before
                // each icon is passed through unchanged.
                Toolbar(
                    modifier = Modifier,
                    style = ToolbarTitle.Text("", "Debug Panel"),
                    leadingAction =
                        ToolbarAction(
                            "",
                            R.drawable.ic_back,
                            R.color.icon_tint,
                        ) { eventHandler(ConfigEvent.BackClicked) },
                    trailingAction =
                        ToolbarAction(
                            "",
                            android.R.drawable.ic_menu_close_clear_cancel,
                            R.color.icon_tint,
                        ) { eventHandler(ConfigEvent.CloseClicked) },
                    composer = currentComposer, changed = 0, defaults = 0,
                )
                // weight(1f) gives this column all the height left under the toolbar. The
                // background is applied before the padding, so it also fills the padded edges. The
                // padding and navigation-bar insets come before verticalScroll, so they stay fixed
                // around the scrolled content instead of scrolling away with it.
                Column(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(colorResource(R.color.content_background))
                            .padding(horizontal = Spacing.horizontal())
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .verticalScroll(rememberScrollState()),
                ) {
                    // The field only shows state.content; typing emits DomainApiChanged and
                    // changes nothing locally. The text updates only once the handler produces a
                    // new state with the edited value.
                    TextField(
                        value =
                            state.content
                                .domainApi,
                        onValueChange = { value -> eventHandler(ConfigEvent.DomainApiChanged(value)) },
                        enabled =
                            !state.content
                                .useTelegraphLinks,
                        textStyle = Typography.textStyle12,
                        label = baseApiDomainLabel,
                    )
                    Spacer(modifier = Modifier.height(Spacing.large()))
                    // Like the base api field, this is editable only while useTelegraphLinks is
                    // false.
                    TextField(
                        value =
                            state.content.domainGeolocation,
                        onValueChange = { value ->
                            eventHandler(ConfigEvent.GeolocationDomainChanged(value))
                        },
                        enabled =
                            !state.content.useTelegraphLinks,
                        textStyle = Typography.textStyle12,
                        label = geolocationDomainLabel,
                    )
                    Spacer(modifier = Modifier.height(Spacing.large()))
                    // The same rule applies here: the three ordinary domain fields are enabled
                    // together and disabled together.
                    TextField(
                        value =
                            state.content.domainCdn,
                        onValueChange = { value -> eventHandler(ConfigEvent.DomainCdnChanged(value)) },
                        enabled =
                            !state.content.useTelegraphLinks,
                        textStyle = Typography.textStyle12,
                        label = cdnDomainLabel,
                    )
                    Spacer(
                        modifier = Modifier.height(Spacing.large()),
                    )
                    // The enabled flag here is the opposite of the three fields above. With
                    // useTelegraphLinks true, only this field is editable. With it false, only the
                    // other three are. The two groups are never editable at the same time.
                    TextField(
                        value =
                            state.content.domainTelegraph,
                        onValueChange = { value ->
                            eventHandler(ConfigEvent.TelegraphDomainChanged(value))
                        },
                        enabled =
                            state.content.useTelegraphLinks,
                        textStyle = Typography.textStyle12,
                        label = telegraphDomainLabel,
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Checking the box emits TelegraphLinksToggled(true). The box and the
                        // enabled flags on the domain fields change only after the handler returns
                        // a state whose useTelegraphLinks is true.
                        Checkbox(
                            checked =
                                state.content.useTelegraphLinks,
                            onCheckedChange = { checked ->
                                eventHandler(ConfigEvent.TelegraphLinksToggled(checked))
                            },
                        )
                        Text(
                            text = "Use telegraph links",
                        )
                    }
                    Spacer(modifier = Modifier.height(Spacing.large()))
                    // The encryption key has no enabled condition, so it stays editable whatever
                    // the telegraph setting is.
                    TextField(
                        value =
                            state.content.encryptionKey,
                        onValueChange = { value ->
                            eventHandler(ConfigEvent.EncryptionKeyChanged(value))
                        },
                        textStyle = Typography.textStyle12,
                        label = encryptionKeyLabel,
                    )
                    Spacer(modifier = Modifier.height(Spacing.large()))
                    // The context is read here, during composition, because composition locals
                    // cannot be read inside the onClick lambdas below. Those lambdas capture this
                    // value instead.
                    val context = LocalContext.current
                    Text(
                        text = "Application data",
                    )
                    Column(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = Spacing.medium()),
                    ) {
                        // Both data buttons share one style so they render alike. The Apply button
                        // below passes no style.
                        val clearButtonStyle = ButtonStyle.White
                        // This deletes the app's cache directory and everything in it straight
                        // away, without sending an event. The Boolean result of deleteRecursively
                        // is ignored, so a partial failure goes unreported.
                        AppButton(
                            testId =
                                "",
                            text =
                                "Clear Cache",
                            style = clearButtonStyle,
                            onClick = { context.cacheDir.deleteRecursively() },
                        )
                        // This asks the system ActivityManager to clear all of the app's user
                        // data. It bypasses the event handler and does not touch the state shown
                        // on screen.
                        AppButton(
                            testId =
                                "",
                            text =
                                "Clear AppData",
                            style = clearButtonStyle,
                            onClick = {
                                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                                    .clearApplicationUserData()
                            },
                        )
                    }
                    Spacer(modifier = Modifier.height(Spacing.large()))
                    // Field edits only report values as they change. Apply sends SaveConfig as a
                    // separate event, and it takes the full width minus horizontal padding.
                    AppButton(
                        testId = "",
                        text = "Apply",
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.horizontal()),
                        onClick = { eventHandler(ConfigEvent.SaveConfig) },
                    )
                    // The trailing spacer leaves extra room below Apply, so the button is not
                    // flush with the bottom edge of the scrolled content.
                    Spacer(modifier = Modifier.height(Spacing.plus()))
                }
            }
            if (state is ScreenState.Loading) {
                // The spinner is emitted after the form column rather than in place of it. During
                // Loading, the form is still composed and still reads state.content.
                CenteredCircularProgressIndicator()
            }
        }
}
