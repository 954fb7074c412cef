/*
 * Builds a small owner tree out of fake nodes and checks how SnapshotChangeTracker delivers a
 * changed modifier local to the nodes that read it. TestNode answers the CompatNode queries with
 * fixed values and counts its updateConsumer calls. Owner links its nodes into a chain and sets
 * itself as their owner. The tracker gets a scheduler that only queues callbacks, so the test can
 * see that nothing reaches a consumer until the queued work runs.
 */
package app.snapshot.apply

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.modifierLocalOf
import modifier.NodeTree
import node.CompatNode
import node.OwnerNode
import org.junit.Assert.assertEquals
import org.junit.Test

class SnapshotChangeTrackerTest {
    private val local = modifierLocalOf { 0 }

    private class TestNode(
        private val provides: Set<StateObject> = emptySet(),
        private val reads: Set<StateObject> = emptySet(),
    ) : CompatNode {
        var next: TestNode? = null
        lateinit var owner: OwnerNode
        var updates = 0
        /**
         * Only nodes that read values carry a ModifierLocalConsumer element; the others get a
         * plain Modifier.Element.
         */
        private val element: Modifier.Element =
            if (reads.isEmpty()) object : Modifier.Element {} else object : ModifierLocalConsumer {
                override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {}
            }

        override fun node() = this
        override fun child() = next
        override fun kindMask() = 32
        override fun childKindMask() = 32
        override fun isAttached() = true
        override fun owner() = owner
        override fun providedValues() = provides
        override fun element() = element
        override fun readValues() = reads
        override fun updateConsumer() { updates++ }
    }

    private class Owner(private val nodes: List<TestNode>, private val children: List<Owner> = emptyList()) : OwnerNode {
        init {
            // Each node points to the one after it; the last keeps next as null, which ends the
            // chain.
            nodes.zipWithNext { a, b -> a.next = b }
            nodes.forEach { it.owner = this }
        }

        override fun chain() = object : NodeTree { override fun head() = nodes.first() }
        override fun children() = children
    }

    @Test
    fun eachConsumerOfAChangedValueIsNotifiedOnceAfterApply() {
        val provider = TestNode(provides = setOf(local))
        val consumer = TestNode(reads = setOf(local))
        val other = TestNode(reads = setOf(modifierLocalOf { 1 }))
        val shadow = TestNode(provides = setOf(local))
        val hidden = TestNode(reads = setOf(local))
        // The provider's owner has two children: one holds consumer and other, which reads a
        // different local; the other holds shadow, which provides local again, followed by hidden.
        Owner(listOf(provider), listOf(Owner(listOf(consumer, other)), Owner(listOf(shadow, hidden))))
        val pending = mutableListOf<() -> Unit>()
        // The scheduler lambda only stores the callback; nothing runs until the test invokes it.
        val tracker = SnapshotChangeTracker { pending += it }

        tracker.recordCommit(provider, local)
        tracker.recordChange(provider, local)
        tracker.recordInvalidation(provider, local)
        assertEquals(0, consumer.updates)
        // Commit, change and invalidation for the same node and local leave a single queued
        // callback.
        assertEquals(1, pending.size)

        pending.single().invoke()
        assertEquals(1, consumer.updates)
        assertEquals(0, other.updates)
        // hidden reads local but sits after a node that provides it again, and must get no update.
        assertEquals(0, hidden.updates)
    }
}
