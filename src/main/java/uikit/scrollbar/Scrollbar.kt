package uikit.scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The scroll state of a scrolling column with a scrollbar. The scroll helpers of the other packages come
 * here.
 */
@Composable
fun rememberScrollbarState(): ScrollState = rememberScrollState()

fun Modifier.verticalScrollWithScrollbar(state: ScrollState): Modifier = verticalScroll(state)

/**
 * A thin thumb along the scrolling column's height that shows where the content is scrolled to; nothing
 * while the content fits.
 */
@Composable
fun VerticalScrollbar(state: ScrollState, modifier: Modifier = Modifier) {
    if (state.maxValue == 0 || state.maxValue == Int.MAX_VALUE) return
    BoxWithConstraints(modifier.fillMaxHeight().width(4.dp)) {
        val viewport = constraints.maxHeight.toFloat()
        val thumb = viewport * viewport / (viewport + state.maxValue)
        val offset = (viewport - thumb) * state.value / state.maxValue
        Box(
            Modifier
                .offset { IntOffset(0, offset.roundToInt()) }
                .fillMaxWidth()
                .height(with(LocalDensity.current) { thumb.toDp() })
                .background(Color.Gray.copy(alpha = 0.5f), RoundedCornerShape(2.dp))
        )
    }
}
