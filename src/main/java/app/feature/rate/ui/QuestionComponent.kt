/*
 * Renders one rate question: a vertical container with the question title, a spacer, then one row
 * per entry in question.options. Each row holds a CustomCheckbox given option.selected, followed
 * by the option text. The lambda given to the row modifier and the one given to CustomCheckbox
 * both call update(question.id, option.id), so the caller decides what choosing an option means.
 * The changed and defaults masks decide whether J() replaces the body, and the restart block calls
 * the function again with the same arguments.
 */
package feature.rate.ui

import androidx.compose.foundation.d_2
import androidx.compose.foundation.layout.s_2
import app.ui.theme.Colors
import app.ui.theme.Typography
import app.ui.theme.Spacing
import app.ui.test.TestTags
import feature.rate.presentation.Question
import i0.t1_2
import inputcontrols.CustomCheckbox
import l0.f_2
import l0.i2_2
import l0.j_2
import l0.*
import l0.p_2
import l0.w3_2
import v.g_2
import v.h0_2
import v.l0_2
import x0.c_2
import x0.h_2
import x0.*

fun QuestionComponent(
    modifier: i_2?,
    question: Question,
    update: (String, String) -> Unit,
    composer: m_2,
    changed: Int,
    defaults: Int
) {
    // Each parameter owns three bits of dirty, starting at bit 1: 0xe for modifier, 0x70 for
    // question and 0x380 for update. C rather than S is used for the function parameter.
    var dirty = changed
    val composerImpl = composer.g(-21338563)
    val modifierDefault = defaults and 1
    var currentModifier: i_2? = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (composerImpl.S(modifier)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.S(question)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.C(update)) 256 else 128)
    }
    // 0x2db keeps bit 0 and the first and last bit of each group, and 146 (2 + 16 + 128) means all
    // three groups read 2 or 6 with bit 0 clear. Only then, with h() true, does the else branch
    // call J().
    if ((dirty and 0x2db) != 146 || !composerImpl.h()) {
        if (modifierDefault != 0) {
            currentModifier = i_2.a_6
        }
        if (p_2.H()) {
            p_2.Q(
                -21338563,
                dirty,
                -1,
                "com.vpnapp.feature.rate.presentation.components.QuestionComponent (QuestionComponent.kt:26)"
            )
        }
        val modifierCompanion = i_2.a_6
        // The column's padding is built on i_2.a_6, not on currentModifier; the caller's modifier
        // reaches only the title text, through the test tag below.
        val columnModifier = androidx.compose.foundation.layout.p_2.j(
            modifierCompanion,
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
        val titleModifier = TestTags.testTag(currentModifier, "id_rate_question_component_title")
        val titleText = question.title
        val titleStyle = Typography.titleStyle()
        t1_2.b(
            titleText,
            titleModifier,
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
            0,
            0,
            65528
        )
        l0_2.a(s_2.i(modifierCompanion, Spacing.itemSpacing()), composerImpl, 0)
        // The y call before the loop is paired with R() after it. The loop emits one row per
        // option in list order, so with no options only the title and spacer appear.
        composerImpl.y(-1192869441)
        for (option in question.options) {
            // Every row carries the same test tag, id_rate_question_component_option, so options
            // can be told apart only by position or text.
            val optionModifier = s_2.h(
                TestTags.testTag(i_2.a_6, "id_rate_question_component_option"),
                0.0f,
                1,
                null
            )
            composerImpl.y(-300154800)
            val updateChanged = dirty and 0x380
            val questionChanged = dirty and 0x70
            // The stored lambda is rebuilt when update's bits equal 256, question's bits equal 32,
            // S(option) returns true, or z() yields the object m_2.a.a() returns; otherwise the
            // lambda from the last pass is reused. Bits set through defaults give 384 for update,
            // which does not count as 256.
            val invalid = (updateChanged == 256) or (questionChanged == 32) or composerImpl.S(option)
            var onClick = composerImpl.z()
            if (invalid || onClick === m_2.a.a()) {
                // The lambda captures question and option from this pass, which is why a changed
                // question or option forces a new one.
                onClick = { update(question.id, option.id) }
                composerImpl.p(onClick)
            }
            val onClickAction = onClick as () -> Unit
            composerImpl.R()
            val rowModifier = d_2.d(optionModifier, false, null, null, onClickAction, 7, null)
            val rowMeasurePolicy = h0_2.b(v.b_2.a.m(Spacing.itemSpacing()), c_2.a.i(), composerImpl, 48)
            val rowKeyHash = j_2.a(composerImpl, 0)
            val rowLocalMap = composerImpl.m()
            val rowMaterializedModifier = h_2.e(composerImpl, rowModifier)
            val rowNodeCompanion = w1.g_2.O1
            val rowNodeConstructor = rowNodeCompanion.a()
            if (composerImpl.i() !is f_2) {
                j_2.c()
            }
            composerImpl.F()
            if (composerImpl.e()) {
                composerImpl.u(rowNodeConstructor)
            } else {
                composerImpl.n()
            }
            val rowUpdater = w3_2.a(composerImpl)
            w3_2.c(rowUpdater, rowMeasurePolicy, rowNodeCompanion.c())
            w3_2.c(rowUpdater, rowLocalMap, rowNodeCompanion.e())
            val setRowKeyHash = rowNodeCompanion.b()
            if (rowUpdater.e() || rowUpdater.z() != rowKeyHash) {
                rowUpdater.p(rowKeyHash)
                rowUpdater.t(rowKeyHash, setRowKeyHash)
            }
            w3_2.c(rowUpdater, rowMaterializedModifier, rowNodeCompanion.d())
            val rowScope = v.k0_2.a
            val selected = option.selected
            composerImpl.y(-1333984706)
            // The checkbox gets its own stored lambda under a separate y key, checked with the
            // same three conditions as onClick, though both call update with the same ids.
            val invalidCheck = (updateChanged == 256) or (questionChanged == 32) or composerImpl.S(option)
            var onCheckedChange = composerImpl.z()
            if (invalidCheck || onCheckedChange === m_2.a.a()) {
                onCheckedChange = { update(question.id, option.id) }
                composerImpl.p(onCheckedChange)
            }
            val onCheckedAction = onCheckedChange as () -> Unit
            composerImpl.R()
            // CustomCheckbox receives option.selected and the stored callback; the option text
            // follows as a separate t1_2.b call in the same row.
            CustomCheckbox(null, selected, false, onCheckedAction, composerImpl, 0, 5)
            val optionText = option.text
            val optionStyle = Typography.bodyStyle()
            t1_2.b(
                optionText,
                null,
                z1.b_2.a(Colors.textSecondary, composerImpl, 0),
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
                optionStyle,
                composerImpl,
                0,
                0,
                65530
            )
            // This r() pairs with the F() of the current row, while the R() and r() after the loop
            // pair with y(-1192869441) and the column's F().
            composerImpl.r()
        }
        composerImpl.R()
        composerImpl.r()
        if (p_2.H()) {
            p_2.P()
        }
    } else {
        composerImpl.J()
    }
    val restartScope = composerImpl.j()
    if (restartScope != null) {
        val recomposeModifier = currentModifier
        // The restart block re-enters QuestionComponent with the same question and update, the
        // original defaults and i2_2.a(changed or 1).
        restartScope.a { nextComposer: m_2, _: Int ->
            QuestionComponent(recomposeModifier, question, update, nextComposer, i2_2.a(changed or 1), defaults)
        }
    }
}
