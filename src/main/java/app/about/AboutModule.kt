/*
 * Registers AboutViewModel for koinViewModel lookups; Koin resolves its constructor arguments.
 */
package app.about

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val aboutModule = module {
    viewModelOf(::AboutViewModel)
}
