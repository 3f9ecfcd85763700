package ru.calvovel.android.authorization.di

import org.koin.dsl.module

import ru.calvovel.android.authorization.domain.scenario.GetUserFormattedPhoneScenario

/**
 * Registered as a factory, so each lookup builds a fresh scenario.
 */
fun inputPhoneModule() = module {
    factory<GetUserFormattedPhoneScenario>(definition = InputPhoneModuleInputPhoneModuleLambdaInlinedFactoryOfDefaultClosure0x1())
}
