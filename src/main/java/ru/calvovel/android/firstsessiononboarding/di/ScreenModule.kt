/*
 * Builds a Koin module with one factory for the onboarding navigator provider.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.core.module.Module
import org.koin.dsl.module

fun screenModule(): Module = module {
    factory(definition = ScreenModuleScreenModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
