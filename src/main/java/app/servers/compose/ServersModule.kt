/*
 * Registers ServersViewModel with Koin, which resolves its constructor arguments.
 */
package app.servers.compose

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val serversModule = module {
    viewModelOf(::ServersViewModel)
}
