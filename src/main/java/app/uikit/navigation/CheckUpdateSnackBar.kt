/*
 * Shows a dismissible update notice whose appearance follows visible. The outer function folds its
 * arguments into dirty bits, then either skips or hands visible and a content lambda to p.c_2.g.
 * The lambda builds a box holding two things: a column, with the message text above a row of an
 * update image and the download button, and a close icon placed by box alignment. onDownloadClick
 * goes to the button, and onClose goes to the icon's clickable modifier. A restart lambda is
 * registered at the end so the same call can run again with the arguments it received.
 */
package app.uikit.navigation

import androidx.compose.foundation.b_2 as BackgroundKt
import androidx.compose.foundation.d_2 as ClickableKt
import v.BoxKt_2 as BoxKt
import v.BoxKt_2 as BoxScopeInstance
import androidx.compose.foundation.layout.p_2 as PaddingKt
import androidx.compose.foundation.layout.s_2 as SizeKt
import i0.t1_2
import l0.i2_2
import l0.j_2
import l0.*
import l0.p_2
import l0.w3_2
import nh.AppStrings
import nh.Colors
import nh.Drawables
import app.ui.theme.Typography
import inputcontrols.ButtonStyle
import inputcontrols.CustomButtonKt
import v.h0_2
import x0.*

