package node

import app.snapshot.apply.StateObject
import app.snapshot.apply.ValueProviderNode
import androidx.compose.ui.Modifier
import collection.GrowableArray
import modifier.NodeTree

/** Runs work once the changes being applied to the tree are all in. */
fun interface ChangeApplier {
    fun runAfterApply(block: () -> Unit)
}

/** A layout owner: its chain of modifier nodes and its child owners in order. */
interface OwnerNode {
    fun chain(): NodeTree

    fun children(): List<OwnerNode>
}

/** A node that wraps a plain Modifier.Element and reads and provides values for it. */
interface CompatNode : NodeTree.Node, ValueProviderNode {
    fun element(): Modifier.Element

    /** The values the element read the last time it was updated. */
    fun readValues(): Set<StateObject>

    /** Lets the element read the values again. */
    fun updateConsumer()
}

/** A node that hands its work to delegates, linked from firstDelegate() through child(). */
interface ForwardingNode : NodeTree.Node {
    fun firstDelegate(): NodeTree.Node?
}

object NodeKinds {
    /** The bit mask that matches nodes of kind (kind is already a single bit). */
    fun mask(kind: Int): Int = kind
}

object NodeTraversal {
    /** Pushes the head of each child owner's chain, the first child last so it is popped first. */
    fun addChildren(stack: GrowableArray<in NodeTree.Node>, node: NodeTree.Node) {
        val children = requireOwner(node).children()
        for (index in children.indices.reversed()) {
            stack.add(children[index].chain().head())
        }
    }

    fun pop(stack: GrowableArray<out NodeTree.Node?>?): NodeTree.Node? =
        if (stack == null || stack.size() == 0) null else stack.removeAt(stack.size() - 1)

    fun requireOwner(node: NodeTree.Node): OwnerNode =
        node.owner() ?: throw IllegalStateException("Node is not attached to an owner")
}
