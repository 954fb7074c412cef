/*
 * Registers PermissionViewModel with Koin, which resolves its dependencies from the constructor
 * through viewModelOf.
 */
package connect

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val permissionModule = module {
    viewModelOf(::PermissionViewModel)
}
