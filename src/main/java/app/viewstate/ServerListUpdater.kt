package app.viewstate

import inputcontrols.ListBoxSheetItem
import values.LabeledValue
import vs.a_2

// Puts the selected value and the list of choices into the settings state.
internal class ServerListUpdater(
    private val selected: LabeledValue,
    private val servers: List<LabeledValue>,
) : (SettingsState) -> SettingsState {
    /**
     * Both item fields take the choice's value. The label of each LabeledValue is not used here.
     */
    override fun invoke(state: SettingsState): SettingsState =
        state.copy(
            serverName = selected.value,
            serverList = a_2.d(servers.map { ListBoxSheetItem(it.value, it.value) }),
        )
}
