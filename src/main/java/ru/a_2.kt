/*
 * Aliases Koin's FactoryInstanceFactory, which creates a new instance on each request, as a_2.
 */
package ru

typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>
