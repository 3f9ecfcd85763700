/*
 * Registers one Koin factory that builds a new PaperDetailAnalyticsImpl on each request.
 */
package ru.calvovel.android.feature.paper.di

import org.koin.core.module.Module
import org.koin.dsl.module

val paperFeatureModule: Module = module {
    factory(definition = PaperFeatureModulePaperFeatureModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
