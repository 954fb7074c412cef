package app.support

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui.compose.BaseComposeScreen
import base.ScreenState
import org.koin.androidx.compose.koinViewModel

/** The destination of faq_screen_route: the FAQ and contact form on SupportViewModel. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FaqScreen(navController: NavController) {
    BaseComposeScreen(navController, koinViewModel<SupportViewModel>()) { state, eventHandler ->
        faqScreenContent(state as ScreenState<SupportState>, eventHandler)
    }
}
