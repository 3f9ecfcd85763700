package ru.calvovel.android

import app.di.definitions.DispatchFunction
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Builds the Koin module from the declarations identified by 11.
 */
fun pushesModule(): Module = module { DispatchFunction(11).invoke(this) }
