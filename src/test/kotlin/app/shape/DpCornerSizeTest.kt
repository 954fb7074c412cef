/*
 * Checks that DpCornerSize ignores the shape size: 4.dp at density 2 gives 8 px for both a 100×40
 * and a 10×10 shape.
 */
package app.shape

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Test
import shape.DpCornerSize

class DpCornerSizeTest {
    @Test
    fun radiusIsTheDpInPixelsWhateverTheShapeSize() {
        val corner = DpCornerSize(4.dp)
        assertEquals(8f, corner.toPx(Size(100f, 40f), Density(2f)), 0f)
        assertEquals(8f, corner.toPx(Size(10f, 10f), Density(2f)), 0f)
    }
}
