@file:JvmName("ExtentLerpKt")

package app.textstyle

import interpolation.Interpolator

/**
 * First line and rest lines blend independently with the same fraction.
 */
fun lerp(start: TextIndent, end: TextIndent, fraction: Float): TextIndent =
    TextIndent(
        Interpolator.interpolateUnit(start.firstLine, end.firstLine, fraction),
        Interpolator.interpolateUnit(start.restLine, end.restLine, fraction),
    )
