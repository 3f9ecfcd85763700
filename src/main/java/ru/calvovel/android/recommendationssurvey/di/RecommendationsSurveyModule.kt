/*
 * Registers the survey's repository, scenarios and use cases inside a named Koin scope, and an
 * analytics factory at module level. Each definition is a separate function object that builds its
 * instance by resolving dependencies from the scope.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.recommendationssurvey.domain.RecommendationsSurveyRepository

/**
 * These survey objects can only be resolved through a scope created with this qualifier name.
 */
internal const val RECS_SURVEY_SCOPE = "recs_survey_scope"

internal val recommendationsSurveySharedModule = lazyModule {
    // The repository is scoped, so all use cases and scenarios resolved from one scope instance
    // share it. Factories return a new object on each get.
    scope(named(RECS_SURVEY_SCOPE)) {
        // Data
        scoped(
            definition = RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedScopedOfDefaultClosure0x0x1()
        ) bind RecommendationsSurveyRepository::class
        // Scenario
        factory(
            definition = RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x3()
        )
        factory(
            definition = RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x5()
        )
        // Use Cases
        factory(
            definition = RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x1()
        )
        factory(
            definition = RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x4()
        )
        factory(
            definition = RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x0x2()
        )
    }
    // Analytics
    factory(
        definition = RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedFactoryOfDefaultClosure0x1()
    )
}
