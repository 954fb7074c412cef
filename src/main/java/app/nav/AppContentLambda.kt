/*
 * Builds the app's root content. It obtains navController from j_2.d and creates a snackbar host
 * state once, then passes both into y0_2.a through two lambdas wrapped by t0.c_2.b: one holds the
 * snackbar state and the other holds the controller.
 */
package app.nav

import androidx.compose.foundation.layout.s_2
import app.R
import i0.j1_2
import i0.y0_2
import l0.*
import m4.j_2
import x0.*

internal object AppContentLambda : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // The body may be skipped through J() only when bit 1 of changed is set and bits 0 and 3 are
        // clear.
        if ((changed and 0x0b) == 2 && composer.h()) {
            composer.J()
        } else {
            if (l0.p_2.H()) {
                l0.p_2.Q(-2144307723, changed, -1, "com.vpnapp.ComposableSingletons\$AppKt.lambda-1.<anonymous> (App.kt:20)")
            }
            val navController = j_2.d(arrayOf(), composer, 8)
            composer.y(-1307016162)
            // The snackbar state is kept across passes: a new j1_2 is built and handed to p() only
            // when z() returns the same object as m_2.a.a().
            var remembered = composer.z()
            if (remembered === m_2.a.a()) {
                remembered = j1_2()
                composer.p(remembered)
            }
            val snackbarHostState = remembered as j1_2
            composer.R()
            // The same snackbarHostState and navController objects reach SnackbarHostLambda and
            // ScaffoldContentLambda, so both lambdas share them.
            y0_2.a(
                androidx.compose.foundation.b_2.b(
                    s_2.f(i_2.a_6, 0.0f, 1, null),
                    z1.b_2.a(R.color.ui_8, composer, 6),
                    null,
                    2,
                    null
                ),
                null,
                null,
                t0.c_2.b(composer, 1287928303, true, SnackbarHostLambda(snackbarHostState)),
                null,
                0,
                0L,
                0L,
                null,
                t0.c_2.b(composer, -1087374778, true, ScaffoldContentLambda(navController)),
                composer,
                805309440,
                502
            )
            if (l0.p_2.H()) {
                l0.p_2.P()
            }
        }
    }
}
