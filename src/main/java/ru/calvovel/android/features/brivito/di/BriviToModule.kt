/*
 * Koin module whose factory builds a new BriviToAnalyticsImpl on every lookup, never sharing one.
 */
package ru.calvovel.android.features.brivito.di

import org.koin.core.module.Module
import org.koin.dsl.module

val briviToModule: Module = module {
    factory(definition = BriviToModuleBriviToModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
