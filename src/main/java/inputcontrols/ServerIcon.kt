package inputcontrols

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A server's flag; a flag id of 0 (a name FlagResolver doesn't know) draws nothing. */
object ServerIcon {
    @Composable
    fun draw(modifier: Modifier, flagResId: Int) {
        if (flagResId != 0) {
            Image(painter = painterResource(flagResId), contentDescription = null, modifier = modifier)
        }
    }
}
