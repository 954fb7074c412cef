/*
 * Gives Koin's ParametersHolder, which holds injection parameters, the name a_2.
 */
package uu

typealias a_2 = org.koin.core.parameter.ParametersHolder
