/*
 * Each field-change event carries the panel's new text or toggle value. The data objects carry
 * nothing and stand for navigation clicks and for the sync and save actions.
 */
package app.debug.panel

/** What the debug panel sends its view model. */
sealed class ConfigEvent {
    data class DomainApiChanged(val value: String) : ConfigEvent()
    data class GeolocationDomainChanged(val value: String) : ConfigEvent()
    data class DomainCdnChanged(val value: String) : ConfigEvent()
    data class TelegraphDomainChanged(val value: String) : ConfigEvent()
    data class EncryptionKeyChanged(val value: String) : ConfigEvent()
    data class TelegraphLinksToggled(val value: Boolean) : ConfigEvent()
    data object BackClicked : ConfigEvent()
    data object CloseClicked : ConfigEvent()
    data object SyncAdvertParams : ConfigEvent()
    data object SaveConfig : ConfigEvent()
}
