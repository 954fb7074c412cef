package app.snackbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import java.util.Timer
import java.util.TimerTask

import nh.R

import app.ui.theme.Spacing
import app.ui.theme.Typography

/**
 * Single snack bar row showing an icon with a title and a description.
 */
@Composable
fun SnackBar(
    title: String,
    description: String,
    position: SnackPosition,
    backgroundColor: Color,
    textColor: Color,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    painter: Painter,
) {
    // These when expressions must cover every SnackPosition kind, so adding a position needs a
    // branch here and in SnackContent and SnackError.
    Row(
        modifier = Modifier
            .fillMaxWidth(
                when (position) {
                    is SnackPosition.Top -> 1f
                }
            )
            .background(
                color = backgroundColor,
                shape = when (position) {
                    is SnackPosition.Top -> RectangleShape
                }
            )
            .padding(vertical = verticalPadding)
            .padding(horizontal = horizontalPadding)
            .statusBarsPadding()
            .animateContentSize(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    )
    {
        Row(
            modifier = Modifier.weight(4f),
            verticalAlignment = Alignment.CenterVertically,
        )
        {
            Icon(
                painter = painter,
                contentDescription = "",
                tint = textColor,
            )
            Spacer(modifier = Modifier.width(12.dp))
            // Taking the weight gives the text the width left after the icon and spacer, so long
            // titles ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(Spacing.textSpacing()),
            )
            {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    style = Typography.getTextStyle11()
                )
                Text(
                    text = description,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    style = Typography.getTextStyle03()
                )
            }
        }
    }
}

private fun currentMessage(state: State<Pair<String, String>?>): Pair<String, String>? = state.value

/**
 * Snack bar that shows the current message of the state and hides itself after a timeout.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param state Current state to inflate the snack bar
 * @param timeoutMillis Timeout to hide snack bar.
 * @param position Position on which the snack bar appears.
 * @param backgroundColor Background color of the snack bar.
 * @param textColor Color for text displayed on the snack bar.
 * @param verticalPadding Vertical padding of the layout.
 * @param horizontalPadding Horizontal padding of the layout.
 * @param painter Icon to be applied to the snack bar.
 * @param enterAnimation Animation used when the snack bar appears.
 * @param exitAnimation Animation used when the snack bar disappears.
 * @param onFinish Callback to notify that the snack bar is dismissed.
 */
@Composable
fun SnackContent(
    modifier: Modifier = Modifier,
    state: SnackState,
    timeoutMillis: Long,
    position: SnackPosition,
    backgroundColor: Color,
    textColor: Color,
    verticalPadding: Dp,
    horizontalPadding: Dp,
    painter: Painter,
    enterAnimation: EnterTransition,
    exitAnimation: ExitTransition,
    onFinish: () -> Unit,
) {
    // This keeps the latest message readable by the effect keys below across recompositions.
    val message = rememberUpdatedState(state.message.value)
    // Holds the last non-null message, so the text stays on screen while the exit animation runs
    // after the state is cleared. Before any message arrives it holds an empty pair.
    val messageState = remember { mutableStateOf(currentMessage(message) ?: ("" to "")) }
    val visibleState = remember {
        // Starts hidden and targets visible, so AnimatedVisibility plays the enter animation on
        // first composition instead of appearing at once.
        MutableTransitionState(false).apply { targetState = true }
    }

    // Hidden and no longer animating: the snack bar is gone
    if (!visibleState.targetState && !visibleState.currentState) {
        // This runs only once the target is hidden and the exit animation has finished.
        onFinish()
    }

    // A null message is skipped, so the previous text stays for the exit animation.
    LaunchedEffect(currentMessage(message)) {
        currentMessage(message)?.let { newSnackMessage ->
            messageState.value = newSnackMessage
        }
    }

    // Keyed on the message, so each new message shows the bar again and starts a fresh timeout; a
    // cleared (null) message hides it instead. Disposing cancels the previous timer, so an older
    // timeout cannot hide a newer message early.
    DisposableEffect(currentMessage(message)) {
        visibleState.targetState = currentMessage(message) != null
        // This is a daemon timer, so a pending timeout never keeps the process alive.
        val timer = Timer("Animation Timer", true)
        timer.schedule(object : TimerTask() {
            override fun run() {
                // This runs on the timer's thread, not the composition thread.
                visibleState.targetState = false
            }
        }, timeoutMillis)
        onDispose {
            timer.cancel()
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                bottom = when (position) {
                    is SnackPosition.Top -> 0.dp
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (position) {
            is SnackPosition.Top -> AnimatedVisibility(
                visibleState = visibleState,
                enter = enterAnimation,
                exit = exitAnimation
            )
            {
                // This reads the held copy rather than the live state, so the text survives a
                // cleared message.
                SnackBar(messageState.value.first, messageState.value.second, position = position, backgroundColor = backgroundColor, textColor = textColor, verticalPadding = verticalPadding, horizontalPadding = horizontalPadding, painter = painter)
            }
        }
    }
}

/**
 * Snack bar for displaying errors, filling the available space.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param state Current state to inflate the snack bar
 * @param position Position on which the snack bar appears.
 * @param timeoutMillis Timeout to hide snack bar.
 * @param onFinish Callback to notify that the snack bar is dismissed.
 */
@Composable
fun SnackError(
    modifier: Modifier = Modifier,
    state: SnackState,
    position: SnackPosition = SnackPosition.Top,
    timeoutMillis: Long = 1000L,
    onFinish: () -> Unit
) {
    Box(modifier = modifier.fillMaxSize())
    {
        // With the default 1000 ms timeout and the 300 ms tween default duration, the bar starts
        // expanding at 300 ms and is fully open at 600 ms. The timer fires at 1000 ms, shrinking
        // starts at 1300 ms, and the bar is gone at about 1600 ms.
        SnackContent(
            state = state,
            timeoutMillis = timeoutMillis,
            position = position,
            backgroundColor = colorResource(id = R.color.snack_error_background),
            textColor = colorResource(id = R.color.snack_error_content),
            verticalPadding = 16.dp,
            horizontalPadding = 18.dp,
            painter = painterResource(id = R.drawable.ic_snack_error),
            enterAnimation = expandVertically(
                animationSpec = tween(delayMillis = 300),
                expandFrom = when (position) {
                    is SnackPosition.Top -> Alignment.Top
                }
            ),
            exitAnimation = shrinkVertically(
                animationSpec = tween(delayMillis = 300),
                shrinkTowards = when (position) {
                    is SnackPosition.Top -> Alignment.Top
                }
            ),
            onFinish = onFinish
        )
    }
}

/**
 * Remembers a snack state.
 */
@Composable
fun rememberSnackState(): SnackState {
    // The same SnackState instance is kept across recompositions of the caller.
    return remember { SnackState() }
}
