/*
 * The same uikit scrollbar wrappers as app.ui.scroll, under names like Compose's own. The state
 * from rememberScrollState must be the one passed to both verticalScroll and ScrollIndicator.
 */
package app.uikit.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uikit.scrollbar.VerticalScrollbar as Scrollbar
import uikit.scrollbar.rememberScrollbarState as rememberScrollbar
import uikit.scrollbar.verticalScrollWithScrollbar as scrollWithScrollbar

@Composable
fun rememberScrollState(): ScrollState = rememberScrollbar()

fun Modifier.verticalScroll(state: ScrollState): Modifier = scrollWithScrollbar(state)

@Composable
fun ScrollIndicator(state: ScrollState, modifier: Modifier = Modifier) = Scrollbar(state, modifier)
