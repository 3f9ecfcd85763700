/*
 * Declares the Koin module for the authorization domain. Every entry is a factory, so each request
 * for one of these types builds a new instance and resolves its dependencies again. Definitions
 * take four forms: named Function2 classes that receive the Scope and ParametersHolder, inline
 * constructor lambdas, one factoryOf constructor reference, and *Factory objects invoked with the
 * scope and parameters. Koin looks dependencies up only when a type is requested, so declaration
 * order does not matter here. A dependency with no binding anywhere fails at that request.
 */
package ru.calvovel.android.authorization.di

import kotlinx.coroutines.GlobalScope
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.calvovel.android.authorization.domain.scenario.MergeUsersScenario
import ru.calvovel.android.authorization.domain.scenario.SetMailToUserScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUserFromAutoregScenario
import ru.calvovel.android.authorization.domain.toplevel.ResetUuidUseCase
import ru.calvovel.android.authorization.domain.toplevel.ResetAutoregUseCase
import ru.calvovel.android.authorization.domain.toplevel.CreateAutoUserScenario
import ru.calvovel.android.authorization.domain.toplevel.RegisterUsingMailScenario
import ru.calvovel.android.authorization.domain.toplevel.ReloginUserScenario
import ru.calvovel.android.authorization.domain.toplevel.UpdateUserPasswordScenario
import ru.calvovel.android.authorization.domain.usecase.ChangePasswordScenario
import ru.calvovel.android.authorization.domain.usecase.SetPhoneUseCase
import ru.calvovel.android.authorization.domain.usecase.ValidatePasswordUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.UserHaveBooksUseCase
import ru.calvovel.android.authorization.domain.usecase.register.RegisterUseCase
import ru.calvovel.android.authorization.domain.usecase.register.RegisterWithSendPasswordToMailUseCase

/**
 * Builds the module from the declaration block j0(6); all bindings live there.
 */
// The module's declarations (j0 index 6), in the hub's order: root factories only. The hub's
// other dispatchers' branches are written here as their constructor calls.
fun authDomainModule(): Module = module {
    // Binds AuthUseCase, which the AuthUserScenario definition below takes as its first argument.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    // Binds RequestUserInfoUseCase, which AuthUserScenario also consumes.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    // Binds AuthUserScenario; resolving it pulls in the AuthUseCase, RequestUserInfoUseCase and
    // MergeUsersScenario bindings declared beside it, plus four more typed lookups.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    // Four positional get() calls, each typed by the matching MergeUsersScenario constructor
    // parameter.
    factory { MergeUsersScenario(get(), get(), get(), get()) }
    factory { RegisterUseCase(get(), get()) }
    factory { RegisterWithSendPasswordToMailUseCase(get(), get()) }
    // factoryOf resolves every SetPhoneUseCase constructor parameter by type, so a new parameter
    // needs only a binding for its type.
    factoryOf(::SetPhoneUseCase)
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory { UserHaveBooksUseCase(get()) }
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    // Has no dependencies, so a new ValidatePasswordUseCase is constructed on every request.
    factory { ValidatePasswordUseCase() }
    factory { ChangePasswordScenario(get(), get()) }
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x8())
    // GlobalScope is the scenario's coroutine scope, so the work it launches outlives the caller.
    factory { UpdateUserPasswordScenario(get(), get(), get(), GlobalScope, get(), get(), get()) }
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x9())
    // The explicit type argument fixes the bound type; this scope and the caller's parameters are
    // handed to the factory object as they are.
    factory<CreateAutoUserScenario> { params -> CreateAutoUserScenarioFactory().invoke(this, params) }
    factory<ResetAutoregUseCase> { params -> ResetAutoregUseCaseFactory().invoke(this, params) }
    // The first argument is requested explicitly as RegisterUsingMailScenario, so a binding of
    // exactly that type must exist.
    factory { RegisterUserFromAutoregScenario(get<RegisterUsingMailScenario>(), get()) }
    // Binds AuthUsingLoginScenario, whose userScenario is the AuthUserScenario bound above.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x10())
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x11())
    // Binds ReloginWithPasswordScenario, which depends on the AuthUsingLoginScenario and
    // ResetAutoregUseCase definitions above.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x12())
    // The three Lazy arguments are looked up only when the scenario first uses them.
    factory {
        // SYNCHRONIZED means each of the three lazy values runs its initializer at most once, even
        // when several threads read it first at the same time.
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        // The nineteen arguments are positional, so the get() and lazy entries must follow the
        // constructor's parameter order exactly. Each lazy initializer receives this scope.
        ReloginUserScenario(
            get(), get(), get(), get(), get(), get(), get(), get(), get(),
            lazy(mode, AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x1(this, null, null)),
            lazy(mode, AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x2(this, null, null)),
            get(), get(), get(), get(),
            lazy(mode, AuthDomainModuleAuthDomainModuleLambdaInlinedInjectDefaultClosure0x22x3(this, null, null)),
            get(), get(), get()
        )
    }
    // androidApplication() needs Koin started with an Android context; without one, this
    // definition fails when resolved.
    factory { SetMailToUserScenario(get(), get(), get(), get(), androidApplication()) }
    // Binds CheckOtpUseCase, built from an AuthRepository.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x13())
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x14())
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x15())
    // IsOnLogoutProcessUseCase needs both a PreferencesRepository and an AuthStatusHolder binding.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x16())
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x17())
    factory<ResetUuidUseCase> { params -> ResetUuidUseCaseFactory().invoke(this, params) }
    // Binds GetIsColdUserUseCase, built from a UserFoundationRepository.
    factory(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure0x18())
}
