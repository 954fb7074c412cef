/*
 * A singleton content lambda that lays out a column spaced by 10f containing one SearchField given
 * "Text" and TextLambda. invoke forwards to renderContent, which checks changed before doing any
 * work and otherwise emits the column node, then the field inside it.
 */
package app.uikit.navigation

import l0.j_2
import l0.*
import l0.w3_2
import x0.*

internal object SearchFieldLambda3 : (m_2, Int) -> Unit {
    fun renderContent(
        composer: m_2,
        changed: Int
    ) {
        // 0xb keeps bits 0, 1 and 3, and the body is skipped only when bit 1 alone of those is set
        // and h() returns true. For example, changed 2 qualifies, while 3 or 10 does not.
        if ((changed and 0xb) == 2 && composer.h()) {
            composer.J()
        } else {
            if (l0.p_2.H()) {
                l0.p_2.Q(-1101334987, changed, -1, "com.vpnapp.uikit.navigationComponents.ComposableSingletons\$SearchFieldKt.lambda-3.<anonymous> (SearchField.kt:88)")
            }
            val arrangement = v.b_2.a.m(q2.h_2.g(10f))
            val modifierCompanion = i_2.a_6
            val columnPolicy = v.g_2.a(arrangement, x0.c_2.a.k(), composer, 6)
            val columnKeyHash = j_2.a(composer, 0)
            val columnLocals = composer.m()
            val columnMaterialized = x0.h_2.e(composer, modifierCompanion)
            val nodeFactory = w1.g_2.O1
            val columnConstructor = nodeFactory.a()
            // Same node sequence as the other layouts: the column node is created or reused, then
            // given its policy, locals, key hash and modifier before its single child is emitted.
            if (composer.i() !is l0.f_2) {
                j_2.c()
            }
            composer.F()
            if (composer.e()) {
                composer.u(columnConstructor)
            } else {
                composer.n()
            }
            val columnUpdater = w3_2.a(composer)
            w3_2.c(columnUpdater, columnPolicy, nodeFactory.c())
            w3_2.c(columnUpdater, columnLocals, nodeFactory.e())
            val columnSetKeyHash = nodeFactory.b()
            if (columnUpdater.e() || columnUpdater.z() != columnKeyHash) {
                columnUpdater.p(columnKeyHash)
                columnUpdater.t(columnKeyHash, columnSetKeyHash)
            }
            w3_2.c(columnUpdater, columnMaterialized, nodeFactory.d())
            // The last flag, 25, is 0b11001, which marks the first, fourth and fifth parameters as
            // defaulted; those are the three passed as null.
            SearchFieldKt.SearchField(
                null, "Text", TextLambda, null, null, composer, 432, 25
            )
            // r() matches the column begun above and comes after SearchField, so the field is its
            // child.
            composer.r()
            if (l0.p_2.H()) {
                l0.p_2.P()
            }
        }
    }

    override fun invoke(composer: m_2, changed: Int) {
        renderContent(composer, changed)
    }
}
