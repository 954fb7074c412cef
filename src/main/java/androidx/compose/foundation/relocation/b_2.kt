/*
 * Reaches foundation's bring-into-view parent lookup, which is internal there; the suppression
 * lets c call it. c wraps the result in Parent, or answers null when the node has no such parent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.DelegatableNode

/** Foundation's bring-into-view parent lookup (kept internal there) under the app's names. */
object b_2 {
    /** findBringIntoViewParent */
    fun c(node: DelegatableNode): Parent? = node.findBringIntoViewParent()?.let(::Parent)

    /**
     * The internal constructor keeps construction inside this module. j0 suspends until the
     * wrapped parent's bringChildIntoView returns.
     */
    class Parent internal constructor(private val parent: BringIntoViewParent) {
        /** bringChildIntoView */
        suspend fun j0(childCoordinates: LayoutCoordinates, boundsProvider: () -> Rect?) =
            parent.bringChildIntoView(childCoordinates, boundsProvider)
    }
}
