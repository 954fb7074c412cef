/*
 * Builds the settings screen in Jetpack Compose. It shows a scrolling list of server choices, an
 * autoconnect switch, a protocol dropdown and a dimmed premium block with a label over it, plus
 * two bottom sheets and a confirmation dialog. SettingsScreen gets a SettingsViewModel through
 * Koin and passes it to BaseComposeScreen, which supplies the current state and an event handler.
 * The screen's controls read their values from that state and report taps as SettingsEvent
 * objects, so what they show changes only after the view model publishes new state. The dialog is
 * the exception: it calls the view model directly. PremiumContent keeps no state and takes only a
 * modifier that places it.
 */
package app.viewstate

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavHostController
import app.state.StateContainer
import app.ui.compose.BaseComposeScreen
import app.ui.scroll.AppScrollbar
import app.ui.scroll.appVerticalScroll
import app.ui.scroll.rememberAppScrollState
import app.ui.theme.R
import app.ui.theme.Spacing
import app.ui.theme.Typography
import app.ui.theme.setTestTag
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.NavigationBarIcon
import app.uikit.navigation.NavigationBarStyle
import inputcontrols.CustomAlertDialog
import inputcontrols.CustomButton
import inputcontrols.ButtonStyle
import inputcontrols.CustomDropDown
import inputcontrols.CustomMenuButtonBasic
import inputcontrols.CustomSwitch
import inputcontrols.ListBoxSheet as ListBox
import inputcontrols.ListBoxSheetItem
import inputcontrols.radioButton
import kotlinx.collections.immutable.toImmutableList
import org.koin.androidx.compose.koinViewModel as getViewModel
import qc.SettingsEvent
import uikit.informationComponents.AppAvailableLabel

@Composable
private fun PremiumContent(modifier: Modifier) {
    Column(modifier) {
        // Premium-only settings are shown dimmed and inactive
        val dimmedModifier = Modifier.alpha(0.5f)
        // Clip comes before background so the surface color is painted with the rounded corners.
        // Reversing the two would paint square corners.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Spacing.large))
                .background(colorResource(R.color.surface))
                .padding(bottom = Spacing.normal)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .setTestTag("id_settings_view_layout_killswitch"),
                horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives this column all the width the icon does not need, which keeps
                // the info icon pinned to the row's end however long the text is.
                Column(Modifier.weight(1f)) {
                    // The third positional argument is false, matching the isClickable = false
                    // calls elsewhere in this file, so the title row does not react to taps.
                    CustomMenuButtonBasic(
                        dimmedModifier.setTestTag("id_settings_view_change_protocol"),
                        stringResource(R.string.settings_killswitch_title),
                        false
                    )
                    Text(
                        text = stringResource(R.string.settings_killswitch_description),
                        modifier = dimmedModifier
                            .padding(horizontal = Spacing.normal)
                            .setTestTag("id_settings_view_killswitch_content"),
                        color = colorResource(R.color.text_primary),
                        style = Typography.body
                    )
                }
                // The clip to CircleShape comes before the padding and size, so the whole padded
                // area is clipped as a circle. The click handler at the end of the chain is an
                // empty lambda.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = dimmedModifier
                        .clip(CircleShape)
                        .setTestTag("id_settings_view_switcher_killswitch")
                        .padding(end = Spacing.normal)
                        .size(Spacing.iconSize)
                        .clickable {},
                    tint = colorResource(R.color.icon_tint)
                )
            }
        }
        Spacer(Modifier.height(Spacing.medium))
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Spacing.large))
                .background(colorResource(R.color.surface))
                .setTestTag("id_settings_view_separator_exclude_apps")
        ) {
            // SpaceBetween pushes the title to the start and the switch to the end of the card's
            // first line.
            Row(
                modifier = Modifier
                    .padding(horizontal = Spacing.normal, vertical = Spacing.normal)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.settings_exclude_apps_title),
                    modifier = dimmedModifier,
                    color = colorResource(R.color.text_secondary),
                    overflow = TextOverflow.Ellipsis,
                    style = Typography.title
                )
                // The switch is fixed at unchecked and its change handler does nothing, so it
                // stays inert like the rest of this block. It gets no dimmed modifier, only a
                // height.
                CustomSwitch(
                    modifier = Modifier.height(Spacing.switchHeight),
                    checked = false,
                    onCheckedChange = {}
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.normal),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button is disabled and Stroke-styled, and its onClick is empty, so the
                // set-up button only shows its outline here.
                CustomButton(
                    testId = "id_settings_view_button_exclude_apps_set_up",
                    text = stringResource(R.string.settings_exclude_apps_button),
                    modifier = dimmedModifier,
                    style = ButtonStyle.Stroke,
                    enabled = false,
                    onClick = {}
                )
                // The count string is formatted with the literal 0 as its argument, so it always
                // reports no apps, whatever has been configured.
                Text(
                    text = stringResource(R.string.settings_exclude_apps_count, 0),
                    modifier = dimmedModifier.setTestTag("id_settings_view_exclude_apps_list_settings"),
                    color = colorResource(R.color.text_primary),
                    style = Typography.body
                )
            }
            Spacer(Modifier.height(Spacing.large))
        }
        Spacer(Modifier.height(Spacing.large))
    }
}

