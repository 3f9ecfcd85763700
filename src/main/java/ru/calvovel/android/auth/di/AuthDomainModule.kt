/*
 * Builds a Koin module of authorization-domain objects. All of them are registered as factories,
 * so every lookup creates a new instance. Four definitions delegate to Function2 classes in this
 * package, which fetch each constructor argument from the resolving scope. The fifth is an inline
 * lambda whose get() is typed by the constructor.
 */
package ru.calvovel.android.auth.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.authorization.domain.scenario.RalvaNoNumberScenario
import ru.calvovel.android.authorization.domain.scenario.GetAttachContactTypeUseCase
import ru.calvovel.android.authorization.domain.scenario.SetPhoneScenario
import ru.calvovel.android.auth.domain.usecase.AuthSecondsLeftUseCase
import ru.calvovel.android.auth.domain.usecase.DeleteDownloadedBooksUseCase

fun authDomainModule(): Module = module {
    // The definition classes never read their ParametersHolder, so parameters passed at lookup
    // have no effect.
    factory<RalvaNoNumberScenario>(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x1())
    factory<SetPhoneScenario>(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x2())
    factory<GetAttachContactTypeUseCase>(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x3())
    factory<DeleteDownloadedBooksUseCase>(definition = AuthDomainModuleAuthDomainModuleLambdaInlinedFactoryOfDefaultClosure32x4())
    // The code screen's resend countdown.
    factory { AuthSecondsLeftUseCase(get()) }
}
