package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.dsl.module
import app.di.asDefinition

val checkOrderModule = module {
    // Factories build a fresh use case on every resolution. Only the two repositories below are
    // singles, so every use case shares one repository instance per Koin application.
    factory(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // Singles keep a single repository, so a payment check started through one use case can be
    // cancelled through another.
    single(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedSingleOfDefaultClosure0x1().asDefinition())
    single(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedSingleOfDefaultClosure0x2().asDefinition())
}
