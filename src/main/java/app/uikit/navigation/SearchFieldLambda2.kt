/*
 * Supplies a fixed content lambda as a singleton. invoke forwards to renderContent, which ignores
 * the p.d_2 scope and draws CustomIcon with Drawables.closeIcon tinted Colors.searchFieldIcon. The
 * drawing is wrapped in the H()-guarded Q/P pair keyed -1865635739.
 */
package app.uikit.navigation

import l0.*
import l0.p_2
import nh.Colors
import nh.Drawables
import inputcontrols.CustomIconKt

internal object SearchFieldLambda2 : (p.d_2, m_2, Int) -> Unit {
    fun renderContent(
        scope: p.d_2,
        composer: m_2,
        changed: Int
    ) {
        if (p_2.H()) {
            p_2.Q(-1865635739, changed, -1, "com.vpnapp.uikit.navigationComponents.ComposableSingletons\$SearchFieldKt.lambda-2.<anonymous> (SearchField.kt:74)")
        }
        CustomIconKt.CustomIcon(
            null, Drawables.closeIcon, false, Colors.searchFieldIcon, 0, composer, 0, 21
        )
        if (p_2.H()) {
            p_2.P()
        }
    }

    override fun invoke(scope: p.d_2, composer: m_2, changed: Int) {
        renderContent(scope, composer, changed)
    }
}
