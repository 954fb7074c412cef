package op

typealias s_2<A, B> = Pair<A, B>

/** kotlin.Unit: `a` its instance. */
object k0_2 {
    val a = Unit
}
