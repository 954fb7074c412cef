package u1

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/** isAttached */
fun LayoutCoordinates.H(): Boolean = isAttached

/** size */
fun LayoutCoordinates.a(): IntSize = size
