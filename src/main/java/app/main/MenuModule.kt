/*
 * Registers HomeViewModel, this package's menu view model, for koinViewModel lookups.
 */
package app.main

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val menuModule = module {
    viewModelOf(::HomeViewModel)
}
