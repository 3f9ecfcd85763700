package ru.calvovel.android.account.di

import org.koin.dsl.module

/**
 * Factories build a new instance on every lookup; singles are created once per Koin container and
 * then shared, so state held by a single outlives any one caller.
 */
fun accountModule() = module {
    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x2())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x6())

    // Single, so every consumer shares one SocNetHelper with the same preferences and application
    // scope.
    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x1())

    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x2())
    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x3())
    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x4())
}
