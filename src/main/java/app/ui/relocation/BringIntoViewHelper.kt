/*
 * Only when l0().R1() holds, calls j0 with the node's coordinates and a lambda giving the passed
 * rect, or one built from those coordinates when H() is true, else null.
 */
package app.ui.relocation

import androidx.compose.foundation.relocation.b_2
import d1.i_2
import d1.n_2
import w1.*
import u1.*

abstract class BringIntoViewHelper {
    companion object {
        @JvmStatic
        suspend fun bringIntoView(modifierNode: j_2, rect: i_2? = null) {
            if (modifierNode.l0().R1()) {
                val coordinates = k_2.k(modifierNode)
                b_2.c(modifierNode)?.j0(coordinates) {
                    rect ?: coordinates.takeIf { it.H() }?.let { n_2.c(q2.s_2.d(it.a())) }
                }
            }
        }
    }
}
