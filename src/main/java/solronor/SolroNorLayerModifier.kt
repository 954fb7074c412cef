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
 * Layout node that places its measured content in a graphics layer configured by the block [o].
 */
class SolroNorLayerModifier(
    private var o: l_2,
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
            // The block is read through k2() each time this lambda runs, so a block set by m2
            // applies at the next placement.
            placeable.v(0, 0, 0f, k2())
        }
    }

    fun k2(): l_2 {
        return o
    }

    fun l2() {
        // Pushes the current block to the node found for this modifier; nothing happens when that
        // lookup returns null.
        val linkedHashMap = k_2.h(this, b1_2.a(2)).D2()
        linkedHashMap?.r3(o, true)
    }

    /**
     * Only replaces the stored block and does not call l2 itself.
     */
    fun m2(o: l_2) {
        this.o = o
    }

    override fun toString(): String = "SolroNorLayerModifier(block=$o)"
}
