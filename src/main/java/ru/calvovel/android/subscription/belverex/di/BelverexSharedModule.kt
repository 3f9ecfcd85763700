/*
 * Registers a lazily loaded Koin module of factory definitions for the repository, three use cases
 * and the provider, so each lookup builds a new instance, its dependencies resolved by type from
 * the requesting scope.
 */
package ru.calvovel.android.subscription.belverex.di

import app.lambdas3.DispatchLambda2
import org.koin.core.definition.Definition
import org.koin.dsl.lazyModule
import ru.calvovel.android.subscription.belverex.domain.BelverexProvider
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository

val belverexSharedModule = lazyModule {
    // Bound to the BelverexRepository interface so consumers depend on that type; the other three
    // bind only their concrete class.
    factory<BelverexRepository>(definition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BelverexSharedModuleBelverexSharedModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    // DispatchLambda2 is not declared as a Koin Definition, so it is cast unchecked and its result
    // type is not verified here.
    @Suppress("UNCHECKED_CAST")
    factory<BelverexProvider>(definition = DispatchLambda2(4) as Definition<BelverexProvider>)
}
