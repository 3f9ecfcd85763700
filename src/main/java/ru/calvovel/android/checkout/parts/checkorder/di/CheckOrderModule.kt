package ru.calvovel.android.checkout.parts.checkorder.di

import org.koin.dsl.bind
import org.koin.dsl.module
import app.di.asDefinition
import ru.calvovel.android.checkout.domain.repository.OrderRepository
import ru.calvovel.android.checkout.parts.checkorder.domain.CheckOrderRepository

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
    // cancelled through another. Each is bound to the interface the use cases ask for.
    single(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedSingleOfDefaultClosure0x1().asDefinition()) bind CheckOrderRepository::class
    single(definition = CheckOrderModuleCheckOrderModuleLambdaInlinedSingleOfDefaultClosure0x2().asDefinition()) bind OrderRepository::class
}
