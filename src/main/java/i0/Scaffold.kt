package i0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

typealias j1_2 = SnackbarHostState

/**
 * material3 Scaffold: slots come as the compiled lambdas of composable functions; the `defaults` bits mark
 * the arguments left to Scaffold's defaults. The FAB position is left to its default here.
 */
@Suppress("UNCHECKED_CAST")
object y0_2 {
    fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int, defaults: Int
    ) = composer.compose(changed) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        fun slot(bit: Int, lambda: Any?) = if (given(bit)) lambda as @Composable () -> Unit else ({})
        val container = if (given(6)) colorOf(containerColor) else MaterialTheme.colorScheme.background
        Scaffold(
            if (given(0)) modifier!! else Modifier,
            slot(1, topBar),
            slot(2, bottomBar),
            slot(3, snackbarHost),
            slot(4, floatingActionButton),
            FabPosition.End,
            container,
            if (given(7)) colorOf(contentColor) else contentColorFor(container),
            if (given(8)) contentWindowInsets!! else ScaffoldDefaults.contentWindowInsets,
            // Under Robolectric the composable lambda casts to ComposableLambda but not to Function3.
            { padding -> (content as ComposableLambda).invoke(padding, currentComposer, 0) }
        )
    }
}
