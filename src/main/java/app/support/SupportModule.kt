/*
 * Registers FaqInteractor as one shared instance and SupportViewModel as a Koin view model.
 */
package app.support

import app.faq.FaqInteractor
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val supportModule = module {
    singleOf(::FaqInteractor)
    viewModelOf(::SupportViewModel)
}
