package inputcontrols

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A country's flag, untinted: the flag image CustomServers draws (id 0, a flag the app has no drawable for, shows nothing). */
@Composable
fun FlagIcon(modifier: Modifier = Modifier, flagRes: Int) = ServerIcon.draw(modifier, flagRes)
