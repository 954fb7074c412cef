package app.screen

import app.di.ViewModelModule
import org.koin.dsl.module

/** The home view model's Koin module: app/di's compiled-form definition of it. */
val homeModule = module(moduleDeclaration = ViewModelModule)
