/*
 * Registers the performance feature's Koin definitions. The trace use cases and the API are
 * factories, so each lookup builds a new object, while the trackers are singles created once and
 * reused. The once-per-session tracker is one single instance, so every tracker that asks for it
 * receives the same object.
 */
package ru.calvovel.android.performance.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.performance.interaction.api.PerformanceModuleApi
import ru.calvovel.android.performance.interaction.tracker.OncePerSessionPerformanceTracker
import ru.calvovel.android.performance.performanceImplModule

fun performanceModule(): Module = module {
    // Through the bind, each lookup of PerformanceModuleApi yields a new PerformanceApiImpl.
    factory(definition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x4()) bind PerformanceModuleApi::class

    factory(definition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = PerformanceModulePerformanceModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    // Other trackers receive this single through the OncePerSessionPerformanceTracker bind.
    single(definition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x2()) bind OncePerSessionPerformanceTracker::class
    single(definition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x1())

    single(definition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x3())
    single(definition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x4())
    single(definition = PerformanceModulePerformanceModuleLambdaInlinedSingleOfClosure0x5())
    // The implementations (the repository these use cases read) come after the local definitions.
    includes(performanceImplModule)
}
