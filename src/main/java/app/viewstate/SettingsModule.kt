/*
 * Registers SettingsViewModel so Koin can supply its constructor dependencies.
 */
package app.viewstate

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val settingsModule = module {
    viewModelOf(::SettingsViewModel)
}
