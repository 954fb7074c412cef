/*
 * Collects state changes against tree nodes and, once per apply pass, finds the consumer nodes
 * that read each changed value and tells them to update. Each record method appends a node and
 * value pair to one of two parallel queues and calls scheduleApply, which registers a single
 * runAfterApply callback until applyChanges clears the flag. applyChanges walks the subtree below
 * each queued node and gathers matching consumers into one set, so each consumer is updated once
 * even when several changes reach it.
 */
package app.snapshot.apply

import java.util.HashSet

import collection.GrowableArray
import errors.Errors
import modifier.NodeTree
import node.ChangeApplier
import node.CompatNode
import node.ForwardingNode
import node.NodeKinds
import node.NodeTraversal
import node.OwnerNode

class SnapshotChangeTracker(
    private val applier: ChangeApplier
) {
    /**
     * True from the first scheduleApply until applyChanges starts, so a burst of records schedules
     * only one callback.
     */
    private var scheduled = false
    /**
     * changedNodes and changedValues are parallel, so index i of one pairs with index i of the
     * other; pendingNodes and pendingValues pair the same way but hold owners rather than the
     * nodes passed in.
     */
    private val changedNodes = GrowableArray(arrayOfNulls<CompatNode?>(16), 0)
    private val changedValues = GrowableArray(arrayOfNulls<StateObject?>(16), 0)
    private val pendingNodes = GrowableArray(arrayOfNulls<OwnerNode?>(16), 0)
    private val pendingValues = GrowableArray(arrayOfNulls<StateObject?>(16), 0)

    /**
     * Depth-first walk below root that adds to set every consumer node reading value; a node that
     * itself provides value ends the walk of everything beneath it, so consumers there are not
     * added.
     */
    private fun visitSubtreeIf(root: NodeTree.Node, value: StateObject, set: MutableSet<ValueProviderNode?>) {
        // Only nodes whose kind mask shares a bit with this mask are inspected further.
        val mask = NodeKinds.mask(32)
        if (!root.node().isAttached()) {
            Errors.throwIllegalState("visitSubtreeIf called on an unattached node")
        }
        val stack =
            GrowableArray(arrayOfNulls<NodeTree.Node?>(16), 0)
        // The walk starts from the node after root in its chain, or from root's children when root
        // has no next node.
        val child = root.node().child()
        child?.let { stack.add(it) }
            ?: NodeTraversal.addChildren(stack, root.node())
        findNext@ while (stack.isNotEmpty()) {
            val nearestParent = stack.removeAt(stack.size() - 1) as NodeTree.Node
            // childKindMask lets a whole chain be skipped when nothing in it matches, though its
            // children are still pushed below.
            if ((nearestParent.childKindMask() and mask) != 0) {
                var node: NodeTree.Node? = nearestParent
                while (node != null) {
                    if ((node.kindMask() and mask) != 0) {
                        var current: NodeTree.Node? = node
                        var delegates: GrowableArray<NodeTree.Node>? = null
                        while (true) {
                            if (current == null) {
                                break
                            }
                            if (current is ValueProviderNode) {
                                val dependent = current
                                if (dependent is CompatNode) {
                                    if (dependent.element() is ValueConsumer &&
                                        dependent.readValues().contains(value)
                                    ) {
                                        set.add(dependent)
                                    }
                                }
                                // A provider of the same value hides it from the rest of this subtree
                                if (dependent.providedValues().contains(value)) {
                                    // Jumping to the next stack entry skips the addChildren call
                                    // below, so nothing beneath this provider is visited.
                                    continue@findNext
                                }
                            } else if ((current.kindMask() and mask) != 0 && current is ForwardingNode) {
                                // With one matching delegate the loop simply moves on to it; with
                                // several, all are pushed onto delegates and taken one by one.
                                // Example: delegates A, B, C where A and C match gives current A,
                                // then C makes count 2, so A and C go on the stack and current is
                                // cleared.
                                var count = 0
                                var delegate = current.firstDelegate()
                                while (delegate != null) {
                                    if ((delegate.kindMask() and mask) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (delegates == null) {
                                                delegates = GrowableArray(arrayOfNulls<NodeTree.Node?>(16), 0)
                                            }
                                            if (current != null) {
                                                delegates.add(current)
                                                current = null
                                            }
                                            delegates.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child()
                                }
                                if (count == 1) continue
                            }
                            // Reached after a provider, a node that forwards nothing, or a
                            // forwarder with zero or several matching delegates; the inner loop
                            // ends once the pop yields null.
                            current = NodeTraversal.pop(delegates)
                        }
                    }
                    node = node.child()
                }
            }
            NodeTraversal.addChildren(stack, nearestParent)
        }
    }

    fun applyChanges() {
        scheduled = false
        val set = HashSet<ValueProviderNode?>()
        // Owners queued by recordInvalidation are walked from the head of their chain, and only
        // when that head is attached.
        pendingNodes.size().takeUnless { it <= 0 }?.let {
            var index = 0
            val nodes = pendingNodes.items()
            val values = pendingValues.items()
            do {
                val node = nodes[index] as OwnerNode
                val value = values[index] as StateObject
                node.chain().head().takeIf { it.isAttached() }?.let {
                    visitSubtreeIf(it, value, set)
                }
            } while (++index < it)
        }
        // Both halves of each pair are cleared together, which keeps the parallel queues aligned.
        pendingNodes.clear()
        pendingValues.clear()
        changedNodes.size().takeUnless { it <= 0 }?.let {
            var index = 0
            val nodes = changedNodes.items()
            val values = changedValues.items()
            do {
                val node = nodes[index] as CompatNode
                val value = values[index] as StateObject
                // Detached nodes are skipped, since visitSubtreeIf throws for an unattached root.
                node.takeIf { it.isAttached() }?.let {
                    visitSubtreeIf(it, value, set)
                }
            } while (++index < it)
        }
        changedNodes.clear()
        changedValues.clear()
        // Updates run only after both queues have been walked, and the set keeps a consumer
        // reached by several changes from being updated twice.
        set.forEach {
            (it as CompatNode).updateConsumer()
        }
    }

    fun recordCommit(node: CompatNode, value: StateObject) {
        changedNodes.add(node)
        changedValues.add(value)
        scheduleApply()
    }

    fun recordInvalidation(node: CompatNode, value: StateObject) {
        // The owner, not the node itself, is queued, so applyChanges starts from the head of the
        // owner's chain.
        pendingNodes.add(NodeTraversal.requireOwner(node))
        pendingValues.add(value)
        scheduleApply()
    }

    fun recordChange(node: CompatNode, value: StateObject) {
        changedNodes.add(node)
        changedValues.add(value)
        scheduleApply()
    }

    fun scheduleApply() {
        if (!scheduled) {
            scheduled = true
            applier.runAfterApply {
                applyChanges()
            }
        }
    }
}
