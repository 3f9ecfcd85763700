/*
 * Registers the year review feature with Koin as nine factory definitions and one singleton
 * repository that is also reachable under its interface. A factory builds a new object on every
 * lookup. Each definition hands construction to its own closure class, which receives the
 * resolving scope and the caller's parameters and pulls its dependencies from that scope. Several
 * closures ask for YearReviewRepository, which only the bind at the end provides. The view model
 * sits at the top of a chain that runs through ShowYearReviewScenario to GetYearReviewUrlScenario.
 * Koin resolves definitions only when an instance is requested, so declaration order does not set
 * construction order.
 */
package ru.calvovel.android.year.review.di

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.year.review.data.YearReviewRepositoryImpl
import ru.calvovel.android.year.review.domain.GetYearReviewUrlScenario
import ru.calvovel.android.year.review.domain.IsNeedToShowYearReviewScenario
import ru.calvovel.android.year.review.domain.RequestUserReviewStatusUseCase
import ru.calvovel.android.year.review.domain.YearReviewRepository
import ru.calvovel.android.year.review.domain.close.CloseYearReviewOnProfileUseCase
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashIsNotShowedUseCase
import ru.calvovel.android.year.review.domain.close.YearReviewDialogOnSplashShowedUseCase
import ru.calvovel.android.year.review.domain.close.YearReviewOnProfileIsNotClosedUseCase
import ru.calvovel.android.year.review.presentation.ShowYearReviewScenario
import ru.calvovel.android.year.review.presentation.YearReviewViewModel

/**
 * Each call builds a new Koin module from the declaration that ContainerSemanticsOrWorkSpecIdsLambda returns for 17.
 */
// The module's declarations (ContainerSemanticsOrWorkSpecIdsLambda index 17), in the hub's order: root factories, the view model
// and the repository singleton, also bound to its interface. The closures return Any, so each
// result is cast to the type it is registered under.
public fun yearReviewModule(): Module = module {
    // Each resolution creates a new closure object and a new use case. If a closure returned some
    // other type, the cast would throw ClassCastException at the moment the use case is requested,
    // not when the module is built.
    factory<YearReviewDialogOnSplashIsNotShowedUseCase> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x1().invoke(this, params) as YearReviewDialogOnSplashIsNotShowedUseCase }
    // The view model is registered with factory, so every lookup yields a separate
    // YearReviewViewModel and Koin keeps none of them. Its closure is typed to return ViewModel,
    // and the cast narrows that result.
    factory<YearReviewViewModel> { params -> YearReviewModuleYearReviewModuleLambdaInlinedViewModelOfDefaultClosure0x1().invoke(this, params) as YearReviewViewModel }
    factory<YearReviewDialogOnSplashShowedUseCase> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x2().invoke(this, params) as YearReviewDialogOnSplashShowedUseCase }
    // GetYearReviewUrlScenario is declared here and is also requested by the
    // ShowYearReviewScenario closure, which in turn feeds the view model.
    factory<GetYearReviewUrlScenario> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x3().invoke(this, params) as GetYearReviewUrlScenario }
    factory<RequestUserReviewStatusUseCase> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x4().invoke(this, params) as RequestUserReviewStatusUseCase }
    factory<IsNeedToShowYearReviewScenario> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x5().invoke(this, params) as IsNeedToShowYearReviewScenario }
    factory<YearReviewOnProfileIsNotClosedUseCase> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x6().invoke(this, params) as YearReviewOnProfileIsNotClosedUseCase }
    factory<CloseYearReviewOnProfileUseCase> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x7().invoke(this, params) as CloseYearReviewOnProfileUseCase }
    factory<ShowYearReviewScenario> { params -> YearReviewModuleYearReviewModuleLambdaInlinedFactoryOfDefaultClosure0x8().invoke(this, params) as ShowYearReviewScenario }
    // single builds YearReviewRepositoryImpl once, on first request, and returns that same
    // instance to every later lookup. bind also registers it under YearReviewRepository, the type
    // the repository-based closures ask for. Without the bind those lookups would have no
    // definition.
    single<YearReviewRepositoryImpl> { params -> YearReviewModuleYearReviewModuleLambdaInlinedSingleOfDefaultClosure0x1().invoke(this, params) as YearReviewRepositoryImpl } bind YearReviewRepository::class
}
