package solronor

import bq.l_2
import u1.e0_2
import u1.g0_2
import u1.h0_2
import w1.b0_2
import w1.b1_2
import w1.k_2
import w1.c_2

/**
 * Layout node that places its measured content in a graphics layer configured by the block [block].
 */
class BlockGraphicsLayerModifier(
    private var block: l_2,
) : c_2(), b0_2 {
    /**
     * Returns a fixed false for every instance of this modifier.
     */
    override fun P1(): Boolean = false

    override fun g(
        measureScope: h0_2,
        measurable: e0_2,
        constraints: Long,
    ): g0_2 {
        // Content is measured once with the incoming constraints; the layout takes exactly the
        // placeable's width and height.
        val placeable = measurable.q0(constraints)
        return measureScope.L0(placeable.U0(), placeable.N0()) {
            // The block is read through layerBlock() each time this lambda runs, so a block set by setBlock
            // applies at the next placement.
            placeable.v(0, 0, 0f, layerBlock())
        }
    }

    fun layerBlock(): l_2 {
        return block
    }

    fun invalidateLayerBlock() {
        // Pushes the current block to the node found for this modifier; nothing happens when that
        // lookup returns null.
        k_2.h(this, b1_2.a(2)).D2()?.r3(block, true)
    }

    /**
     * Only replaces the stored block and does not call invalidateLayerBlock itself.
     */
    fun setBlock(block: l_2) {
        this.block = block
    }

    override fun toString(): String = "BlockGraphicsLayerModifier(block=$block)"
}
