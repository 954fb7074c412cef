/*
 * Aliases Koin's Scope as a_2 and adds c, which looks up an instance by class, optional qualifier
 * and optional parameters.
 */
package xu

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias a_2 = Scope

/** Scope.get(clazz, qualifier, parameters). */
fun <T> a_2.c(clazz: KClass<*>, qualifier: Qualifier?, parameters: ParametersDefinition?): T = get(clazz, qualifier, parameters)
