/*
 * Maps a Server to a HomeState: the remote flag name is "flag_" plus the server code, and the flag
 * starts disabled.
 */
package app.flags

import app.screen.HomeState
import app.server.Server
import windowsize.WindowSizeConverter

fun Server.toFeatureFlag(): HomeState {
    return HomeState(
        title = title,
        subtitle = subtitle,
        initialNavController = WindowSizeConverter.convert(windowSize),
        remoteFlagName = "flag_$code",
        isEnabledByDefault = false,
        route = route,
    )
}
