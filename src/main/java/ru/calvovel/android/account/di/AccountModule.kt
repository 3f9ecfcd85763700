/*
 * Builds the Koin module for the account area. It maps use cases, repositories, local data sources
 * and helpers to the code that constructs them. Entries declared with single give one shared
 * instance per Koin container, created on first lookup; factory entries build a new object on
 * every lookup. Nine entries pass objects cast to Koin's Definition type, one uses the new
 * constructor DSL, and ten pass closure classes whose invoke resolves constructor arguments from
 * the scope. Koin builds lazily, so entry order does not matter; each dependency only has to be
 * registered in a loaded module when it is first requested.
 */
package ru.calvovel.android.account.di

import app.di.ModuleBindings
import app.lambdas3.DefinitionDispatcher2
import app.lambdas3.LambdaDispatcher4
import app.lambdas3.LambdaDispatcher5
import app.lambdas3.LambdaDispatcher7
import app.lambdas3.PaymentScopeDefinition
import app.lambdas3.SwitchFunction22
import app.lambdas3.SwitchLambda
import app.lambdas3.SwitchingLambda
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.new
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.account.AccountLoginBackgroundTaskRunner
import ru.calvovel.android.account.data.AuthorSubscriptionsRepositoryImpl
import ru.calvovel.android.account.data.GoogleAuthRepositoryImpl
import ru.calvovel.android.account.data.SidRepositoryImpl
import ru.calvovel.android.account.data.UserFoundationRepositoryImpl
import ru.calvovel.android.account.domain.AuthorSubscriptionsRepository
import ru.calvovel.android.account.domain.GoogleAuthRepository
import ru.calvovel.android.account.domain.SequenceSubscriptionsRepository
import ru.calvovel.android.account.domain.SidRepository
import ru.calvovel.android.account.domain.UserFoundationRepository
import ru.calvovel.android.account.domain.repository.SubscriptionBrandIdentityRepository
import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.account.domain.usecase.GetAllSubscriptionsUseCase
import ru.calvovel.android.account.domain.usecase.InsertAllUserOperatorSubscriptionUseCase
import ru.calvovel.android.push.common.GalvenorRepository
import ru.calvovel.android.push.common.GalvenorRepositoryImpl

fun accountModule() = module {
    // The cast to Definition checks only that the object is a two-argument function, because the
    // result type is erased; a mismatched result would surface as a ClassCastException only where
    // the instance is used.
    single<InsertAllUserOperatorSubscriptionUseCase>(definition = ModuleBindings(2) as Definition<InsertAllUserOperatorSubscriptionUseCase>)
    factory<GetAllSubscriptionsUseCase>(definition = SwitchLambda(5) as Definition<GetAllSubscriptionsUseCase>)
    factory<GetAccountInfoUseCase>(definition = PaymentScopeDefinition(5) as Definition<GetAccountInfoUseCase>)
    single<SubscriptionBrandIdentityRepository>(definition = SwitchingLambda(5) as Definition<SubscriptionBrandIdentityRepository>)
    factory<AccountLoginBackgroundTaskRunner>(definition = DefinitionDispatcher2(6) as Definition<AccountLoginBackgroundTaskRunner>)
    // bind adds SidRepository as a second type for the same singleton, so get<SidRepository>() and
    // get<SidRepositoryImpl>() return one shared object.
    single<SidRepositoryImpl>(definition = LambdaDispatcher4(5) as Definition<SidRepositoryImpl>) bind SidRepository::class
    single<UserFoundationRepositoryImpl>(definition = LambdaDispatcher5(7) as Definition<UserFoundationRepositoryImpl>) bind UserFoundationRepository::class
    // new resolves each constructor parameter of GoogleAuthRepositoryImpl with get(), so every
    // parameter type must itself be registered.
    single<GoogleAuthRepositoryImpl> { new(::GoogleAuthRepositoryImpl) } bind GoogleAuthRepository::class
    single<GalvenorRepositoryImpl>(definition = LambdaDispatcher7(12) as Definition<GalvenorRepositoryImpl>) bind GalvenorRepository::class
    single<AuthorSubscriptionsRepositoryImpl>(definition = SwitchFunction22(6) as Definition<AuthorSubscriptionsRepositoryImpl>) bind AuthorSubscriptionsRepository::class
    // The registered type is inferred from each closure's invoke return type, here
    // AfterLoginScenario; the closures below follow the same pattern.
    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x1())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x2())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x3())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x4())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x5())

    factory(definition = AccountModuleAccountModuleLambdaInlinedFactoryOfDefaultClosure0x6())

    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x1())

    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x2())
    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x3())
    // Binding the interface lets SequenceSubscriptionsRepository lookups reach this singleton,
    // which is built on the local data source registered on the previous line.
    single(definition = AccountModuleAccountModuleLambdaInlinedSingleOfDefaultClosure0x4()) bind SequenceSubscriptionsRepository::class
}
