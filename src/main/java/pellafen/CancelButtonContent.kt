/*
 * Holds one lambda, shared by every call site, that draws the cancel label. It reads
 * AppStrings.cancel and Colors.cancelTextColor through the composer, tags the text for tests and
 * hands it to t1_2.b at size 16. The lambda ignores its first argument and uses the changed mask
 * and composer.h() to choose between drawing and calling composer.J().
 */
package pellafen

import i0.t1_2
import l0.*
import l0.p_2
import nh.AppStrings
import nh.Colors
import q2.w_2
import v.j0_2
import x0.*
import xh.TestTags

/**
 * Content of the cancel button in [PermissionButtons]: the button's label text.
 */
internal object CancelButtonContent {
    /**
     * The lambda draws only when (changed and 0x51) xor 0x10 is non-zero or composer.h() is false.
     * For example, changed = 0x10 gives 0x10 xor 0x10 = 0, so if h() is true it goes to J().
     */
    val cancelButtonRowScopeContentLambda: (j0_2, m_2, Int) -> Unit =
        { _, composer, changed ->
            if (changed and 0x51 xor 0x10 != 0 || !composer.h()) {
                if (p_2.H()) {
                    p_2.Q(
                        1566714360,
                        changed,
                        -1,
                        "com.vpnapp.feature.connect.presentation.components.ComposableSingletons\$PermissionButtonsKt.lambda-1.<anonymous> (PermissionButtons.kt:72)",
                    )
                }
                // This id, together with the ok button's id, lets tests tell the two buttons
                // apart.
                val modifier =
                    TestTags.testTag(
                        i_2.a_6,
                        "id_connect_permission_alert_cancel_button",
                    )

                t1_2.b(
                    z1.i_2.a(AppStrings.cancel, composer, 0),
                    modifier,
                    z1.b_2.a(Colors.cancelTextColor, composer, 0),
                    w_2.f(16),
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3072,
                    0,
                    131056,
                )
                // Pairs p_2.P() with the p_2.Q() call above, under the same p_2.H() check.
                if (p_2.H()) {
                    p_2.P()
                }
            } else {
                composer.J()
            }
        }
}
