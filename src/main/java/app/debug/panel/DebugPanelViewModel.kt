/*
 * Holds and edits the debug panel's configuration values, then either writes them to preferences
 * or clears stored ones. The state starts as an empty State and is filled from GlobalConfig in
 * init. Each ConfigEvent from the screen goes through handleEvent to a setter that copies one
 * field. Saving writes the latest state to PreferencesStorage, while syncing removes a fixed list
 * of keys instead. Both then wait one second on the main dispatcher before finishing the screen.
 */
package app.debug.panel

import app.config.GlobalConfig
import app.state.StateContainer
import app.storage.PreferencesStorage
import app.viewmodel.BaseViewModel
import com.vpnapp.viewmodel.NavigationCommand
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * Класс для взаимодействия слоя View и модели
 */
internal class DebugPanelViewModel(
    private val globalConfig: GlobalConfig,
    private val preferencesStorage: PreferencesStorage,
) :
    BaseViewModel<State>(StateContainer.Content(State())) {

    /**
     * Runs once at construction, so the fields show GlobalConfig's values before any edit;
     * encryptionKey is taken from creepyParams.
     */
    init {
        accessStateContainer {
            it.copy(
                domainApi = globalConfig.apiUrl,
                domainGeolocation = globalConfig.gapiUrl,
                domainCdn = globalConfig.cdnUrl,
                domainTelegraph = globalConfig.telegraphUrl,
                encryptionKey = globalConfig.creepyParams,
                useTelegraphLinks = globalConfig.useTelegraphLinks
            )
        }
    }

    /**
     * Удалить сохранённые параметры конфигурации и вернуться назад через 1 с
     */
    private fun syncAdvertParams() {
        accessPreferences()

        // Keys are removed by these exact literal strings, so only entries stored under identical
        // text are cleared.
        val listKeys = listOf(
            "AdvertParamsProvider.KEY_SHOW_FULL_SCREEN_ADV",
            "AdvertParamsProvider.KEY_ADVERT_COUNT",
            "AdvertParamsProvider.KEY_ADVERT_INTERVAL",
            "CacheConfigProvider.KEY_CACHE_DURATION",
            "ConnectionParamsProvider.KEY_CONNECTION_DURATION",
            "CreepyConfigParams.KEY_CREEPY",
            "CdnUrlProvider.KEY_URL",
            "GapiUrlProvider.KEY_URL",
            "TelegraphUrlProvider.KEY_URL",
            "UrlProvider.KEY_URL"
        )

        listKeys.forEach { key ->
            preferencesStorage.remove(key)
        }

        // All ten removals are issued synchronously before this coroutine starts, so they are done
        // before Finish is sent 1000 ms later.
        launchCoroutine(Dispatchers.Main) {
            delay(1000)
            replaceStateContainer { it }
            accessNavigation(NavigationCommand.Finish)
        }
    }


    /**
     * Writes the six State fields, five as strings and one as a boolean, then closes the screen
     * after the same one-second delay as syncAdvertParams.
     */
    private fun saveConfig() {
        accessPreferences()

        // Reads the latest edits.
        val currentState = stateContainer.value.state

        // Uses the snapshot read above, so edits that arrive after this point are not saved by
        // this call.
        with(currentState) {
            preferencesStorage.putString(encryptionKey, "CreepyConfigParams.KEY_CREEPY")

            preferencesStorage.putString(domainCdn, "CdnUrlProvider.KEY_URL")
            preferencesStorage.putString(domainGeolocation, "GapiUrlProvider.KEY_URL")
            preferencesStorage.putString(domainTelegraph, "TelegraphUrlProvider.KEY_URL")

            preferencesStorage.putBoolean(useTelegraphLinks, "UseTelegraphLinksParamsProvider.KEY_CONDITION")
            preferencesStorage.putString(domainApi, "UrlProvider.KEY_URL")
        }

        // The delay suspends without blocking the main thread, and Finish is sent only after it
        // ends.
        launchCoroutine(Dispatchers.Main) {
            delay(1000)
            replaceStateContainer { it }
            accessNavigation(NavigationCommand.Finish)
        }
    }

    /**
     * Установить основной домен API
     *
     * @param domainApi Основной домен API
     */
    private fun setDomainApi(domainApi: String) {
        // Each setter replaces only its own field through copy, so the other edits stay in state.
        accessStateContainer {
            it.copy(
                domainApi = domainApi
            )
        }
    }

    private fun setDomainCdn(domainCdn: String) {
        accessStateContainer {
            it.copy(
                domainCdn = domainCdn
            )
        }
    }

    /**
     * Установить геолокационный домен
     *
     * @param domainGeolocation Геолокационный домен
     */
    private fun setGeolocationDomain(domainGeolocation: String) {
        accessStateContainer {
            it.copy(
                domainGeolocation = domainGeolocation
            )
        }
    }

    /**
     * Установить телеграф домен
     *
     * @param domainTelegraph Телеграф домен
     */
    private fun setTelegraphDomain(domainTelegraph: String) {
        accessStateContainer {
            it.copy(
                domainTelegraph = domainTelegraph
            )
        }
    }

    /**
     * Установить ключ шифрования
     *
     * @param encryptionKey Ключ шифрования
     */
    private fun setEncryptionKey(encryptionKey: String) {
        accessStateContainer {
            it.copy(
                encryptionKey = encryptionKey
            )
        }
    }

    /**
     * Использовать ли ссылки Телеграфа
     */
    private fun setUseTelegraphLinks(useTelegraphLinks: Boolean) {
        // saveConfig stores this value with putBoolean rather than putString.
        accessStateContainer {
            it.copy(
                useTelegraphLinks = useTelegraphLinks
            )
        }
    }

    /**
     * The cast assumes every event delivered here is a ConfigEvent; any other object, or null,
     * throws ClassCastException before handleEvent runs.
     */
    override fun onEvent(event: Any?) {
        handleEvent(event = event as ConfigEvent)
    }

    /**
     * Выполнение действий в зависимости от события
     *
     * @param event Событие
     */
    internal fun handleEvent(event: ConfigEvent) {
        // BackClicked sends NavigationCommand.Back, while CloseClicked sends Finish, the same
        // command that save and sync send after their delay.
        when (event) {
            is ConfigEvent.DomainApiChanged -> setDomainApi(event.value)
            is ConfigEvent.DomainCdnChanged -> setDomainCdn(event.value)
            is ConfigEvent.TelegraphLinksToggled -> setUseTelegraphLinks(event.value)
            is ConfigEvent.GeolocationDomainChanged -> setGeolocationDomain(event.value)
            is ConfigEvent.TelegraphDomainChanged -> setTelegraphDomain(event.value)
            is ConfigEvent.EncryptionKeyChanged -> setEncryptionKey(event.value)
            is ConfigEvent.BackClicked -> accessNavigation(NavigationCommand.Back)
            is ConfigEvent.CloseClicked -> accessNavigation(NavigationCommand.Finish)
            is ConfigEvent.SyncAdvertParams -> syncAdvertParams()
            is ConfigEvent.SaveConfig -> saveConfig()
        }
    }
}
