/*
 * Draws a bordered, rounded column on Colors.background that holds a tagged title, a description,
 * and a row with a cancel button followed by an ok button. The button labels come from
 * CancelButtonContent and OkButtonContent. Bits from changed, defaults and composer checks are
 * first folded into dirty, which may skip drawing through restartComposer.J(). Otherwise the
 * column and the row are each emitted by the same create-or-reuse sequence. Either way, when
 * restartComposer.j() is non-null it receives a lambda that calls PermissionButtons again.
 */
package pellafen

import androidx.compose.foundation.layout.s_2
import solronor.s1_2
import i0.t1_2
import l0.f_2
import l0.i2_2
import l0.j_2
import l0.*
import l0.p_2
import l0.w3_2
import nh.AppStrings
import nh.Colors
import app.ui.theme.Spacing
import q2.h_2
import q2.w_2
import r.e_2
import v.h0_2
import v.l0_2
import x0.c_2
import x0.*
import xh.TestTags
import shape.g_2

/**
 * Connection permission alert: a title, a description and a row with the cancel and ok buttons.
 * [changed] and [defaults] are the composer's change and default-argument bit masks.
 */
fun PermissionButtons(
    modifier: i_2?,
    onOkClick: () -> Unit,
    onCancelClick: () -> Unit,
    composer: m_2,
    changed: Int,
    defaults: Int,
) {
    // dirty keeps one slot per parameter: modifier in 0xe, onOkClick in 0x70 and onCancelClick in
    // 0x380. A slot that is already non-zero in changed is not rechecked.
    var dirty = changed
    // This is the same key, 1032580591, that is later passed to p_2.Q.
    val restartComposer = composer.g(1032580591)
    // In defaults, bit 1 marks modifier, bit 2 marks onOkClick and bit 4 marks onCancelClick.
    val modifierDefaulted = defaults and 1
    var currentModifier: i_2?
    if (modifierDefaulted != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        // Sets 4 when restartComposer.S(modifier) is true, and 2 otherwise.
        dirty = (if (restartComposer.S(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // Sets 32 when C(onOkClick) is true, and 16 otherwise; the onCancelClick check below works
        // the same way with 256 and 128.
        dirty = dirty or (if (restartComposer.C(onOkClick)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.C(onCancelClick)) 256 else 128)
    }
    // 0x2db keeps bits 0x1, 0x2, 0x8, 0x10, 0x40, 0x80 and 0x200, and 146 is 2 + 16 + 128. With no
    // other masked bits set, three false checks (2, 16, 128) or three defaults (6, 0x30, 0x180,
    // which mask to 2, 0x10, 0x80) leave the decision to restartComposer.h().
    if ((dirty and 0x2db) == 146 && restartComposer.h()) {
        restartComposer.J()
    } else {
        if (modifierDefaulted != 0) {
            // i_2.a_6 replaces the modifier only in this drawing branch; the skip branch keeps the
            // modifier as it was passed in.
            currentModifier = i_2.a_6
        }
        if (p_2.H()) {
            p_2.Q(
                1032580591,
                dirty,
                -1,
                "com.vpnapp.feature.connect.presentation.components.PermissionButtons (PermissionButtons.kt:32)",
            )
        }
        val backgroundColor = z1.b_2.a(Colors.background, restartComposer, 0)
        // size is used by both the background shape and the two l0_2.a gaps, so changing it
        // changes all three.
        val size = 16f
        // Wraps currentModifier from the inside out: first the background on a rounded shape of
        // size, then e_2.f with h_2.g(1f) and Colors.border_color, then p_2.i with the content
        // spacings.
        val columnModifier =
            androidx.compose.foundation.layout.p_2.i(
                e_2.f(
                    androidx.compose.foundation.b_2.a(currentModifier, backgroundColor, g_2.c(h_2.g(size))),
                    h_2.g(1f),
                    z1.b_2.a(Colors.border_color, restartComposer, 0),
                    g_2.c(Spacing.cornerRadius),
                ),
                Spacing.contentHorizontal,
                Spacing.contentVertical,
            )
        val arrangement = v.b_2.a
        val verticalArrangement = arrangement.f()
        val alignment = c_2.a

        // Column node: measure policy, composition locals, modifier
        val columnMeasurePolicy = v.g_2.a(verticalArrangement, alignment.k(), restartComposer, 0)
        val columnHash = j_2.a(restartComposer, 0)
        val columnLocals = restartComposer.m()
        val columnMaterialized = x0.h_2.e(restartComposer, columnModifier)
        val node = w1.g_2.O1
        val columnFactory = node.a()
        if (restartComposer.i() !is f_2) {
            j_2.c()
        }
        restartComposer.F()
        // If e() is true, a node is built from columnFactory; otherwise n() is called and the
        // factory is not used.
        if (restartComposer.e()) {
            restartComposer.u(columnFactory)
        } else {
            restartComposer.n()
        }
        val columnUpdater = w3_2.a(restartComposer)
        w3_2.c(columnUpdater, columnMeasurePolicy, node.c())
        w3_2.c(columnUpdater, columnLocals, node.e())
        val setColumnHash = node.b()
        // The hash setter runs only when e() is true or the stored z() differs, so an unchanged
        // hash writes nothing.
        if (columnUpdater.e() || columnUpdater.z() != columnHash) {
            columnUpdater.p(columnHash)
            columnUpdater.t(columnHash, setColumnHash)
        }
        w3_2.c(columnUpdater, columnMaterialized, node.d())
        val columnScope = v.j_2.a
        val modifierCompanion = i_2.a_6

        val titleModifier = TestTags.testTag(modifierCompanion, "id_connect_permission_alert_title")
        t1_2.b(
            z1.i_2.a(AppStrings.title, restartComposer, 0),
            titleModifier,
            s1_2.b.a(),
            w_2.f(20),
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
            restartComposer,
            3456,
            0,
            131056,
        )

        l0_2.a(s_2.i(modifierCompanion, h_2.g(size)), restartComposer, 6)

        val descriptionModifier = TestTags.testTag(modifierCompanion, "id_connect_permission_alert_description")
        // Unlike the title, this call passes w_2.f(24) as the eleventh argument and different
        // trailing ints (6, 130032).
        t1_2.b(
            z1.i_2.a(AppStrings.description, restartComposer, 0),
            descriptionModifier,
            z1.b_2.a(Colors.address_header_text_color, restartComposer, 0),
            w_2.f(16),
            null,
            null,
            null,
            0L,
            null,
            null,
            w_2.f(24),
            0,
            false,
            0,
            0,
            null,
            null,
            restartComposer,
            3072,
            6,
            130032,
        )

        l0_2.a(s_2.i(modifierCompanion, h_2.g(size)), restartComposer, 6)

        // Row node holding the two buttons
        val horizontalArrangement = arrangement.c()
        val rowModifier = s_2.h(modifierCompanion, 0f, 1, null)
        val rowMeasurePolicy = h0_2.b(horizontalArrangement, alignment.l(), restartComposer, 6)
        val rowHash = j_2.a(restartComposer, 0)
        val rowLocals = restartComposer.m()
        val rowMaterialized = x0.h_2.e(restartComposer, rowModifier)
        // The row uses the same node from w1.g_2.O1 as the column, so both share its factory and
        // setters.
        val rowFactory = node.a()
        if (restartComposer.i() !is f_2) {
            j_2.c()
        }
        restartComposer.F()
        if (restartComposer.e()) {
            restartComposer.u(rowFactory)
        } else {
            restartComposer.n()
        }
        val rowUpdater = w3_2.a(restartComposer)
        w3_2.c(rowUpdater, rowMeasurePolicy, node.c())
        w3_2.c(rowUpdater, rowLocals, node.e())
        val setRowHash = node.b()
        if (rowUpdater.e() || rowUpdater.z() != rowHash) {
            rowUpdater.p(rowHash)
            rowUpdater.t(rowHash, setRowHash)
        }
        w3_2.c(rowUpdater, rowMaterialized, node.d())
        val rowScope = v.k0_2.a

        // Moves onCancelClick's slot into the first slot: dirty = 256 gives 256 shr 6 = 4, and 4
        // and 0xe = 4; 0x30000000 is then ORed in.
        i0.e_2.b(
            onCancelClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            CancelButtonContent.cancelButtonRowScopeContentLambda,
            restartComposer,
            (dirty shr 6 and 0xe) or 0x30000000,
            510,
        )

        l0_2.a(s_2.t(modifierCompanion, Spacing.small), restartComposer, 0)

        // Applies the same shift to onOkClick: dirty = 32 gives 32 shr 3 = 4.
        i0.e_2.b(
            onOkClick,
            null,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            OkButtonContent.okButtonRowScopeContentLambda,
            restartComposer,
            (dirty shr 3 and 0xe) or 0x30000000,
            510,
        )
        // There is one r() for each of the two F() calls above: the row's first, then the
        // column's.
        restartComposer.r()
        restartComposer.r()
        if (p_2.H()) {
            p_2.P()
        }
    }
    val scope = restartComposer.j()
    if (scope != null) {
        // Captures currentModifier, which is i_2.a_6 if modifier was defaulted and the drawing
        // branch ran.
        val restartModifier = currentModifier
        // The repeat call passes changed with bit 0 set through i2_2.a, plus the original
        // defaults, not dirty.
        scope.a { nextComposer: m_2, _: Int ->
            PermissionButtons(restartModifier, onOkClick, onCancelClick, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}
