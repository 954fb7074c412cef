package i0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * The one helper for calls from compiled form into @Composable functions: the call is wrapped in a
 * composable lambda and run with the caller's composer.
 */
@Suppress("UNCHECKED_CAST")
fun Composer.compose(changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit)(this, changed)

/** A colour given as a Color or as its packed Long. */
internal fun colorOf(value: Any): Color = value as? Color ?: Color((value as Long).toULong())

/** A TextUnit given as such; compiled-form files put 0L where they leave it to the default. */
internal fun textUnitOf(value: Any): TextUnit = value as? TextUnit ?: TextUnit.Unspecified

/** material3 Text (String): the `defaults` bits mark the arguments left to Text's own defaults. */
object t1_2 {
    fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Any, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) = composer.compose(changed) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        Text(
            text,
            if (given(1)) modifier!! else Modifier,
            if (given(2)) colorOf(color) else Color.Unspecified,
            if (given(3)) textUnitOf(fontSize) else TextUnit.Unspecified,
            if (given(4)) fontStyle else null,
            if (given(5)) fontWeight else null,
            if (given(6)) fontFamily else null,
            if (given(7)) textUnitOf(letterSpacing) else TextUnit.Unspecified,
            if (given(8)) textDecoration else null,
            if (given(9)) textAlign else null,
            if (given(10)) textUnitOf(lineHeight) else TextUnit.Unspecified,
            when (if (given(11)) overflow else 1) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            if (given(12)) softWrap else true,
            if (given(13)) maxLines else Int.MAX_VALUE,
            if (given(14)) minLines else 1,
            if (given(15)) onTextLayout else null,
            if (given(16)) style!! else LocalTextStyle.current
        )
    }
}

/** material3 Icon (Painter). */
object y_2 {
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Any, composer: Composer, changed: Int, defaults: Int) =
        composer.compose(changed) {
            Icon(
                painter, contentDescription, if (defaults and 4 == 0) modifier!! else Modifier,
                if (defaults and 8 == 0) colorOf(tint) else LocalContentColor.current
            )
        }
}
