/*
 * Checks BlockGraphicsLayerModifier's measure with a fake child. The child records the constraints
 * it gets, reports a fixed 30×20 size, and records where it is placed and with which layer block.
 * The modifier is built with one block and switched to another after measuring but before
 * placement. That way the test shows the block is read when children are placed, not captured when
 * measuring, and that the child is placed at the origin with the incoming constraints passed
 * through unchanged.
 */
package app.solronor

import androidx.compose.ui.graphics.GraphicsLayerScope
import bq.l_2
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import solronor.BlockGraphicsLayerModifier

class BlockGraphicsLayerModifierTest {
    private class Child : Placeable(), Measurable {
        var given: Constraints? = null
        var placedAt: IntOffset? = null
        var layerBlock: (GraphicsLayerScope.() -> Unit)? = null

        override fun measure(constraints: Constraints): Placeable {
            given = constraints
            // Setting measuredSize also sets the Placeable's width and height, which the measure
            // result must report.
            measuredSize = IntSize(30, 20)
            return this
        }

        /**
         * Records instead of drawing, so the test can compare the block by identity.
         */
        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
            placedAt = position
            this.layerBlock = layerBlock
        }

        override fun get(alignmentLine: androidx.compose.ui.layout.AlignmentLine) = 0
        override val parentData: Any? get() = null
        override fun minIntrinsicWidth(height: Int) = 0
        override fun maxIntrinsicWidth(height: Int) = 0
        override fun minIntrinsicHeight(width: Int) = 0
        override fun maxIntrinsicHeight(width: Int) = 0
    }

    /**
     * A minimal MeasureScope at density 1, so no unit conversion touches the sizes.
     */
    private val scope = object : MeasureScope {
        override val layoutDirection = LayoutDirection.Ltr
        override val density = 1f
        override val fontScale = 1f
    }

    @Test
    fun measuresChildWithIncomingConstraintsAndPlacesItInTheLayerOfTheCurrentBlock() {
        val first: l_2 = {}
        val second: l_2 = {}
        val node = BlockGraphicsLayerModifier(first)
        val child = Child()
        val constraints = Constraints(maxWidth = 100, maxHeight = 80)

        val result = with(node) { scope.measure(child, constraints) }
        assertEquals(constraints, child.given)
        assertEquals(30, result.width)
        assertEquals(20, result.height)

        // Swapped after measure: placement must use the newer block.
        node.setBlock(second)
        result.placeChildren()
        assertEquals(IntOffset(0, 0), child.placedAt)
        assertSame(second, child.layerBlock)
    }
}
