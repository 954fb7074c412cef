package ui.tech

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.state.StateContainer
import app.ui.compose.BaseComposeScreen
import base.BaseViewModel

/** The tech screen's view model: the gallery has no state of its own and no event to handle. */
class TechViewModel : BaseViewModel<Unit, Any>(StateContainer(Unit))

/** The gallery of every UI-kit control; nothing links to it, it is opened by its route. */
@Suppress("UNCHECKED_CAST")
@Composable
fun TechScreen(navController: NavController, viewModel: TechViewModel = viewModel { TechViewModel() }) {
    BaseComposeScreen(navController, viewModel) { state, eventHandler ->
        TechScreenLambda1.Content(state, eventHandler as (Any?) -> Unit, currentComposer, 0)
    }
}

const val TECH_SCREEN_ROUTE = "tech_screen_route"
