/*
 * Works as a state-mapping function. Given the current settings state, it returns a copy whose
 * enabled and secure flags, protocol choices and status text come from the settings it was built
 * with.
 */
package app.viewstate

import protocol.ProtocolSettings
import protocol.ProtocolType
import strings.AppStrings
import vs.a_2

// Rebuilds the protocol section of the settings state, marking the protocol currently chosen.
internal class ProtocolStateUpdater(
    private val settings: ProtocolSettings,
) : (SettingsState) -> SettingsState {
    override fun invoke(state: SettingsState): SettingsState {
        val suggest = ProtocolType.Suggest
        val auto = ProtocolType.Auto
        // An entry is marked only when the chosen protocol equals Suggest or Auto; any other type
        // leaves both entries unmarked.
        val servers =
            a_2.b(
                ServerSource(suggest.id, AppStrings.suggestProtocolLabel, settings.protocolType == suggest),
                ServerSource(auto.id, AppStrings.autoProtocolLabel, settings.protocolType == auto),
            )
        return state.copy(
            enabled = settings.isEnabled,
            secure = settings.isSecured,
            servers = servers,
            statusText = state.statusTextFactory.create(settings),
        )
    }
}
