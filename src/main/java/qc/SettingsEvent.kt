/*
 * Models settings events as a closed set of singleton objects for actions without data and data
 * classes carrying a String id, so a when over them can be exhaustive.
 */
package qc

sealed class SettingsEvent {
    object ServerChanged : SettingsEvent()
    object AutoConnectChanged : SettingsEvent()
    object DismissServers : SettingsEvent()
    data class ItemClick(val id: String) : SettingsEvent()
    object DismissProtocols : SettingsEvent()
    data class ItemSelect(val id: String) : SettingsEvent()
    object Back : SettingsEvent()
    data class ServerClick(val id: String) : SettingsEvent()
    object ToggleAutoconnect : SettingsEvent()
    object ProtocolClick : SettingsEvent()
}
