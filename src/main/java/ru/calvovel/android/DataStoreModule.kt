package ru.calvovel.android

import app.lambdas3.KoinModuleInitializer
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's proto DataStores. */
val dataStoreModule: Module = module { KoinModuleInitializer(8).invoke(this) }
