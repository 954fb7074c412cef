package modifier

import node.OwnerNode

/** The chain of modifier nodes of one owner, from head() on through each node's child(). */
interface NodeTree {
    fun head(): Node

    interface Node {
        /** The node this one delegates for, or itself when it is not a delegate. */
        fun node(): Node

        /** The next node in the chain, or, for a delegate, the next delegate of the same node. */
        fun child(): Node?

        /** The kinds this node is, as bits. */
        fun kindMask(): Int

        /** The kinds of this node and of every node after it in the chain. */
        fun childKindMask(): Int

        fun isAttached(): Boolean

        /** The owner whose chain holds this node, null when detached. */
        fun owner(): OwnerNode?
    }
}
