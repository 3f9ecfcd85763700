/*
 * Registers the account area's user use cases, scenarios and photo repository with Koin. Each
 * closure class below is a definition that Koin calls with the resolving scope, and it pulls its
 * constructor arguments from that scope by type. Every entry but the last is a factory, so each
 * request builds a new object, while the photo repository is one shared single. Lookups happen at
 * build time, so the order of entries does not limit which entry may depend on which.
 */
package ru.calvovel.android.account.di

import app.di.CongratulationBlockViewUpdateScope
import app.lambdas3.IndexedLambda
import app.lambdas3.LambdaDispatcher3
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.ScopeLambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.account.domain.UserPhotoRepository
import ru.calvovel.android.account.domain.subscription.UpdateUserSubscriptionsScenario
import ru.calvovel.android.account.domain.user.GetUserUseCase
import ru.calvovel.android.account.domain.user.RemoveUserByIdUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserUseCase
import ru.calvovel.android.account.domain.user.update.SetUserDataUseCase
import ru.calvovel.android.account.domain.usecase.user.IsNotAutoregUserUseCase

/**
 * Only declares definitions; nothing is built until the module is loaded and a type is requested.
 */
fun userModule(): Module = module {
    // Because of erasure the cast is unchecked, so a lambda returning another type fails only
    // where its result is used as a GetUserUseCase.
    factory<GetUserUseCase>(definition = IndexedLambda(10) as Definition<GetUserUseCase>)
    // The registered type comes from the closure's return type, here FullUpdateUserJavaUseCase.
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    // The refresh use case the refresh scenario above (0x5) runs.
    factory<RefreshUserUseCase> { RefreshUserUseCase(get()) }
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    // The user-data write the update scenario above (0x6) runs.
    @Suppress("UNCHECKED_CAST")
    factory<SetUserDataUseCase>(definition = ScopeLambdaDispatcher(6) as Definition<SetUserDataUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<UpdateUserSubscriptionsScenario>(definition = CongratulationBlockViewUpdateScope(6) as Definition<UpdateUserSubscriptionsScenario>)
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = UserModuleUserModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    // The user removal the relogin scenario runs.
    @Suppress("UNCHECKED_CAST")
    factory<RemoveUserByIdUseCase>(definition = RalvaNoInputCodeDefinition(8) as Definition<RemoveUserByIdUseCase>)
    // Whether a real (not auto-registered) user is signed in: the book card, reviews and surveys ask it.
    @Suppress("UNCHECKED_CAST")
    factory<IsNotAutoregUserUseCase>(definition = LambdaDispatcher3(8) as Definition<IsNotAutoregUserUseCase>)
    // Created on first request and then reused; bind also registers it under UserPhotoRepository,
    // so asking for either type yields the same instance.
    single(definition = UserModuleUserModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind UserPhotoRepository::class
}
