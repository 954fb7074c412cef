package app.settings

import app.feature.SettingsFeature
import app.preferences.PreferencesStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import qc.SettingsEvent

/** The user's settings, in the preferences. Auto-connect is off until the user turns it on. */
class SettingsFeatureImpl(
    private val preferencesStorage: PreferencesStorage,
) : SettingsFeature {
    private val events = MutableSharedFlow<SettingsEvent>(extraBufferCapacity = 8)

    override fun isAutoConnectEnabled(): Boolean = preferencesStorage.getBoolean(KEY_AUTO_CONNECT, false)

    override fun observeSettings(): Flow<SettingsEvent> = events

    /** Records when the home screen was last opened. */
    override suspend fun onHomeOpened() {
        preferencesStorage.putLong(System.currentTimeMillis(), KEY_HOME_OPENED)
    }

    companion object {
        const val KEY_AUTO_CONNECT = "SettingsFeatureImpl.KEY_AUTO_CONNECT"
        private const val KEY_HOME_OPENED = "SettingsFeatureImpl.KEY_HOME_OPENED"
    }
}
