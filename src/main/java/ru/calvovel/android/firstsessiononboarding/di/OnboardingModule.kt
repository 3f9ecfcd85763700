/*
 * Builds the Koin module for first-session onboarding: the repository is one shared instance,
 * while use cases, analytics, the scenario, the navigator provider and the view model are made
 * anew on each request. Each definition is a separate function object whose invoke resolves its
 * constructor arguments from the requesting scope.
 */
package ru.calvovel.android.firstsessiononboarding.di

import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.definition.Definition
import ru.calvovel.android.firstsessiononboarding.viewmodel.FirstSessionOnboardingViewModel
import ru.calvovel.android.firstsessiononboarding.analytics.FirstSessionOnboardingAnalytics
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.navigator.FirstSessionOnboardingGraphNavigatorProvider

fun firstSessionOnboardingModule() = module {
    // One repository per container, bound to its interface so that every use case asking for
    // FirstSessionOnboardingScreenRepository receives this same instance and shares whatever state
    // it keeps.
    single(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind
        FirstSessionOnboardingScreenRepository::class
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x1())
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x2())
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x4())
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    // This bind and the one below let consumers request the interface; without them only the
    // concrete Impl types would resolve, and the scenario factory would fail to find its
    // analytics.
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x6()) bind
        FirstSessionOnboardingAnalytics::class
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factory(definition = OnboardingModuleFirstSessionOnboardingModuleLambdaInlinedFactoryOfDefaultClosure0x8()) bind
        FirstSessionOnboardingGraphNavigatorProvider::class
    // The onboarding screen's view model (the hub's case 16, as the compiled module registers it).
    @Suppress("UNCHECKED_CAST")
    factory(definition = app.di.LambdaDispatcher(16) as Definition<FirstSessionOnboardingViewModel>)
}
