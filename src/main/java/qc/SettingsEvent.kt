package qc

sealed class SettingsEvent {
    object ServerChanged : SettingsEvent()
    object AutoConnectChanged : SettingsEvent()
}
