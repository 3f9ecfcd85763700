/*
 * Assembles the Koin module for social-network authorization: eight factory bindings backed by
 * this package's closure classes, then five factories and one single for the use cases and
 * repository those closures request. Koin resolves bindings by type at lookup time, so a closure
 * may ask for a type declared further down, and declaration order does not matter. A missing
 * binding surfaces only when a lookup runs.
 */
package ru.calvovel.android.authorization.di

import app.lambdas3.DefinitionDispatcher7
import app.lambdas3.LambdaDispatcher12
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.ModuleLambdaDispatcher3
import app.lambdas3.ScopeLambdaDispatcher
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.authorization.domain.social.AttachSocnetUseCase
import ru.calvovel.android.authorization.domain.social.DetachSocnetUseCase
import ru.calvovel.android.authorization.domain.social.LinkSocNetRepository
import ru.calvovel.android.authorization.domain.social.LoginOverSocNetUseCase
import ru.calvovel.android.authorization.domain.social.SocialAuthScenario
import ru.calvovel.android.authorization.domain.social.SocialAuthUseCase

// The module's declarations are the factory closures of this package, one per binding.
fun socNetModule(): Module = module {
    // Each line creates one closure instance when socNetModule() runs and registers its bound
    // invoke, so the binding type comes from invoke's return type; here it is
    // AttachSocnetScenario, rebuilt on every lookup.
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x1()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x2()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x3()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x4()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x5()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x6()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x7()::invoke)
    factory(definition = SocNetModuleSocNetModuleLambdaInlinedFactoryOfDefaultClosure0x8()::invoke)
    // The socnet use cases these scenarios resolve, and the link repository (a single: it caches
    // the list of linked networks), built by the merged hubs' cases.
    factory<SocialAuthUseCase>(definition = LambdaDispatcher14(12) as Definition<SocialAuthUseCase>)
    // The explicit type argument is the key Koin registers, and the cast is unchecked under
    // erasure, so a dispatcher that returns another type fails only where the value is used.
    factory<SocialAuthScenario>(definition = LambdaDispatcher12(8) as Definition<SocialAuthScenario>)
    factory<LoginOverSocNetUseCase>(definition = ModuleLambdaDispatcher3(11) as Definition<LoginOverSocNetUseCase>)
    factory<AttachSocnetUseCase>(definition = ScopeLambdaDispatcher(8) as Definition<AttachSocnetUseCase>)
    factory<DetachSocnetUseCase>(definition = DefinitionDispatcher7(9) as Definition<DetachSocnetUseCase>)
    // Koin builds this repository on the first request and hands the same one to every later
    // lookup, including each GetSocialNetworksUseCase from the fourth closure.
    single<LinkSocNetRepository>(definition = LambdaDispatcher16(14) as Definition<LinkSocNetRepository>)
}
