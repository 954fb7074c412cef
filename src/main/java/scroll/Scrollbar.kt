/*
 * Re-exposes the UI kit's scrollbar pieces under local names: remember one ScrollState, attach it
 * to the scrolling content with scrollableWithScrollbar, and pass the same state to
 * VerticalScrollbar so both follow one position.
 */
package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import uikit.scrollbar.VerticalScrollbar as Scrollbar
import uikit.scrollbar.rememberScrollbarState as rememberScrollbar
import uikit.scrollbar.verticalScrollWithScrollbar as scrollWithScrollbar

@Composable
fun rememberScrollbarState(): ScrollState = rememberScrollbar()

fun Modifier.scrollableWithScrollbar(state: ScrollState): Modifier = scrollWithScrollbar(state)

@Composable
fun VerticalScrollbar(state: ScrollState, modifier: Modifier = Modifier) = Scrollbar(state, modifier)

/**
 * Draws the same vertical scrollbar as VerticalScrollbar; it shows no button.
 */
@Composable
fun ActionButton(state: ScrollState, modifier: Modifier = Modifier) = Scrollbar(state, modifier)
