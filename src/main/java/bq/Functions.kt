package bq

/** kotlin.jvm.functions.Function1, raw in compiled form: takes anything, returns nothing. */
typealias l_2 = Function1<Any?, Unit>

/** kotlin.jvm.functions.Function4, with `e` the name compiled form gives invoke. */
interface r_2 : Function4<Any?, Any?, Any?, Any?, Any> {
    fun e(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any = e(p1, p2, p3, p4)
}
