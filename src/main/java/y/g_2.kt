/*
 * c builds a RoundedCornerShape whose corner size is dpOf applied to its argument.
 */
package y

import androidx.compose.foundation.layout.dpOf
import androidx.compose.foundation.shape.RoundedCornerShape

/** RoundedCornerShapeKt: `c` = RoundedCornerShape(size). */
object g_2 {
    fun c(size: Any) = RoundedCornerShape(dpOf(size))
}
