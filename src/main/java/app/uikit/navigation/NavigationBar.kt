/*
 * Draws a fixed-height bar as a row of three parts: a leading icon or spacer, a title or country
 * flag in the middle, and a trailing icon or spacer. Parameters are folded into dirty bits, and
 * the body is skipped when they all hold their low values. Each action supplies its icon, tint,
 * test tag and click handler. A null action is replaced by a spacer built with the same padding
 * and size, so the row keeps the same slot sizes. The middle text comes from style, and a
 * FlagCountry for "Germany" stands in when there is none.
 */
package app.uikit.navigation

import androidx.compose.foundation.d_2 as ClickableKt
import androidx.compose.foundation.layout.p_2 as PaddingKt
import androidx.compose.foundation.layout.s_2 as SizeKt
import i0.t1_2
import l0.i2_2
import l0.j_2
import l0.*
import l0.p_2
import l0.w3_2
import nh.Colors
import app.ui.theme.Spacing
import app.ui.theme.Typography
import uikit.informationComponents.FlagCountryKt
import v.h0_2
import v.l0_2
import x0.*
import xh.TestTags

/**
 * style must always be given. leadingAction and trailingAction become null when bits 4 and 8 of
 * defaults are set, and modifier falls back to i_2.a_6 when bit 1 is set.
 */
