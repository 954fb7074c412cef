package urlconfig

import m7.PreferencesStorage

/**
 * Whether the app refreshes its URLs from the telegraph host. A debug build reads it from settings,
 * falling back to the release value.
 */
class TelegraphLinksParamsProvider(private val preferencesStorage: PreferencesStorage) {
    fun debug(): Boolean = preferencesStorage.getBoolean(KEY, release())

    fun release(): Boolean = true

    companion object {
        const val KEY = "UseTelegraphLinksParamsProvider.KEY_CONDITION"
    }
}
