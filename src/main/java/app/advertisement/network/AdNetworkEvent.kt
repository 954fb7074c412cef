/*
 * The two banner outcomes: it was shown (Loaded), or ads are not allowed and it was closed
 * (Closed).
 */
package app.advertisement.network

sealed class AdNetworkEvent {
    object Loaded : AdNetworkEvent()
    object Closed : AdNetworkEvent()
}
