/*
 * Shows SplashScreen for a navigation entry and then registers NavControllerEffect through p0_2.h,
 * both using the navController given to the constructor.
 */
package app.nav

import splash.SplashScreen
import l0.*
import l0.p0_2
import l0.p_2
import l4.i_2
import l4.*

internal class UpdateCheckLambda(
        private val navController: v_2
) : (i_2, m_2, Int) -> Unit {
    override fun invoke(
            entry: i_2,
            composer: m_2,
            changed: Int
    ) {
        if (p_2.H()) {
            p_2.Q(-481257744, changed, -1, "com.vpnapp.NavGraph.<anonymous>.<anonymous> (NavGraph.kt:57)")
        }
        // When y() or i() returns null, or "check_update_key" yields null, the elvis below passes
        // true to SplashScreen.
        val isUpdateAvailable = (
                (this.navController.y())
                    ?.i()
                    ?.c<Boolean>("check_update_key")
            )
        SplashScreen(
            this.navController,
            isUpdateAvailable ?: true,
            composer,
            8
        )
        p0_2.h(NavControllerEffect(this.navController), composer, 0)
        if (p_2.H()) {
            p_2.P()
        }
    }
}
