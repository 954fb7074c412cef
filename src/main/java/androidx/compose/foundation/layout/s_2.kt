package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A Dp given as a Dp or as its raw Float, as compiled-form files pass it. */
internal fun dpOf(value: Any): Dp = value as? Dp ?: Dp(value as Float)

/** SizeKt and PaddingKt under the member names the compiled-form files call (the mask marks defaulted arguments). */
object s_2 {
    fun f(modifier: Modifier?, fraction: Float, defaults: Int, unused: Any?) =
        modifier!!.fillMaxSize(if (defaults and 1 != 0) 1f else fraction)
    fun h(modifier: Modifier?, fraction: Float, defaults: Int, unused: Any?) =
        modifier!!.fillMaxWidth(if (defaults and 1 != 0) 1f else fraction)
    fun i(modifier: Modifier?, height: Any) = modifier!!.height(dpOf(height))
    fun p(modifier: Modifier?, size: Any) = modifier!!.size(dpOf(size))
    fun t(modifier: Modifier?, width: Any) = modifier!!.width(dpOf(width))
    fun B(modifier: Modifier?, align: Alignment?, unbounded: Boolean, defaults: Int, unused: Any?) =
        modifier!!.wrapContentSize(if (defaults and 1 != 0) Alignment.Center else align!!, if (defaults and 2 != 0) false else unbounded)
}

object p_2 {
    fun h(modifier: Modifier?, all: Any) = modifier!!.padding(dpOf(all))
    fun i(modifier: Modifier?, horizontal: Any, vertical: Any) = modifier!!.padding(dpOf(horizontal), dpOf(vertical))
    fun j(modifier: Modifier?, horizontal: Any, vertical: Any, defaults: Int, unused: Any?) =
        modifier!!.padding(if (defaults and 1 != 0) Dp(0f) else dpOf(horizontal), if (defaults and 2 != 0) Dp(0f) else dpOf(vertical))
}
