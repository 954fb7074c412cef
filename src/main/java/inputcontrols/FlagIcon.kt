package inputcontrols

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/** A country's flag, untinted; a flag the app has no drawable for (id 0) shows nothing. */
@Composable
fun FlagIcon(modifier: Modifier = Modifier, flagRes: Int) {
    if (flagRes == 0) return
    Image(painter = painterResource(flagRes), contentDescription = null, modifier = modifier)
}
