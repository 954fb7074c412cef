/*
 * Aliases DelegatableNode as j_2 and adds short accessors for its node and for the node's
 * attachment.
 */
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DelegatableNode

typealias j_2 = DelegatableNode

/** node */
fun j_2.l0(): Modifier.Node = node

/** isAttached */
fun Modifier.Node.R1(): Boolean = isAttached
