package app.advertisement.network

/** The ad networks; key is what the preferences keep for the chosen one. */
enum class AdNetwork(val key: String) {
    Yandex("yandex"),
    Google("google"),
}

/** The network route the preferences keep per country. */
enum class NetworkRoute(val key: String) {
    AUTO("auto"),
    USUAL("usual"),
}
