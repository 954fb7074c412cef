/*
 * Editable debug settings with empty-string defaults; Telegraph links start enabled.
 */
package app.debug.panel

data class State(
    val domainApi: String = "",
    val domainGeolocation: String = "",
    val domainCdn: String = "",
    val domainTelegraph: String = "",
    val encryptionKey: String = "",
    val useTelegraphLinks: Boolean = true,
)
