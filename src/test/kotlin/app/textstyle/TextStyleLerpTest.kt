/*
 * Checks the blending helpers for text styles. TextIndent blends each line's indent, and colours
 * blend as Compose's own lerp does. Brushes switch rather than blend while their alpha is blended,
 * and scaleAlpha and takeOrElse handle their edge cases.
 */
package app.textstyle

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TextStyleLerpTest {
    @Test
    fun indentBlendsEachLineAndDefaultIsZero() {
        // Each value moves half way: 10 to 20 gives 15, and 20 to 40 gives 30.
        assertEquals(TextIndent(15.sp, 30.sp), lerp(TextIndent(10.sp, 20.sp), TextIndent(20.sp, 40.sp), 0.5f))
        assertEquals(TextIndent(0.sp, 0.sp), TextIndent.None)
    }

    @Test
    fun foregroundLerpAlphaScaleAndNaNFallback() {
        val red = Color.Red.value.toLong()
        val blue = Color.Blue.value.toLong()
        val half = LerpKt.lerp(Interpolable.ofColor(red), Interpolable.ofColor(blue), 0.5f)
        assertEquals(androidx.compose.ui.graphics.lerp(Color.Red, Color.Blue, 0.5f).value.toLong(), half.getColor())

        val brushA = Interpolable.ofBrush(Brush.linearGradient(listOf(Color.Red, Color.Blue)), 0.2f)
        val brushB = Interpolable.ofBrush(Brush.linearGradient(listOf(Color.Green, Color.Blue)), 0.6f)
        val brushes = LerpKt.lerp(brushA, brushB, 0.75f) as Morphable
        assertSame((brushB as Morphable).getBrush(), brushes.getBrush())
        // 0.2 + (0.6 − 0.2) × 0.75 = 0.5, while the brush itself is already brushB's at this
        // fraction.
        assertEquals(0.5f, brushes.getAlpha(), 1e-6f)
        // A colour and a brush do not blend: the result switches half way.
        assertSame(brushB, LerpKt.lerp(Interpolable.ofColor(red), brushB, 0.5f))

        val scaled = LerpKt.scaleAlpha(Color.Red.copy(alpha = 0.8f).value.toLong(), 0.5f)
        assertEquals(0.4f, Color(scaled.toULong()).alpha, 0.01f)
        // Opaque red scaled by 1.5 comes back as the same value.
        assertEquals(red, LerpKt.scaleAlpha(red, 1.5f))

        assertEquals(3f, LerpKt.takeOrElse(Float.NaN) { 3f }, 0f)
        // The supplier runs only for NaN; for a real number the throwing supplier is never called.
        assertEquals(2f, LerpKt.takeOrElse(2f) { throw AssertionError("supplier ran") }, 0f)
    }
}
