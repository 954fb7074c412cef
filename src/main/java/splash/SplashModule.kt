/*
 * Registers SplashViewModel with Koin, which resolves its constructor arguments from the
 * container.
 */
package splash

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val splashModule = module {
    viewModelOf(::SplashViewModel)
}
