/*
 * Builds the Koin module that supplies a new DeepLinkAnalytics on every request.
 */
package ru.calvovel.android.analytics.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun analyticsModule(): Module = module {
    factory(definition = AnalyticsModuleAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