fun CheckUpdateSnackBar(
    modifier: i_2?,
    visible: Boolean,
    onDownloadClick: () -> Unit,
    onClose: () -> Unit,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    // dirty starts as the caller's changed bits and gains one 3-bit slot per parameter: modifier
    // at 0xe, visible at 0x70, onDownloadClick at 0x380 and onClose at 0x1c00.
    var dirty = changed
    val restartComposer = composer.g(790328735)
    // Bit 1 of defaults marks modifier as omitted, and bits 2, 4 and 8 follow in parameter order.
    // A defaulted slot is filled with 6, 0x30, 0x180 or 0xc00, and its own check is skipped.
    val modifierDefault = defaults and 1
    var modifierInner: i_2?
    if (modifierDefault != 0) {
        dirty = changed or 6
        modifierInner = modifier
    } else if ((changed and 0xe) == 0) {
        modifierInner = modifier
        // Reached only when the caller left the modifier slot at zero; the slot becomes 4 when S
        // returns true and 2 otherwise.
        dirty = (if (restartComposer.S(modifier)) 4 else 2) or changed
    } else {
        modifierInner = modifier
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // visible is checked with a rather than S, giving 32 or 16 in its slot. The two lambdas
        // below use C and give 256/128 and 2048/1024.
        dirty = dirty or (if (restartComposer.a(visible)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.C(onDownloadClick)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.C(onClose)) 2048 else 1024)
    }
    // The mask 0x16db keeps bit 0 plus the lowest and highest bit of each slot, and 1170 is
    // 2|16|128|1024. The body is skipped only if bit 0 is clear, every slot holds its low value,
    // and h() returns true; a default's 6 also masks to 2. Example: visible giving 32 instead of
    // 16 leaves bit 4 clear, so the masked sum drops to 1154 and the body runs.
    if ((dirty and 0x16db) == 1170 && restartComposer.h()) {
        restartComposer.J()
    } else {
        // The default modifier is substituted only once the body is going to run; on the skip path
        // modifierInner keeps the passed value.
        if (modifierDefault != 0) {
            modifierInner = i_2.a_6
        }
        // Q gets the same key as composer.g above, 790328735, together with dirty; P at the end of
        // the body pairs with it under the same H() guard.
        if (p_2.H()) {
            p_2.Q(
                790328735, dirty, -1,
                "com.vpnapp.uikit.navigationComponents.CheckUpdateSnackBar (CheckUpdateSnackBar.kt:36)"
            )
        }
        // Captured by the content lambda so the caller's modifier is the base the box builds on;
        // p.c_2.g gets its own modifier built from i_2.a_6 instead.
        val snackBarModifier = modifierInner
        // The first lambda parameter, the p.d_2 scope, is ignored; contentChanged only reaches the
        // Q call.
        val content: (p.d_2, m_2, Int) -> Unit = { _, contentComposer, contentChanged ->
            if (p_2.H()) {
                p_2.Q(
                    -328230793, contentChanged, -1,
                    "com.vpnapp.uikit.navigationComponents.CheckUpdateSnackBar.<anonymous> (CheckUpdateSnackBar.kt:41)"
                )
            }
            val boxModifier = PaddingKt.j(
                BackgroundKt.b(
                    SizeKt.h(snackBarModifier, 0.0f, 1, null),
                    z1.b_2.a(Colors.snackBarBackground, contentComposer, 0), null, 2, null
                ),
                q2.h_2.g(16f), 0.0f, 2, null
            )
            val alignments = x0.c_2.a

            // Box holding the message column and the close icon
            val boxPolicy = BoxKt.h(alignments.o(), false)
            val boxKeyHash = j_2.a(contentComposer, 0)
            val boxLocals = contentComposer.m()
            val boxMaterialized = x0.h_2.e(contentComposer, boxModifier)
            val nodeFactory = w1.g_2.O1
            val boxConstructor = nodeFactory.a()
            if (contentComposer.i() !is l0.f_2) {
                // j_2.c() is called when i() is not an l0.f_2. The box node is then built with
                // boxConstructor when e() is true, or n() is called instead. After that, the
                // updater writes policy, locals, key hash and materialized modifier in that order.
                j_2.c()
            }
            contentComposer.F()
            if (contentComposer.e()) {
                contentComposer.u(boxConstructor)
            } else {
                contentComposer.n()
            }
            val boxUpdater = w3_2.a(contentComposer)
            w3_2.c(boxUpdater, boxPolicy, nodeFactory.c())
            w3_2.c(boxUpdater, boxLocals, nodeFactory.e())
            val boxSetKeyHash = nodeFactory.b()
            if (boxUpdater.e() || boxUpdater.z() != boxKeyHash) {
                // The key hash is written only when e() is true or z() differs from boxKeyHash, so
                // an unchanged hash is not rewritten; the column and row below repeat this whole
                // sequence.
                boxUpdater.p(boxKeyHash)
                boxUpdater.t(boxKeyHash, boxSetKeyHash)
            }
            w3_2.c(boxUpdater, boxMaterialized, nodeFactory.d())

            // Column with the message and the download row
            val boxScope = BoxScopeInstance.a
            val modifierCompanion = i_2.a_6
            val columnModifier = boxScope.a(modifierCompanion, alignments.e())
            val arrangement = v.b_2.a
            val columnPolicy = v.g_2.a(arrangement.m(q2.h_2.g(3f)), alignments.g(), contentComposer, 54)
            val columnKeyHash = j_2.a(contentComposer, 0)
            val columnLocals = contentComposer.m()
            val columnMaterialized = x0.h_2.e(contentComposer, columnModifier)
            val columnConstructor = nodeFactory.a()
            if (contentComposer.i() !is l0.f_2) {
                // Same node sequence as the box, now for the column that stacks the message above
                // the download row with 3f spacing.
                j_2.c()
            }
            contentComposer.F()
            if (contentComposer.e()) {
                contentComposer.u(columnConstructor)
            } else {
                contentComposer.n()
            }
            val columnUpdater = w3_2.a(contentComposer)
            w3_2.c(columnUpdater, columnPolicy, nodeFactory.c())
            w3_2.c(columnUpdater, columnLocals, nodeFactory.e())
            val columnSetKeyHash = nodeFactory.b()
            if (columnUpdater.e() || columnUpdater.z() != columnKeyHash) {
                columnUpdater.p(columnKeyHash)
                columnUpdater.t(columnKeyHash, columnSetKeyHash)
            }
            w3_2.c(columnUpdater, columnMaterialized, nodeFactory.d())
            val textStyle = Typography.snackBarTextStyle()
            t1_2.b(
                z1.i_2.a(AppStrings.checkUpdateMessage, contentComposer, 0), null,
                z1.b_2.a(Colors.snackBarText, contentComposer, 0), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, textStyle, contentComposer, 0, 1572864, 65530
            )

            // Row with the icon and the download button
            val rowPolicy = h0_2.b(arrangement.m(q2.h_2.g(10f)), alignments.l(), contentComposer, 6)
            val rowKeyHash = j_2.a(contentComposer, 0)
            val rowLocals = contentComposer.m()
            val rowMaterialized = x0.h_2.e(contentComposer, modifierCompanion)
            val rowConstructor = nodeFactory.a()
            if (contentComposer.i() !is l0.f_2) {
                // Third use of the sequence, for the row holding the update image and the button,
                // spaced by 10f.
                j_2.c()
            }
            contentComposer.F()
            if (contentComposer.e()) {
                contentComposer.u(rowConstructor)
            } else {
                contentComposer.n()
            }
            val rowUpdater = w3_2.a(contentComposer)
            w3_2.c(rowUpdater, rowPolicy, nodeFactory.c())
            w3_2.c(rowUpdater, rowLocals, nodeFactory.e())
            val rowSetKeyHash = nodeFactory.b()
            if (rowUpdater.e() || rowUpdater.z() != rowKeyHash) {
                rowUpdater.p(rowKeyHash)
                rowUpdater.t(rowKeyHash, rowSetKeyHash)
            }
            w3_2.c(rowUpdater, rowMaterialized, nodeFactory.d())
            val iconSize = 24f
            val imageModifier = SizeKt.p(modifierCompanion, q2.h_2.g(iconSize))
            r.f0_2.a(
                z1.e_2.c(Drawables.updateIcon, contentComposer, 0), null, imageModifier, null, null,
                0.0f, null, contentComposer, 440, 120
            )
            CustomButtonKt.CustomButton(
                "id_button_download_the_app", z1.i_2.a(AppStrings.downloadTheApp, contentComposer, 0),
                null, null, ButtonStyle.SnackBarAction, null, false, 0L, null, null, onDownloadClick,
                null, null, 0, contentComposer, 24582, 0, 15340
            )
            contentComposer.r()
            contentComposer.r()
            val closeModifier = boxScope.a(
                ClickableKt.d(SizeKt.p(modifierCompanion, q2.h_2.g(iconSize)), false, null, null, onClose, 7, null),
                alignments.f()
            )
            i0.y_2.a(
                z1.e_2.c(Drawables.closeIcon, contentComposer, 0), null, closeModifier,
                z1.b_2.a(Colors.snackBarCloseIcon, contentComposer, 0), contentComposer, 56, 0
            )
            contentComposer.r()
            if (p_2.H()) {
                // The two r() calls after the button match the row and column begun above, so the
                // close icon that follows, placed with boxScope and alignments.f(), sits in the
                // box; the last r() matches the box itself.
                p_2.P()
            }
        }
        // visible is the first argument, and content is wrapped by t0.c_2.b under the key
        // -328230793 used by the lambda's own Q call. The flags move visible's slot from bits 4-6
        // to bits 1-3: with visible at 32, (32 shr 3) and 0xe gives 4, which is then or'd with
        // 0x30030.
        p.c_2.g(
            visible, SizeKt.h(i_2.a_6, 0.0f, 1, null), null, null, null,
            t0.c_2.b(restartComposer, -328230793, true, content), restartComposer,
            ((dirty shr 3) and 0xe) or 0x30030, 28
        )
        if (p_2.H()) {
            p_2.P()
        }
    }
    // j() is read after both branches, so the restart lambda is registered whether the body ran or
    // was skipped.
    val scope = restartComposer.j()
    if (scope != null) {
        // Copied into a val so the restart lambda captures the modifier as resolved above, which
        // is i_2.a_6 when bit 1 of defaults was set and the body ran.
        val restartModifier = modifierInner
        // Recomposes the snack bar with the same arguments
        scope.a { nextComposer: m_2, _: Int ->
            CheckUpdateSnackBar(
                restartModifier, visible, onDownloadClick, onClose, nextComposer,
                i2_2.a(changed or 1), defaults
            )
        }
    }
}
