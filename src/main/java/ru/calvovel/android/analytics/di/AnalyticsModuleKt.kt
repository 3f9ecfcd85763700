/*
 * Builds a Koin module containing exactly one factory definition.
 */
@file:JvmName("AnalyticsModuleKt")

package ru.calvovel.android.analytics.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun analyticsModule(): Module = module {
    // A factory yields a new instance per lookup.
    factory(definition = AnalyticsModuleAnalyticsModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
