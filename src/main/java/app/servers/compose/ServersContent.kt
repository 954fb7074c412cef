/*
 * Draws the servers screen from a StateContainer whose value is cast to ServersState, and sends
 * each user action back through onAction as a ServersEvent. The column stacks a toolbar, the
 * search field, a tab row and a list that fills the rest of the height. The list's rows depend on
 * selectedTab: uiServers on the Servers tab, uiCategories on the Categories tab. The screen keeps
 * no state of its own; query, tab, selection and premium flags all come from ServersState, so a
 * change shows only once the view model has written it.
 */
package app.servers.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.flags.toServerUI
import app.state.StateContainer
import app.ui.testing.tag
import app.ui.theme.Spacing
import app.ui.theme.Typography
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.NavigationBarAction
import app.uikit.navigation.NavigationBarStyle
import app.uikit.navigation.SearchField
import inputcontrols.CustomServers
import inputcontrols.ServerEndIconState
import inputcontrols.TestIdPack
import resources.R

/** The servers screen: search field, the servers and categories tabs; premium marks while unpaid. */
@Composable
fun ServersContent(container: StateContainer<*>, onAction: (Any) -> Unit) {
    // A container holding any other value type throws ClassCastException here.
    val state = container.value as ServersState
    // The background modifier comes before windowInsetsPadding, so the colour fills behind the
    // system bars while the content stays out of them.
    Column(
        Modifier
            .fillMaxSize()
            .tag("id_servers_view_root")
            .background(colorResource(R.color.background))
            .windowInsetsPadding(WindowInsets.systemBars)
    ) {
        NavigationBar(
            Modifier.tag("id_servers_view_toolbar_view"),
            NavigationBarStyle.Res("id_servers_view_toolbar_view_title", R.string.servers_title),
            NavigationBarAction("id_servers_view_toolbar_view_back", R.drawable.ic_back, R.color.text_primary) {
                // The back arrow only sends Back; the view model decides the navigation.
                onAction(ServersEvent.Back)
            }, null, currentComposer, 0, 0
        )
        // Each keystroke goes out as QueryChanged; the field shows the new text only after the
        // view model writes it back into state.query.
        SearchField(
            modifier = Modifier.fillMaxWidth().padding(Spacing.horizontalPadding).tag("id_servers_view_search"),
            value = state.query,
            onValueChange = { onAction(ServersEvent.QueryChanged(it)) }
        )
        // The indicator uses the enum ordinal and the tabs follow ServersTab.entries, so the
        // screen's tab order is the enum's declaration order; reordering the enum moves both
        // together.
        TabRow(selectedTabIndex = state.selectedTab.ordinal, containerColor = Color.Transparent) {
            // The Servers tab reuses the screen title string; every other tab shows the categories
            // string.
            ServersTab.entries.forEach { tab ->
                Tab(
                    selected = tab == state.selectedTab,
                    onClick = { onAction(ServersEvent.TabSelected(tab)) },
                    modifier = Modifier.tag("id_servers_view_tab_${tab.name}"),
                    text = {
                        Text(
                            stringResource(if (tab == ServersTab.Servers) R.string.servers_title else R.string.servers_tab_categories),
                            color = colorResource(R.color.text_primary)
                        )
                    }
                )
            }
        }
        // weight(1f) gives the list the height left after the toolbar, search field and tabs.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            when (state.selectedTab) {
                // Rows are keyed by server id, so ids must be unique in uiServers; LazyColumn
                // throws on a duplicate key.
                ServersTab.Servers -> items(state.uiServers, key = { it.id }) { server ->
                    val ui = server.toServerUI()
                    // When toServerUI returns null, the title and flag name fall back to empty
                    // strings. The check mark goes only on the row whose id equals
                    // selectedServer's id. The premium icon needs both a premium server and no
                    // premium: premium server with hasPremium false shows ic_premium, with
                    // hasPremium true shows nothing.
                    CustomServers(
                        testIds = TestIdPack(
                            flagId = "id_server_flag_${server.id}",
                            titleId = "id_server_title_${server.id}",
                            descriptionId = "id_server_description_${server.id}"
                        ),
                        text = ui?.name.orEmpty(),
                        description = server.city,
                        endIcon = if (server.id == state.selectedServer?.id) ServerEndIconState("id_server_selected_${server.id}") else null,
                        icon = if (server.isPremium && !state.hasPremium) R.drawable.ic_premium else null,
                        flagResName = ui?.countryCode.orEmpty(),
                        onClick = { onAction(ServersEvent.ServerClick(server)) }
                    )
                }
                // Categories are keyed by their enum value, so each ServerCategory may appear at
                // most once in uiCategories.
                ServersTab.Categories -> items(state.uiCategories, key = { it.category }) { entry ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.horizontalPadding, vertical = Spacing.verticalPadding)
                            .tag("id_category_${entry.category.name}"),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null contentDescription makes the icon decorative; accessibility
                        // services read only the name.
                        Image(
                            painterResource(entry.artWork),
                            contentDescription = null,
                            modifier = Modifier.tag("id_category_icon_${entry.category.name}")
                        )
                        // weight(1f) stretches the name, pushing any premium mark to the row's
                        // end.
                        Text(
                            stringResource(entry.name),
                            modifier = Modifier.weight(1f).padding(start = Spacing.textGap),
                            color = colorResource(R.color.text_primary),
                            style = Typography.textStyle01
                        )
                        // The categories are premium: marked while billing answers unpaid.
                        if (!state.hasPremium) {
                            // This mark is decorative too, with no content description.
                            Image(
                                painterResource(R.drawable.ic_premium),
                                contentDescription = null,
                                modifier = Modifier.tag("id_category_premium_${entry.category.name}")
                            )
                        }
                    }
                }
            }
        }
    }
}
