package interpolation

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.lerp

object Interpolator {
    /**
     * Two specified units blend; when either is unspecified the result switches from start to end
     * half way.
     */
    fun interpolateUnit(start: TextUnit, end: TextUnit, fraction: Float): TextUnit =
        if (start.isUnspecified || end.isUnspecified) interpolate(start, end, fraction) else lerp(start, end, fraction)

    /** start below half way, end from there on. */
    @JvmStatic
    fun <T> interpolate(start: T, end: T, fraction: Float): T = if (fraction < 0.5f) start else end
}
