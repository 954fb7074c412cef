package shape

/** RoundedCornerShapeKt, as y.g_2 joins it. */
typealias g_2 = y.g_2
