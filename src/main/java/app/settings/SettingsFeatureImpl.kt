package app.settings

import app.feature.SettingsFeature
import app.preferences.PreferencesStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import protocol.ProtocolSettings
import protocol.ProtocolType
import qc.SettingsEvent

/** The user's settings, in the preferences. Auto-connect is off until the user turns it on. */
class SettingsFeatureImpl(
    private val preferencesStorage: PreferencesStorage,
) : SettingsFeature {
    private val events = MutableSharedFlow<SettingsEvent>(extraBufferCapacity = 8)

    override fun isAutoConnectEnabled(): Boolean = preferencesStorage.getBoolean(KEY_AUTO_CONNECT, false)

    override fun setAutoConnectEnabled(enabled: Boolean) {
        preferencesStorage.putBoolean(enabled, KEY_AUTO_CONNECT)
        events.tryEmit(SettingsEvent.AutoConnectChanged)
    }

    /** Every server mode is open and secured; the recommended one until the user picks another. */
    override fun protocolSettings(): ProtocolSettings {
        val id = preferencesStorage.getString(KEY_PROTOCOL_TYPE, ProtocolType.Suggest.id)
        val type = ProtocolType.entries.firstOrNull { it.id == id } ?: ProtocolType.Suggest
        return ProtocolSettings(type, isSecured = true, isEnabled = true)
    }

    /** Home selects the default server of the new mode on ServerChanged. */
    override fun setProtocolType(type: ProtocolType) {
        preferencesStorage.putString(type.id, KEY_PROTOCOL_TYPE)
        events.tryEmit(SettingsEvent.ServerChanged)
    }

    override fun observeSettings(): Flow<SettingsEvent> = events

    /** Records when the home screen was last opened. */
    override suspend fun onHomeOpened() {
        preferencesStorage.putLong(System.currentTimeMillis(), KEY_HOME_OPENED)
    }

    companion object {
        const val KEY_AUTO_CONNECT = "SettingsFeatureImpl.KEY_AUTO_CONNECT"
        private const val KEY_PROTOCOL_TYPE = "SettingsFeatureImpl.KEY_PROTOCOL_TYPE"
        private const val KEY_HOME_OPENED = "SettingsFeatureImpl.KEY_HOME_OPENED"
    }
}
