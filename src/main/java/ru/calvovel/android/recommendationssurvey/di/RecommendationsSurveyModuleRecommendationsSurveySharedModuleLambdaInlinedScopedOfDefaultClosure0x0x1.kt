/*
 * Builds the survey repository implementation from the recommendations API, a coroutine dispatcher
 * provider and the book cover URL generator, all resolved from the scope.
 */
package ru.calvovel.android.recommendationssurvey.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.book.url.generator.BookCoverUrlGenerator
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.RecommendationsApi
import ru.calvovel.android.recommendationssurvey.data.RecommendationsSurveyRepositoryImpl

class RecommendationsSurveyModuleRecommendationsSurveySharedModuleLambdaInlinedScopedOfDefaultClosure0x0x1 :
    Function2<Scope, ParametersHolder, RecommendationsSurveyRepositoryImpl> {
    /**
     * This is registered as scoped and bound to the repository interface, so it runs once per
     * survey scope instance. Its result is the repository that every other survey definition
     * receives.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder)= RecommendationsSurveyRepositoryImpl(
        recommendationsApi = scope.get<RecommendationsApi>(),
        dispatcherProvider = scope.get<CoroutineDispatcherProvider>(),
        resourceUrlGenerator = scope.get<BookCoverUrlGenerator>()
    )
}
