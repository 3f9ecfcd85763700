package ru.calvovel.android.di.collection

import lambdas.KoinModuleDefinitions
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module body comes from the KoinModuleDefinitions instance built with 18.
 */
val supportCollectionModule: Module = module(moduleDeclaration = KoinModuleDefinitions(18))