@Composable
fun SettingsScreen(navController: NavHostController) {
    // The getViewModel alias is Koin's koinViewModel. It resolves SettingsViewModel for the
    // current ViewModelStoreOwner, so the same instance lives on across recompositions of this
    // screen.
    val viewModel = getViewModel<SettingsViewModel>()
    // BaseComposeScreen hands the lambda a generic state and an event handler. The unchecked cast
    // means the view model must actually hold SettingsState, because a mismatch surfaces only as a
    // ClassCastException when state.value is read.
    BaseComposeScreen(navController, viewModel) { state, eventHandler ->
        @Suppress("UNCHECKED_CAST", "NAME_SHADOWING") val state = state as StateContainer<SettingsState>
        // Dismissing the server sheet sends DismissServers, and picking an item sends ItemClick with
        // that item's id.
        val isServerListVisible = state.value.isServerListVisible
        // Each server title is a string resource id. It is resolved here during composition, and
        // the result is wrapped into an immutable list for the sheet.
        val servers = state.value.servers.map { server ->
            ListBoxSheetItem(server.id, stringResource(server.title))
        }.toImmutableList()
        ListBox(
            isServerListVisible,
            servers,
            { eventHandler(SettingsEvent.DismissServers) },
            { eventHandler(SettingsEvent.ItemClick(it.id)) }
        )
        // This is the protocol sheet. Its visibility follows isProtocolListVisible and its items
        // come from state.value.serverList. Closing it sends DismissProtocols, and choosing an
        // item sends ItemSelect with that item's id. Both sheets are composed on every pass and
        // rely on their visibility flags to show or hide.
        ListBox(
            state.value.isProtocolListVisible,
            state.value.serverList,
            { eventHandler(SettingsEvent.DismissProtocols) },
            { eventHandler(SettingsEvent.ItemSelect(it.id)) }
        )
        Column(
            Modifier
                .fillMaxSize()
                .setTestTag("id_settings_view_root")
                .background(colorResource(R.color.background))
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            // The back icon in the toolbar sends SettingsEvent.Back instead of popping
            // navController directly, so the view model decides what going back does.
            NavigationBar(
                Modifier.setTestTag("id_settings_view_toolbar_view"),
                NavigationBarStyle.Res("id_settings_view_toolbar_view_title", R.string.settings_title),
                NavigationBarIcon("id_settings_view_toolbar_view_back", R.drawable.ic_back, R.color.text_primary) {
                    eventHandler(SettingsEvent.Back)
                }, null, currentComposer, 0, 0
            )
            // One remembered scroll state drives both the scrolling column and the AppScrollbar,
            // so the bar follows the content's position. Weight 1f makes the box take the height
            // left below the toolbar.
            val scrollState = rememberAppScrollState()
            Box(
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Modifier order matters here. The horizontal padding sits outside the scroll, so
                // it stays fixed. The navigation-bar padding comes after appVerticalScroll, so it
                // applies to the scrolled content. animateContentSize animates changes in this
                // column's size.
                Column(
                    Modifier
                        .fillMaxSize()
                        .animateContentSize()
                        .padding(horizontal = Spacing.normal)
                        .appVerticalScroll(scrollState)
                        .navigationBarsPadding()
                        .setTestTag("id_settings_view_nested_scroll")
                ) {
                    Spacer(Modifier.height(Spacing.large))
                    Text(
                        text = stringResource(R.string.settings_servers_title),
                        modifier = Modifier.padding(horizontal = Spacing.normal),
                        color = colorResource(R.color.text_primary),
                        style = Typography.body
                    )
                    Spacer(Modifier.height(Spacing.medium))
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(Spacing.large))
                            .background(colorResource(R.color.surface))
                    ) {
                        // Each server gets one row whose radio button mirrors isSelected. The
                        // radio's own click does nothing, so tapping the row, which sends
                        // ServerClick with the server id, is the only way to choose. A divider
                        // follows every server, including the last, which separates it from the
                        // autoconnect title.
                        state.value.servers.forEach { server ->
                            CustomMenuButtonBasic(
                                text = stringResource(server.title),
                                isClickable = true,
                                endIconContainer = {
                                    radioButton(Modifier.size(14.dp), server.isSelected, false) {}
                                },
                                onClick = { eventHandler(SettingsEvent.ServerClick(server.id)) }
                            )
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(R.color.background)
                            )
                        }
                        // With isClickable set to false this row is only a heading for the switch
                        // below. It passes no onClick.
                        CustomMenuButtonBasic(
                            text = stringResource(R.string.settings_autoconnect_title),
                            isClickable = false
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .setTestTag("id_settings_view_layout_autoconnect")
                                .padding(horizontal = Spacing.normal),
                            horizontalArrangement = Arrangement.spacedBy(Spacing.normal),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.settings_autoconnect),
                                modifier = Modifier
                                    .setTestTag("id_settings_view_autoconnect_content")
                                    .weight(1f),
                                color = colorResource(R.color.text_primary),
                                style = Typography.body
                            )
                            // The switch ignores the new value it is given and just sends
                            // ToggleAutoconnect. It shows isAutoconnectEnabled, so it flips only
                            // after the view model flips that flag. For example, tapping while it
                            // is true leaves it on until the state turns false.
                            CustomSwitch(
                                modifier = Modifier
                                    .setTestTag("id_settings_view_switcher_autoconnect")
                                    .height(Spacing.switchHeight),
                                checked = state.value.isAutoconnectEnabled,
                                onCheckedChange = { eventHandler(SettingsEvent.ToggleAutoconnect) }
                            )
                        }
                        Spacer(Modifier.height(Spacing.large))
                    }
                    Spacer(Modifier.height(Spacing.extraLarge))
                    Text(
                        text = stringResource(R.string.settings_autoconnect_description),
                        modifier = Modifier.padding(horizontal = Spacing.normal),
                        color = colorResource(R.color.text_primary),
                        style = Typography.body
                    )
                    Spacer(Modifier.height(Spacing.medium))
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(Spacing.large))
                            .background(colorResource(R.color.surface))
                            .padding(bottom = Spacing.normal)
                    ) {
                        CustomMenuButtonBasic(
                            Modifier.setTestTag("id_settings_view_title_change_protocol"),
                            stringResource(R.string.settings_protocol_title),
                            false
                        )
                        // The dropdown shows serverName. Its arrow points down while the protocol
                        // sheet is hidden and up while it is shown, because isArrowDown is the
                        // negation of isProtocolListVisible. A tap sends ProtocolClick.
                        CustomDropDown(
                            modifier = Modifier
                                .setTestTag("id_settings_view_protocol_view")
                                .padding(horizontal = Spacing.normal),
                            text = state.value.serverName,
                            isArrowDown = !state.value.isProtocolListVisible,
                            onClick = { eventHandler(SettingsEvent.ProtocolClick) }
                        )
                    }
                    Spacer(Modifier.height(Spacing.large))
                    // Premium settings with the availability label laid over them
                    ConstraintLayout(Modifier.fillMaxWidth()) {
                        val (labelRef, premiumRef) = createRefs()
                        PremiumContent(
                            Modifier.constrainAs(premiumRef) {
                                top.linkTo(parent.top)
                            }
                        )
                        AppAvailableLabel(
                            Modifier
                                .constrainAs(labelRef) {
                                    top.linkTo(premiumRef.top)
                                    end.linkTo(premiumRef.end)
                                }
                                .clip(RoundedCornerShape(Spacing.small))
                                .background(colorResource(R.color.label_background)),
                            Modifier.padding(horizontal = Spacing.medium, vertical = Spacing.extraSmall)
                        )
                    }
                }
                // CenterEnd places the scrollbar at the right edge, halfway down the box, outside
                // the padded scrolling column.
                AppScrollbar(scrollState, Modifier.align(Alignment.CenterEnd))
            }
        }
        // The dialog is composed only while isDialogVisible is true. Its confirm and dismiss
        // actions call confirmDialog and dismissDialog on the view model directly rather than
        // going through eventHandler, so hiding it again depends on those methods clearing the
        // flag.
        if (state.value.isDialogVisible) {
            CustomAlertDialog(
                message = stringResource(R.string.settings_dialog_message),
                positiveButtonClick = { viewModel.confirmDialog() },
                onDismissRequest = { viewModel.dismissDialog() }
            )
        }
    }
}
