/*
 * Names Koin's Qualifier type, which tells same-typed definitions apart, c_2.
 */
package vu

typealias c_2 = org.koin.core.qualifier.Qualifier
