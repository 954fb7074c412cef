/*
 * Hosts a screen for any BaseViewModel: it collects the view model's navigation commands, renders
 * its state and passes the view model's event sink to the render lambda. When the state is an
 * Error, it picks a message, logs it and shows an error snack, and dismissing the snack dispatches
 * ErrorDismissAction.
 */
package app.ui.compose

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import base.BaseViewModel
import app.logging.Logger
import app.resources.AppStrings
import app.snackbar.SnackError
import app.snackbar.rememberSnackState
import app.state.FeedbackException
import app.state.StateContainer
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
@Composable
fun BaseComposeScreen(
    navController: NavController,
    viewModel: BaseViewModel<*, *>,
    render: @Composable (StateContainer<Any?>, (Any) -> Unit) -> Unit,
) {
    // Null when the context is not an Activity, and the navigation collector then gets null.
    val activity = LocalContext.current as? Activity

    // Keyed on Unit, so collection starts once when the screen enters composition and is cancelled
    // when it leaves.
    LaunchedEffect(Unit) {
        // On the main thread, whichever thread the view model sent the command from.
        withContext(Dispatchers.Main.immediate) {
            viewModel.navigationEffects
                .collect(NavigationCollector(navController, activity))
        }
    }

    val state by viewModel.state.collectAsState()
    val snackState = rememberSnackState()

    render(state as StateContainer<Any?>, viewModel.eventSink)

    if (state is StateContainer.Error) {
        val error = (state as? StateContainer.Error)?.error
        // The message is picked in order: a FeedbackException's string resource, then a
        // no-connection text when the cause is an UnknownHostException, then the error's own
        // message, and finally the generic error text.
        val message = (error as? FeedbackException)?.let { stringResource(it.messageRes) }
            ?: (error?.cause as? UnknownHostException)?.let { stringResource(AppStrings.noInternetConnection) }
            ?: error?.message ?: stringResource(AppStrings.genericError)

        // Keyed on the error, so each distinct error is logged once and not on every
        // recomposition.
        LaunchedEffect(error) {
            Logger.log("Screen: Expected UI Exception: [${error}]")
            Logger.log("Screen: Expected UI error: [${error?.cause?.message}] [$message]")
        }
        snackState.show(
            title = stringResource(AppStrings.errorTitle),
            message = message,
        )
        SnackError(
            state = snackState,
            onFinish = {
                viewModel.dispatch(ErrorDismissAction)
            },
        )
    }
}
