/*
 * Gives Compose's Composer short names, where each one-letter extension forwards to the Composer
 * member it stands for.
 */
package l0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias m_2 = Composer
typealias f_2 = androidx.compose.runtime.Applier<*>

/**
 * g and j bracket a restartable group. j returns the scope, or null, and ScopeUpdateScope.a hands
 * it the lambda that reruns the group.
 */
fun m_2.g(key: Int): m_2 = startRestartGroup(key)
fun m_2.h(): Boolean = skipping
fun m_2.J() = skipToGroupEnd()
fun m_2.j(): ScopeUpdateScope? = endRestartGroup()
fun m_2.S(value: Any?): Boolean = changed(value)
fun m_2.a(value: Boolean): Boolean = changed(value)
fun m_2.C(value: Any?): Boolean = changedInstance(value)
/**
 * y and R must be paired and nested in the same way as g and j.
 */
fun m_2.y(key: Int) = startReplaceGroup(key)
fun m_2.R() = endReplaceGroup()
fun m_2.m() = currentCompositionLocalMap
fun m_2.i() = applier
/**
 * Node emission runs F, then u while inserting (e) or n otherwise, then r.
 */
fun m_2.F() = startReusableNode()
fun m_2.e() = inserting
fun <T> m_2.u(factory: () -> T) = createNode(factory)
fun m_2.n() = useNode()
fun m_2.r() = endNode()
/**
 * z reads a slot's remembered value and p stores one. Composer.Companion.a() gives the Empty
 * marker that an unset slot returns.
 */
fun m_2.z() = rememberedValue()
fun m_2.p(value: Any?) = updateRememberedValue(value)
fun <V> m_2.t(value: V, block: Function2<Any?, V, Unit>) = apply(value, block)
fun ScopeUpdateScope.a(block: (Composer, Int) -> Unit) = updateScope(block)

val Composer.Companion.a: Composer.Companion get() = this
fun Composer.Companion.a(): Any = Empty
