/*
 * Renders the splash screen with an animated logo, an app name label, a loading indicator and an
 * update dialog, all drawn from SplashState. SplashViewModel comes from Koin and is handed to
 * BaseComposeScreen, whose content lambda supplies the state holder and the event handler used
 * below. A one-shot timer in a LaunchedEffect sends a timeout or delay event after 1500 ms. The
 * logo sends AnimationFinished once its intro is done, and the state's phase then picks which part
 * of the animation plays.
 */
package splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.compose.BaseComposeScreen
import app.ui.testing.tag
import app.resources.Colors
import app.ui.theme.Spacing
import app.ui.theme.Typography
import app.resources.AppStrings
import app.resources.AppAnimations
import app.ui.theme.LoadingIndicator
import uikit.informationComponents.MessageBoxAction
import uikit.informationComponents.MessageBoxSheetWithActions
import uikit.informationComponents.AppNameLabel as NameLabel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.awaitCancellation
import org.koin.androidx.compose.koinViewModel
import java.util.Timer

@Composable
fun SplashScreen(
    navController: NavController,
    updateRequired: Boolean
) {
    val viewModel = koinViewModel<SplashViewModel>()
    BaseComposeScreen(
        navController,
        viewModel
    ) { state, eventHandler ->
        LaunchedEffect(updateRequired) {
            // With updateRequired true the task later sends UpdateTimeout, otherwise DelayElapsed,
            // so eventHandler is invoked off the main thread.
            val task = DelayedEventTask(updateRequired, eventHandler)
            // Fires once, 1500 ms later, on the Timer's own background thread rather than the main
            // thread; a new Timer is started each time updateRequired changes, and the old one is
            // cancelled with its effect.
            val timer = Timer()
            timer.schedule(task, 1500)
            // awaitCancellation suspends until the effect's coroutine is cancelled, either by
            // leaving composition or by a new updateRequired key, and the finally block then
            // cancels the timer, which also drops the task if 1500 ms have not yet passed.
            try { awaitCancellation() } finally { timer.cancel() }
        }
        // The cast throws ClassCastException if the view model exposes any other state type; the
        // dialog's dismiss handler receives the state holder itself rather than this snapshot.
        val viewState = state.value as SplashState
        // While viewState.isLoading holds, the primary button shows loading and the secondary button's
        // label changes.
        MessageBoxSheetWithActions(
            isVisible = viewState.isPopupVisible,
            title = stringResource(AppStrings.G0),
            description = stringResource(AppStrings.F0),
            primaryAction = MessageBoxAction(
                tag = "id_button_update_now",
                textRes = AppStrings.E0,
                onClick = UpdateNowClick(eventHandler)
            ),
            secondaryAction = MessageBoxAction(
                tag = "id_button_update_later",
                textRes = if (viewState.isLoading) AppStrings.D0 else AppStrings.y,
                onClick = UpdateLaterClick
            ),
            isPrimaryButtonLoading = viewState.isLoading,
            dismiss = UpdateDialogDismiss(state, eventHandler)
        )

        // The background is applied before the inset padding, so the color fills the whole screen
        // while the content stays clear of the system bars.
        Box(
            Modifier
                .background(colorResource(Colors.m))
                .fillMaxSize()
                .tag("id_splash_view_root")
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Free height is split 0.8 to 1 with the bottom box, so the logo sits above
                // center; for example, 900 px of free space gives 400 px here and 500 px below the
                // label.
                Spacer(modifier = Modifier.weight(0.8f))
                Box(
                    modifier = Modifier
                        .size(Spacing.s)
                ) {
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.RawRes(AppAnimations.SPLASH)
                    )
                    // Start plays frames 0 to 61 as the intro, and End plays from frame 62 onward.
                    val clipSpec: LottieClipSpec = when (viewState.phase) {
                        SplashPhase.Start -> LottieClipSpec.Frame(0, 61)
                        SplashPhase.End -> LottieClipSpec.Frame(62, 1000)
                    }
                    // The intro plays once, while Int.MAX_VALUE iterations keep the End part
                    // repeating for as long as the screen stays up.
                    val iterations = when (viewState.phase) {
                        SplashPhase.Start -> 1
                        SplashPhase.End -> Int.MAX_VALUE
                    }
                    val progress : Float by animateLottieCompositionAsState(
                        composition,
                        clipSpec = clipSpec,
                        iterations = iterations
                    )
                    LottieAnimation(
                        composition = composition,
                        progress = { progress },
                        modifier = Modifier.tag("id_splash_view_logo"),
                    )
                    // Reports the end of the intro once the animation reaches the intro's last frame
                    if (viewState.phase == SplashPhase.Start && progress >= 0.40669376f) {
                        // This call runs during composition, so the event is sent again on each
                        // recomposition while the phase is still Start and the threshold holds.
                        eventHandler(SplashEvent.AnimationFinished)
                    }

                }
                // The label text is the fixed string passed here rather than a resource, styled
                // with textStyle31 and the label spacing.
                NameLabel(
                    Modifier.fillMaxWidth(),
                    "Germany",
                    Typography.textStyle31,
                    Spacing.labelTop,
                    Spacing.labelBottom
                )
                // This box takes weight 1 of the remaining height and centers the loading
                // indicator in it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    LoadingIndicator()
                }
            }
        }
    }
}
