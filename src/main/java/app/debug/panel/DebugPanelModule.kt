/*
 * Registers DebugPanelViewModel so the debug panel screen can get it from Koin.
 */
package app.debug.panel

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val debugPanelModule = module {
    viewModelOf(::DebugPanelViewModel)
}
