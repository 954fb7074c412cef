/*
 * Short names for the Modifier type, the empty Modifier and several Compose Alignment constants.
 */
package x0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias i_2 = Modifier

/**
 * Returns the Modifier companion itself, the empty modifier that a chain starts from.
 */
val Modifier.Companion.a_6: Modifier get() = this

object c_2 {
    object a {
        fun e() = Alignment.Center
        fun f() = Alignment.CenterEnd
        fun g() = Alignment.CenterHorizontally
        fun i() = Alignment.CenterVertically
        fun k() = Alignment.Start
        fun l() = Alignment.Top
        fun o() = Alignment.TopStart
    }
}
