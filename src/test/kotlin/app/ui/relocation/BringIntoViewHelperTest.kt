/*
 * Checks BringIntoViewHelper.bringIntoView on a bare Modifier.Node by having a recording
 * BringIntoViewResponder on the parent Box capture each rect it is asked for. With no rect, the
 * node's whole bounds in the parent are asked for. With a rect, that rect is shifted by the node's
 * offset. Target and TargetElement attach a node instance that the test holds, so the helper can
 * be called on it directly.
 */
package app.ui.relocation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.foundation.relocation.bringIntoViewResponder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BringIntoViewHelperTest {
    private class Target : Modifier.Node()

    /**
     * create hands back the given node, and equals compares by identity, so the attached node is
     * the very one the test passes to the helper.
     */
    private class TargetElement(private val node: Target) : ModifierNodeElement<Target>() {
        override fun create() = node
        override fun update(node: Target) {}
        override fun equals(other: Any?) = other is TargetElement && other.node === node
        override fun hashCode() = node.hashCode()
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Test
    fun asksTheParentToBringTheNodesBoundsIntoView() {
        val asked = mutableListOf<Rect?>()
        val responder = object : BringIntoViewResponder {
            // Returns the rect unchanged, so the rects recorded below stay in the parent Box's
            // coordinates.
            override fun calculateRectForParent(localRect: Rect) = localRect
            override suspend fun bringChildIntoView(localRect: () -> Rect?) {
                asked += localRect()
            }
        }
        val node = Target()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Box(Modifier.bringIntoViewResponder(responder)) {
                Box(Modifier.offset { IntOffset(10, 5) }.size(30.dp, 20.dp).then(TargetElement(node)))
            }
        }
        // Runs the main looper until it is idle so that composition and layout finish before
        // bounds are asked for.
        shadowOf(Looper.getMainLooper()).idle()

        runBlocking { BringIntoViewHelper.bringIntoView(node) }
        val density = activity.resources.displayMetrics.density
        // The IntOffset is in pixels while the size is in dp. At a density of 1 this gives
        // Rect(10, 5, 40, 25).
        assertEquals(listOf(Rect(Offset(10f, 5f), Size(30 * density, 20 * density))), asked)

        runBlocking { BringIntoViewHelper.bringIntoView(node, Rect(1f, 2f, 3f, 4f)) }
        // The rect (1, 2, 3, 4) in the node's own space is shifted by the node's offset (10, 5),
        // giving (11, 7, 13, 9).
        assertEquals(Rect(11f, 7f, 13f, 9f), asked.last())
    }
}
