/*
 * Draws a titled comment box: a vertical container holding the title text, a spacer sized by
 * Spacing.itemSpacing(), and a CustomTextField with an outline-coloured, rounded border. The text
 * field shows value and hint, plus an error indicator when errorRes is given. Edits leave only
 * through onValueChanged, and the text shown is always the value argument, so the caller must pass
 * the new text back for it to appear. The changed and defaults masks decide whether the body runs
 * or J() is called instead. The block registered with the restart scope calls the function again
 * with the same arguments.
 */
package feature.rate.ui

import androidx.compose.foundation.layout.s_2
import app.ui.theme.Colors
import app.ui.theme.Spacing
import app.ui.theme.Typography
import i0.t1_2
import inputcontrols.CustomTextField
import inputcontrols.IndicatorState
import l0.f_2
import l0.i2_2
import l0.j_2
import l0.*
import l0.p_2
import l0.w3_2
import r.e_2
import v.g_2
import v.l0_2
import x0.c_2
import x0.h_2
import x0.*

fun CommentComponent(
    modifier: i_2?,
    title: String,
    hint: String,
    value: String,
    onValueChanged: (String) -> Unit,
    errorRes: Int?,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    // Each parameter owns three bits of dirty, starting at bit 1: 0xe for modifier, 0x70 for
    // title, and so on up to 0x70000 for errorRes.
    var dirty = changed
    val composerImpl = composer.g(-2087238388)
    val modifierDefault = defaults and 1
    var currentModifier: i_2? = modifier
    // When bit 0 of defaults is set, the modifier bits are forced to 6 and currentModifier is
    // later replaced by i_2.a_6. S is consulted only when the caller left that parameter's bits at
    // zero, giving 4 when it returns true and 2 otherwise.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.S(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.S(title)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.S(hint)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (composerImpl.S(value)) 2048 else 1024)
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or (if (composerImpl.C(onValueChanged)) 16384 else 8192)
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x70000) == 0) {
        dirty = dirty or (if (composerImpl.S(errorRes)) 131072 else 65536)
    }
    // The mask keeps bit 0 and the first and last bit of each parameter's group, and 74898 is 2 in
    // all six groups. J() is taken only when every parameter reads 2 or 6, bit 0 is clear and h()
    // is true. Example: a title that S reports as changed gives 32, which fails the test.
    if ((dirty and 0x5b6db) == 74898 && composerImpl.h()) {
        composerImpl.J()
    } else {
        if (modifierDefault != 0) {
            currentModifier = i_2.a_6
        }
        if (p_2.H()) {
            p_2.Q(
                -2087238388,
                dirty,
                -1,
                "com.vpnapp.feature.rate.presentation.components.CommentComponent (CommentComponent.kt:28)"
            )
        }
        val columnModifier = androidx.compose.foundation.layout.p_2.j(
            currentModifier,
            0.0f,
            Spacing.contentPadding(),
            1,
            null
        )
        val measurePolicy = g_2.a(v.b_2.a.f(), c_2.a.k(), composerImpl, 0)
        val compositeKeyHash = j_2.a(composerImpl, 0)
        val localMap = composerImpl.m()
        val materializedModifier = h_2.e(composerImpl, columnModifier)
        val nodeCompanion = w1.g_2.O1
        val nodeConstructor = nodeCompanion.a()
        if (composerImpl.i() !is f_2) {
            j_2.c()
        }
        composerImpl.F()
        if (composerImpl.e()) {
            composerImpl.u(nodeConstructor)
        } else {
            composerImpl.n()
        }
        val updater = w3_2.a(composerImpl)
        w3_2.c(updater, measurePolicy, nodeCompanion.c())
        w3_2.c(updater, localMap, nodeCompanion.e())
        val setCompositeKeyHash = nodeCompanion.b()
        if (updater.e() || updater.z() != compositeKeyHash) {
            updater.p(compositeKeyHash)
            updater.t(compositeKeyHash, setCompositeKeyHash)
        }
        w3_2.c(updater, materializedModifier, nodeCompanion.d())
        val columnScope = v.j_2.a
        val titleStyle = Typography.titleStyle()
        // (dirty shr 3) and 0xe moves title's bits from 4–6 down to 1–3, in step with title being
        // the first argument here.
        t1_2.b(
            title,
            null,
            z1.b_2.a(Colors.textPrimary, composerImpl, 0),
            0L,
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
            titleStyle,
            composerImpl,
            (dirty shr 3) and 0xe,
            0,
            65530
        )
        val modifierCompanion = i_2.a_6
        l0_2.a(s_2.i(modifierCompanion, Spacing.itemSpacing()), composerImpl, 0)
        // The packed ints move value's bits from 10–12 to 4–6 and keep hint's bits at 7–9,
        // matching their second and third argument places, and 0xc00 covers the constant 3.
        // onValueChanged's bits 13–15 are shifted to 1–3 of the second int, since it is the
        // eleventh argument.
        CustomTextField(
            e_2.f(
                modifierCompanion,
                q2.h_2.g(1),
                z1.b_2.a(Colors.outline, composerImpl, 0),
                y.g_2.c(Spacing.cornerRadius())
            ),
            value,
            hint,
            3,
            false,
            null,
            null,
            null,
            null,
            null,
            onValueChanged,
            null,
            null,
            if (errorRes != null) IndicatorState.Error(errorRes) else IndicatorState.None,
            false,
            false,
            composerImpl,
            ((dirty shr 6) and 0x70) or 0xc00 or (dirty and 0x380),
            (dirty shr 12) and 0xe,
            56304
        )
        composerImpl.r()
        if (p_2.H()) {
            p_2.P()
        }
    }
    val restartScope = composerImpl.j()
    if (restartScope != null) {
        val recomposeModifier = currentModifier
        // The block re-enters CommentComponent with the same arguments and the original defaults,
        // passing i2_2.a(changed or 1) as the new changed value.
        restartScope.a { nextComposer: m_2, _: Int ->
            CommentComponent(
                recomposeModifier,
                title,
                hint,
                value,
                onValueChanged,
                errorRes,
                nextComposer,
                i2_2.a(changed or 1),
                defaults
            )
        }
    }
}
