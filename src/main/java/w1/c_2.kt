package w1

import androidx.compose.ui.Modifier

/** Modifier.Node under the member names the app's nodes use: P1 = shouldAutoInvalidate. */
abstract class c_2 : Modifier.Node() {
    open fun P1(): Boolean = true

    final override val shouldAutoInvalidate: Boolean
        get() = P1()
}
