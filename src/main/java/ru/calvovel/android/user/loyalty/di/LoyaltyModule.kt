/*
 * Declares a lazily loaded Koin module that registers the loyalty repository and four use cases as
 * factories, so each injection builds a new instance.
 */
package ru.calvovel.android.user.loyalty.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.android.user.loyalty.domain.usecase.IsLoyaltyProgramAvailableOnBookCardUseCase
import ru.calvovel.android.user.loyalty.domain.repository.LoyaltyRepository

val loyaltyModule: LazyModule = lazyModule {
    // Bound to the LoyaltyRepository interface, so anything asking for that type receives the
    // LoyaltyRepositoryImpl built by the first closure class.
    factory<LoyaltyRepository>(definition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = LoyaltyModuleLoyaltyModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory { IsLoyaltyProgramAvailableOnBookCardUseCase(get(), get(), get()) }
}
