/*
 * Aliases Koin's Module as a_2 and adds f, which calls Koin's internal indexPrimaryType, hence the
 * opt-in to its internal API.
 */
package tu

import org.koin.core.instance.InstanceFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.module.Module

typealias a_2 = Module

/** Module.indexPrimaryType(instanceFactory). */
@OptIn(KoinInternalApi::class)
fun a_2.f(instanceFactory: InstanceFactory<*>) = indexPrimaryType(instanceFactory)
