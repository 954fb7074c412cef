/*
 * Blends two colours held as packed Long values with Compose's lerp; fraction 0 yields start, and
 * 1 yields stop.
 */
@file:JvmName("ColorLerpKt")

package solronor

import androidx.compose.ui.graphics.Color as ComposeColor

fun lerp(start: Long, stop: Long, fraction: Float): Long =
    androidx.compose.ui.graphics.lerp(ComposeColor(start.toULong()), ComposeColor(stop.toULong()), fraction).value.toLong()