fun NavigationBar(
    modifier: i_2?,
    style: NavigationBarStyle,
    leadingAction: NavigationBarAction?,
    trailingAction: NavigationBarAction?,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    // Slots are modifier 0xe, style 0x70, leading 0x380 and trailing 0x1c00; all four are checked
    // with S, giving 4/2, 32/16, 256/128 and 2048/1024.
    var dirty = changed
    val restartComposer = composer.g(-81399663)
    val modifierDefault = defaults and 1
    var innerModifier: i_2?
    if (modifierDefault != 0) {
        dirty = changed or 6
        innerModifier = modifier
    } else if ((changed and 0xe) == 0) {
        innerModifier = modifier
        dirty = (if (restartComposer.S(modifier)) 4 else 2) or changed
    } else {
        innerModifier = modifier
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.S(style)) 32 else 16)
    }
    val leadingDefault = defaults and 4
    var leading: NavigationBarAction?
    if (leadingDefault != 0) {
        dirty = dirty or 0x180
        leading = leadingAction
    } else if ((changed and 0x380) == 0) {
        leading = leadingAction
        dirty = dirty or (if (restartComposer.S(leadingAction)) 256 else 128)
    } else {
        leading = leadingAction
    }
    val trailingDefault = defaults and 8
    var trailing: NavigationBarAction?
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00
        trailing = trailingAction
    } else if ((changed and 0x1c00) == 0) {
        trailing = trailingAction
        dirty = dirty or (if (restartComposer.S(trailingAction)) 2048 else 1024)
    } else {
        trailing = trailingAction
    }
    // The body is skipped only when the masked bits equal 1170, meaning each slot holds 2, 16, 128
    // or 1024 and bit 0 is clear. Example: leading giving 256 leaves bit 7 clear and the sum at
    // 1042, so the body runs.
    if ((dirty and 0x16db) == 1170 && restartComposer.h()) {
        restartComposer.J()
    } else {
        if (modifierDefault != 0) {
            innerModifier = i_2.a_6
        }
        // Defaults are applied only inside the running body, and a defaulted action becomes null
        // here even if a non-null value was passed.
        if (leadingDefault != 0) {
            leading = null
        }
        if (trailingDefault != 0) {
            trailing = null
        }
        if (p_2.H()) {
            p_2.Q(-81399663, dirty, -1, "com.vpnapp.uikit.navigationComponents.NavigationBar (NavigationBar.kt:70)")
        }
        // SizeKt.h is applied first, then SizeKt.i with Spacing.navigationBarHeight(). The row
        // node uses the same create-or-reuse and updater sequence as the other layouts.
        val rowModifier = SizeKt.i(SizeKt.h(innerModifier, 0.0f, 1, null), Spacing.navigationBarHeight())
        val verticalAlignment = x0.c_2.a.i()
        val rowPolicy = h0_2.b(v.b_2.a.d(), verticalAlignment, restartComposer, 54)
        val rowKeyHash = j_2.a(restartComposer, 0)
        val rowLocals = restartComposer.m()
        val rowMaterialized = x0.h_2.e(restartComposer, rowModifier)
        val nodeFactory = w1.g_2.O1
        val rowConstructor = nodeFactory.a()
        if (restartComposer.i() !is l0.f_2) {
            j_2.c()
        }
        restartComposer.F()
        if (restartComposer.e()) {
            restartComposer.u(rowConstructor)
        } else {
            restartComposer.n()
        }
        val rowUpdater = w3_2.a(restartComposer)
        w3_2.c(rowUpdater, rowPolicy, nodeFactory.c())
        w3_2.c(rowUpdater, rowLocals, nodeFactory.e())
        val rowSetKeyHash = nodeFactory.b()
        if (rowUpdater.e() || rowUpdater.z() != rowKeyHash) {
            rowUpdater.p(rowKeyHash)
            rowUpdater.t(rowKeyHash, rowSetKeyHash)
        }
        w3_2.c(rowUpdater, rowMaterialized, nodeFactory.d())

        // The leading modifier is built inside out: test tag, clickable with leading.onClick,
        // padding, then SizeKt.p with navigationBarHeight(). The spacer in the else branch uses
        // the same padding and size, so both fill the same slot.
        if (leading != null) {
            // Each branch opens its own y key and closes with R, so the icon and the spacer
            // alternatives stay under separate keys.
            restartComposer.y(1502322250)
            val leadingModifier = SizeKt.p(
                PaddingKt.h(
                    ClickableKt.d(
                        TestTags.testTag(i_2.a_6, leading.testTag), false, null, null, leading.onClick, 7, null
                    ),
                    Spacing.navigationBarPadding()
                ),
                Spacing.navigationBarHeight()
            )
            i0.y_2.a(
                z1.e_2.c(leading.icon, restartComposer, 0), null, leadingModifier,
                z1.b_2.a(leading.tint, restartComposer, 0), restartComposer, 56, 0
            )
            restartComposer.R()
        } else {
            restartComposer.y(1502322682)
            l0_2.a(SizeKt.p(PaddingKt.h(i_2.a_6, Spacing.navigationBarPadding()), Spacing.navigationBarHeight()), restartComposer, 0)
            restartComposer.R()
        }

        // Title lookup sits in its own y/R pair because the Res case calls z1.i_2.a with the
        // composer.
        restartComposer.y(1502322861)
        // Empty yields null, Res resolves textRes through z1.i_2.a, and Text passes style.text
        // unchanged.
        val title: String? = when (style) {
            is NavigationBarStyle.Empty -> null
            is NavigationBarStyle.Res -> z1.i_2.a(style.textRes, restartComposer, 0)
            is NavigationBarStyle.Text -> style.text
        }
        restartComposer.R()

        // The title is tagged with style.testTag and drawn with titleTextStyle and
        // Colors.navigationBarTitle.
        if (title != null) {
            restartComposer.y(1502323109)
            val titleModifier = TestTags.testTag(i_2.a_6, style.testTag)
            val titleStyle = Typography.titleTextStyle()
            val textAlign = o2.j_2.b.a()
            t1_2.b(
                title, titleModifier, z1.b_2.a(Colors.navigationBarTitle, restartComposer, 0), 0L, null, null, null, 0L,
                null, o2.j_2.h(textAlign), 0L, 0, false, 1, 0, null, titleStyle, restartComposer, 0, 3072, 56824
            )
            restartComposer.R()
        } else {
            // Reached when title is null, as for Empty. The middle slot then shows FlagCountry
            // with the literal "Germany", the flag text style, the flag icon size and the bar
            // padding.
            restartComposer.y(1502323421)
            FlagCountryKt.FlagCountry(
                SizeKt.B(i_2.a_6, null, false, 3, null),
                "Germany",
                Typography.flagTextStyle(),
                Spacing.flagIconSize(),
                Spacing.navigationBarPadding(),
                restartComposer,
                54
            )
            restartComposer.R()
        }

        // Mirror of the leading branch, using trailing's tag, handler, icon and tint with its own
        // pair of keys.
        if (trailing != null) {
            restartComposer.y(1502323762)
            val trailingModifier = SizeKt.p(
                PaddingKt.h(
                    ClickableKt.d(
                        TestTags.testTag(i_2.a_6, trailing.testTag), false, null, null, trailing.onClick, 7, null
                    ),
                    Spacing.navigationBarPadding()
                ),
                Spacing.navigationBarHeight()
            )
            i0.y_2.a(
                z1.e_2.c(trailing.icon, restartComposer, 0), null, trailingModifier,
                z1.b_2.a(trailing.tint, restartComposer, 0), restartComposer, 56, 0
            )
            restartComposer.R()
        } else {
            restartComposer.y(1502324190)
            l0_2.a(SizeKt.p(PaddingKt.h(i_2.a_6, Spacing.navigationBarPadding()), Spacing.navigationBarHeight()), restartComposer, 0)
            restartComposer.R()
        }
        // r() matches the row begun above and comes after the trailing part, so all three parts
        // belong to that row.
        restartComposer.r()
        if (p_2.H()) {
            p_2.P()
        }
    }
    // The restart lambda captures leading and trailing after defaulting, so a defaulted action
    // stays null on rerun; style is passed through unchanged.
    val scope = restartComposer.j()
    if (scope != null) {
        val restartModifier = innerModifier
        val restartLeading = leading
        val restartTrailing = trailing
        // Recomposes the bar with the same arguments
        scope.a { nextComposer: m_2, _: Int ->
            NavigationBar(
                restartModifier, style, restartLeading, restartTrailing, nextComposer,
                i2_2.a(changed or 1), defaults
            )
        }
    }
}
