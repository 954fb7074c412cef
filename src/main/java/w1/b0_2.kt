package w1

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import u1.e0_2
import u1.g0_2
import u1.h0_2

/**
 * LayoutModifierNode whose measure is g, with constraints in their packed Long form, and the layout
 * calls g makes under the app's member names.
 */
interface b0_2 : LayoutModifierNode {
    fun g(measureScope: h0_2, measurable: e0_2, constraints: Long): g0_2

    // Constraints keeps its packed value @PublishedApi internal, and no public member returns it.
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult =
        g(this, measurable, @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") constraints.value)

    /** measure with packed constraints. */
    fun e0_2.q0(constraints: Long): Placeable = measure(Constraints(constraints))

    /** width */
    fun Placeable.U0(): Int = width

    /** height */
    fun Placeable.N0(): Int = height

    /** layout(width, height) placing through block. */
    fun h0_2.L0(width: Int, height: Int, block: Placement.() -> Unit): g0_2 =
        layout(width, height) { Placement(this).block() }

    /** The placement scope of L0's block. */
    class Placement(private val scope: Placeable.PlacementScope) {
        /** placeWithLayer */
        fun Placeable.v(x: Int, y: Int, zIndex: Float, layerBlock: (GraphicsLayerScope) -> Unit) =
            with(scope) { placeWithLayer(x, y, zIndex, layerBlock) }
    }
}
