/*
 * Registers HomeViewModel in a module. It builds a definition record from the root scope
 * qualifier, the HomeViewModel class, ViewModelFactory as the builder and d_2.Factory as the kind,
 * wraps it in ru.a_2, and hands it to both module.f and op.s_2.
 */
package app.di

import app.screen.HomeViewModel
import pp.s_2
import pu.d_2
import tu.f
import vu.c_2

internal object ViewModelModule : (tu.a_2) -> Unit {
    fun defineModule(module: tu.a_2) {
        val definition = ViewModelFactory
        val rootScopeQualifier: c_2 = wu.c_2.e.a()
        val kind = d_2.Factory
        val beanDefinition = pu.a_2(rootScopeQualifier, HomeViewModel::class, null, definition, kind, s_2.k())
        val instanceFactory = ru.a_2(beanDefinition)
        module.f(instanceFactory)
        op.s_2(module, instanceFactory)
    }

    override fun invoke(module: tu.a_2) {
        defineModule(module)
    }
}
