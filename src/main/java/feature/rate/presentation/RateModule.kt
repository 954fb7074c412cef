/*
 * Registers FeedbackReasonViewModel with Koin, built from its constructor through viewModelOf.
 */
package feature.rate.presentation

import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module

val rateModule = module {
    viewModelOf(::FeedbackReasonViewModel)
}
