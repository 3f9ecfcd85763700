package ru.calvovel.android.di.collection

import app.ui.lambdas.MultiCaseFunction1
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The module body comes from the MultiCaseFunction1 instance built with 18.
 */
val supportCollectionModule: Module = module(moduleDeclaration = { MultiCaseFunction1(18).invoke(this) })
