/*
 * Gives Compose's MeasureScope, Measurable and MeasureResult the aliases h0_2, e0_2 and g0_2.
 */
package u1

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

typealias h0_2 = MeasureScope
typealias e0_2 = Measurable
typealias g0_2 = MeasureResult
